/*
 * Connects FragmentYunShiDay's text views, progress bar and three XLHRatingBar fields to views
 * found by id under a root view, and clears them again in unbind. The constructor must run before
 * the fragment uses those fields. unbind works only once per instance and throws on any later
 * call.
 */
package com.brivotra.fortunetellingb.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.xlhratingbar_lib.XLHRatingBar;
import com.brivotra.fortunetellingb.R;

/**
 * Holds the one fragment it filled until unbind releases it.
 */
public class FragmentYunShiDay_ViewBinding implements Unbinder {
  private FragmentYunShiDay target;

  /**
   * ButterKnife's findRequiredViewAsType throws when an id is missing or the view has an
   * unexpected class, so a mismatched layout fails here.
   */
  public FragmentYunShiDay_ViewBinding(FragmentYunShiDay target, View source) {
    this.target = target;

    target.layoutYunShiDayGongLi = Utils.findRequiredViewAsType(source, R.id.layoutYunShiDay_GongLi, "field 'layoutYunShiDayGongLi'", TextView.class);
    target.fragmentYunShiDayProgressBar = Utils.findRequiredViewAsType(source, R.id.fragmentYunShiDay_ProgressBar, "field 'fragmentYunShiDayProgressBar'", ProgressBar.class);
    target.layoutYunShiDayNongLi = Utils.findRequiredViewAsType(source, R.id.layoutYunShiDay_NongLi, "field 'layoutYunShiDayNongLi'", TextView.class);
    target.layoutYunShiDayQianZhi = Utils.findRequiredViewAsType(source, R.id.layoutYunShiDay_QianZhi, "field 'layoutYunShiDayQianZhi'", TextView.class);
    target.layoutYunShiDayYunQi = Utils.findRequiredViewAsType(source, R.id.layoutYunShiDay_YunQi, "field 'layoutYunShiDayYunQi'", TextView.class);
    // The three rating bars are bound as XLHRatingBar, so the layout must use that class under
    // these ids.
    target.layoutYunShiDayStarShiye = Utils.findRequiredViewAsType(source, R.id.layoutYunShiDay_StarShiye, "field 'layoutYunShiDayStarShiye'", XLHRatingBar.class);
    target.layoutYunShiDayStarCaiYun = Utils.findRequiredViewAsType(source, R.id.layoutYunShiDay_StarCaiYun, "field 'layoutYunShiDayStarCaiYun'", XLHRatingBar.class);
    target.layoutYunShiDayStarYinYuan = Utils.findRequiredViewAsType(source, R.id.layoutYunShiDay_StarYinYuan, "field 'layoutYunShiDayStarYinYuan'", XLHRatingBar.class);
    target.layoutYunShiDayShixiang = Utils.findRequiredViewAsType(source, R.id.layoutYunShiDay_Shixiang, "field 'layoutYunShiDayShixiang'", TextView.class);
    target.layoutYunShiDayXingTaiShixiang = Utils.findRequiredViewAsType(source, R.id.layoutYunShiDay_XingTaiShixiang, "field 'layoutYunShiDayXingTaiShixiang'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentYunShiDay target = this.target;
    // A second call finds the reference already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same ten fields that the constructor set, so the fragment stops holding views
    // from a destroyed layout.
    target.layoutYunShiDayGongLi = null;
    target.fragmentYunShiDayProgressBar = null;
    target.layoutYunShiDayNongLi = null;
    target.layoutYunShiDayQianZhi = null;
    target.layoutYunShiDayYunQi = null;
    target.layoutYunShiDayStarShiye = null;
    target.layoutYunShiDayStarCaiYun = null;
    target.layoutYunShiDayStarYinYuan = null;
    target.layoutYunShiDayShixiang = null;
    target.layoutYunShiDayXingTaiShixiang = null;
  }
}
