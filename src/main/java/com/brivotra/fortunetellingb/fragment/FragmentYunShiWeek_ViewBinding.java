/*
 * A ButterKnife binding that links the fragment's eleven annotated view fields to the inflated
 * layout. The constructor finds each view by id inside source and assigns it to the matching
 * field. The lookup fails when the id is missing or the view has the wrong type. unbind sets every
 * field and the stored target back to null, so a second call throws.
 */
package com.brivotra.fortunetellingb.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.xlhratingbar_lib.XLHRatingBar;
import com.google.android.flexbox.FlexboxLayout;
import com.brivotra.fortunetellingb.R;

public class FragmentYunShiWeek_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, and that null value marks the bindings as cleared.
   */
  private FragmentYunShiWeek target;

  public FragmentYunShiWeek_ViewBinding(FragmentYunShiWeek target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.layoutYunShiWeekGongLi = Utils.findRequiredViewAsType(source, R.id.layoutYunShiWeek_GongLi, "field 'layoutYunShiWeekGongLi'", TextView.class);
    target.fragmentYunShiWeekProgressBar = Utils.findRequiredViewAsType(source, R.id.fragmentYunShiWeek_ProgressBar, "field 'fragmentYunShiWeekProgressBar'", ProgressBar.class);
    target.layoutYunShiWeekNongLi = Utils.findRequiredViewAsType(source, R.id.layoutYunShiWeek_NongLi, "field 'layoutYunShiWeekNongLi'", TextView.class);
    target.activityYunShiWeekFlexWeek = Utils.findRequiredViewAsType(source, R.id.activityYunShiWeek_FlexWeek, "field 'activityYunShiWeekFlexWeek'", FlexboxLayout.class);
    target.activityYunShiWeekFlexCaiYun = Utils.findRequiredViewAsType(source, R.id.activityYunShiWeek_FlexCaiYun, "field 'activityYunShiWeekFlexCaiYun'", FlexboxLayout.class);
    target.activityYunShiWeekFlexYinYuan = Utils.findRequiredViewAsType(source, R.id.activityYunShiWeek_FlexYinYuan, "field 'activityYunShiWeekFlexYinYuan'", FlexboxLayout.class);
    target.activityYunShiWeekFlexShiYe = Utils.findRequiredViewAsType(source, R.id.activityYunShiWeek_FlexShiYe, "field 'activityYunShiWeekFlexShiYe'", FlexboxLayout.class);
    target.layoutYunShiWeekStarShiye = Utils.findRequiredViewAsType(source, R.id.layoutYunShiWeek_StarShiye, "field 'layoutYunShiWeekStarShiye'", XLHRatingBar.class);
    target.layoutYunShiWeekStarCaiYun = Utils.findRequiredViewAsType(source, R.id.layoutYunShiWeek_StarCaiYun, "field 'layoutYunShiWeekStarCaiYun'", XLHRatingBar.class);
    target.layoutYunShiWeekStarYinYuan = Utils.findRequiredViewAsType(source, R.id.layoutYunShiWeek_StarYinYuan, "field 'layoutYunShiWeekStarYinYuan'", XLHRatingBar.class);
    target.activityYunShiWeekRecyclerView = Utils.findRequiredViewAsType(source, R.id.activityYunShiWeek_RecyclerView, "field 'activityYunShiWeekRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentYunShiWeek target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means later calls see the bindings as already cleared.
    this.target = null;

    // Setting each field to null drops the fragment's references to the destroyed views, which
    // lets them be garbage-collected while the fragment itself lives on.
    target.layoutYunShiWeekGongLi = null;
    target.fragmentYunShiWeekProgressBar = null;
    target.layoutYunShiWeekNongLi = null;
    target.activityYunShiWeekFlexWeek = null;
    target.activityYunShiWeekFlexCaiYun = null;
    target.activityYunShiWeekFlexYinYuan = null;
    target.activityYunShiWeekFlexShiYe = null;
    target.layoutYunShiWeekStarShiye = null;
    target.layoutYunShiWeekStarCaiYun = null;
    target.layoutYunShiWeekStarYinYuan = null;
    target.activityYunShiWeekRecyclerView = null;
  }
}
