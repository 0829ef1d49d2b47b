/*
 * Looks up the toolbar, tab layout and view pager of ActivitySuanMingDetails by id and assigns
 * them to its fields; unbind sets those fields back to null.
 */
package com.brivotra.fortunetellingb.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.brivotra.fortunetellingb.R;

public class ActivitySuanMingDetails_ViewBinding implements Unbinder {
  private ActivitySuanMingDetails target;

  @UiThread
  public ActivitySuanMingDetails_ViewBinding(ActivitySuanMingDetails target) {
    // Views are looked up in the activity's window decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySuanMingDetails_ViewBinding(ActivitySuanMingDetails target, View source) {
    this.target = target;

    target.activitySuanMingDetailsToolbar = Utils.findRequiredViewAsType(source, R.id.activitySuanMingDetails_Toolbar, "field 'activitySuanMingDetailsToolbar'", Toolbar.class);
    target.activitySuanMingDetailsTablayout = Utils.findRequiredViewAsType(source, R.id.activitySuanMingDetails_Tablayout, "field 'activitySuanMingDetailsTablayout'", TabLayout.class);
    target.activitySuanMingDetailsViewpager = Utils.findRequiredViewAsType(source, R.id.activitySuanMingDetails_viewpager, "field 'activitySuanMingDetailsViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySuanMingDetails target = this.target;
    // A second unbind call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activitySuanMingDetailsToolbar = null;
    target.activitySuanMingDetailsTablayout = null;
    target.activitySuanMingDetailsViewpager = null;
  }
}
