/*
 * Binds and releases the he-hun details screen's toolbar, tab strip and pager. The constructor
 * looks each one up by id under the given root and assigns it to the activity's package-visible
 * fields; a required view that is missing makes the lookup throw. unbind sets those fields to null
 * and throws if it is called a second time.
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

public class ActivityHeHunDetails_ViewBinding implements Unbinder {
  private ActivityHeHunDetails target;

  @UiThread
  public ActivityHeHunDetails_ViewBinding(ActivityHeHunDetails target) {
    // Searches the window's decor view, so this must run after the activity's setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityHeHunDetails_ViewBinding(ActivityHeHunDetails target, View source) {
    this.target = target;

    target.activityHeHunDetailsToolbar = Utils.findRequiredViewAsType(source, R.id.activityHeHunDetails_Toolbar, "field 'activityHeHunDetailsToolbar'", Toolbar.class);
    target.activityHeHunDetailsTablayout = Utils.findRequiredViewAsType(source, R.id.activityHeHunDetails_Tablayout, "field 'activityHeHunDetailsTablayout'", TabLayout.class);
    target.activityHeHunDetailsViewpager = Utils.findRequiredViewAsType(source, R.id.activityHeHunDetails_viewpager, "field 'activityHeHunDetailsViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHeHunDetails target = this.target;
    // target is set to null on the next line, so a repeated unbind call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityHeHunDetailsToolbar = null;
    target.activityHeHunDetailsTablayout = null;
    target.activityHeHunDetailsViewpager = null;
  }
}
