/*
 * Connects ActivityHuangDao's view fields to the inflated layout. The constructor finds each
 * field's view by id under a source view (the window's decor view by default) and checks its type.
 * It also routes clicks on the date header and the Last and Next arrows to target.onClick. unbind
 * undoes all of this once: it nulls every field and detaches the three click listeners.
 */
package com.brivotra.fortunetellingb.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.haibin.calendarview.CalendarView;
import com.brivotra.fortunetellingb.R;

public class ActivityHuangDao_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null target also marks the bindings as
   * already cleared.
   */
  private ActivityHuangDao target;

  /**
   * The three clickable views are kept here as well as in the target, so unbind can still remove
   * their listeners after nulling the target's fields.
   */
  private View currentDateClickView;

  private View lastClickView;

  private View nextClickView;

  /**
   * Searching from the decor view covers everything setContentView inflated, so binding must
   * happen after setContentView, as onCreate does.
   */
  public ActivityHuangDao_ViewBinding(ActivityHuangDao target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityHuangDao_ViewBinding(ActivityHuangDao target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the requested class. The string names the
    // field in that error.
    target.activityHuangDaoNestedScrollView = Utils.findRequiredViewAsType(source, R.id.activityHuangDao_NestedScrollView, "field 'activityHuangDaoNestedScrollView'", NestedScrollView.class);
    target.activityHuangDaoToolbar = Utils.findRequiredViewAsType(source, R.id.activityHuangDao_Toolbar, "field 'activityHuangDaoToolbar'", Toolbar.class);
    // One local is reused for the three clickable views. Each is found, cast into its field,
    // remembered for unbind and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.activityHuangDao_CurrentDate, "field 'activityHuangDaoCurrentDate' and method 'onClick'");
    target.activityHuangDaoCurrentDate = Utils.castView(view, R.id.activityHuangDao_CurrentDate, "field 'activityHuangDaoCurrentDate'", TextView.class);
    currentDateClickView = view;
    // The debouncing listener drops a second click that arrives before it resets, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, and onClick chooses its action by that view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activityHuangDao_Last, "field 'activityHuangDaoLast' and method 'onClick'");
    target.activityHuangDaoLast = Utils.castView(view, R.id.activityHuangDao_Last, "field 'activityHuangDaoLast'", TextView.class);
    lastClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activityHuangDao_Next, "field 'activityHuangDaoNext' and method 'onClick'");
    target.activityHuangDaoNext = Utils.castView(view, R.id.activityHuangDao_Next, "field 'activityHuangDaoNext'", TextView.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are bound as required fields with no listeners, so a missing id fails
    // construction.
    target.activityHuangDaoCalendarView = Utils.findRequiredViewAsType(source, R.id.activityHuangDao_CalendarView, "field 'activityHuangDaoCalendarView'", CalendarView.class);
    target.activityHuangDaoSuiCiA = Utils.findRequiredViewAsType(source, R.id.activityHuangDao_SuiCiA, "field 'activityHuangDaoSuiCiA'", TextView.class);
    target.activityHuangDaoShengXiao = Utils.findRequiredViewAsType(source, R.id.activityHuangDao_ShengXiao, "field 'activityHuangDaoShengXiao'", TextView.class);
    target.activityHuangDaoNongLi = Utils.findRequiredViewAsType(source, R.id.activityHuangDao_NongLi, "field 'activityHuangDaoNongLi'", TextView.class);
    target.activityHuangDaoYangLi = Utils.findRequiredViewAsType(source, R.id.activityHuangDao_YangLi, "field 'activityHuangDaoYangLi'", TextView.class);
    target.activityHuangDaoSuiCiBC = Utils.findRequiredViewAsType(source, R.id.activityHuangDao_SuiCiBC, "field 'activityHuangDaoSuiCiBC'", TextView.class);
    target.activityHuangDaoYiKuang = Utils.findRequiredViewAsType(source, R.id.activityHuangDao_YiKuang, "field 'activityHuangDaoYiKuang'", ImageView.class);
    target.activityHuangDaoJiKuang = Utils.findRequiredViewAsType(source, R.id.activityHuangDao_JiKuang, "field 'activityHuangDaoJiKuang'", ImageView.class);
    target.activityHuangDaoFlexYiText = Utils.findRequiredViewAsType(source, R.id.activityHuangDao_FlexYiText, "field 'activityHuangDaoFlexYiText'", FlexboxLayout.class);
    target.activityHuangDaoFlexYiRed = Utils.findRequiredViewAsType(source, R.id.activityHuangDao_FlexYiRed, "field 'activityHuangDaoFlexYiRed'", FlexboxLayout.class);
    target.activityHeHunBackImgCommit = Utils.findRequiredViewAsType(source, R.id.activityHeHun_BackImgCommit, "field 'activityHeHunBackImgCommit'", ImageView.class);
    target.activityHuangDaoFlexJiText = Utils.findRequiredViewAsType(source, R.id.activityHuangDao_FlexJiText, "field 'activityHuangDaoFlexJiText'", FlexboxLayout.class);
    target.activityHuangDaoFlexJiGreen = Utils.findRequiredViewAsType(source, R.id.activityHuangDao_FlexJiGreen, "field 'activityHuangDaoFlexJiGreen'", FlexboxLayout.class);
    target.activityHuangDaoWuXing = Utils.findRequiredViewAsType(source, R.id.activityHuangDao_WuXing, "field 'activityHuangDaoWuXing'", TextView.class);
    target.activityHuangDaoChong = Utils.findRequiredViewAsType(source, R.id.activityHuangDao_Chong, "field 'activityHuangDaoChong'", TextView.class);
    target.activityHuangDaoSha = Utils.findRequiredViewAsType(source, R.id.activityHuangDao_Sha, "field 'activityHuangDaoSha'", TextView.class);
    target.activityHuangDaoProgressBar = Utils.findRequiredViewAsType(source, R.id.activityHuangDao_ProgressBar, "field 'activityHuangDaoProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ActivityHuangDao target = this.target;
    // Calling unbind a second time throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityHuangDaoNestedScrollView = null;
    target.activityHuangDaoToolbar = null;
    target.activityHuangDaoCurrentDate = null;
    target.activityHuangDaoLast = null;
    target.activityHuangDaoNext = null;
    target.activityHuangDaoCalendarView = null;
    target.activityHuangDaoSuiCiA = null;
    target.activityHuangDaoShengXiao = null;
    target.activityHuangDaoNongLi = null;
    target.activityHuangDaoYangLi = null;
    target.activityHuangDaoSuiCiBC = null;
    target.activityHuangDaoYiKuang = null;
    target.activityHuangDaoJiKuang = null;
    target.activityHuangDaoFlexYiText = null;
    target.activityHuangDaoFlexYiRed = null;
    target.activityHeHunBackImgCommit = null;
    target.activityHuangDaoFlexJiText = null;
    target.activityHuangDaoFlexJiGreen = null;
    target.activityHuangDaoWuXing = null;
    target.activityHuangDaoChong = null;
    target.activityHuangDaoSha = null;
    target.activityHuangDaoProgressBar = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // listener classes after unbind.
    currentDateClickView.setOnClickListener(null);
    currentDateClickView = null;
    lastClickView.setOnClickListener(null);
    lastClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
