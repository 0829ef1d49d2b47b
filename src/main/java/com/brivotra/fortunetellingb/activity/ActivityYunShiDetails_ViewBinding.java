/*
 * Binds the toolbar, tab layout and view pager of a detail screen into fields of its
 * ActivityYunShiDetails target, and nulls them again on unbind. Binding happens once, in the
 * constructor. unbind can be called only once.
 */
package com.brivotra.fortunetellingb.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.brivotra.fortunetellingb.R;

public class ActivityYunShiDetails_ViewBinding implements Unbinder {
  private ActivityYunShiDetails target;

  public ActivityYunShiDetails_ViewBinding(ActivityYunShiDetails target) {
    // Searches under the decor view, which holds the inflated content only after the content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityYunShiDetails_ViewBinding(ActivityYunShiDetails target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the layout lacks the id or the view has
    // another type.
    target.activityYunShiDetailsToolbar = Utils.findRequiredViewAsType(source, R.id.activityYunShiDetails_Toolbar, "field 'activityYunShiDetailsToolbar'", Toolbar.class);
    target.activityYunShiDetailsTablayout = Utils.findRequiredViewAsType(source, R.id.activityYunShiDetails_Tablayout, "field 'activityYunShiDetailsTablayout'", TabLayout.class);
    target.activityYunShiDetailsViewpager = Utils.findRequiredViewAsType(source, R.id.activityYunShiDetails_viewpager, "field 'activityYunShiDetailsViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ActivityYunShiDetails target = this.target;
    // A repeat call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityYunShiDetailsToolbar = null;
    target.activityYunShiDetailsTablayout = null;
    target.activityYunShiDetailsViewpager = null;
  }
}
