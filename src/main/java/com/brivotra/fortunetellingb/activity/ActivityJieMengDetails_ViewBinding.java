/*
 * Connects ActivityJieMengDetails's title, toolbar, back image and description fields to views in
 * its layout, then clears them again. The one-argument constructor searches the window's decor
 * view. Each lookup throws if the id is missing or the view has the wrong type. unbind nulls all
 * four fields and works only once.
 */
package com.brivotra.fortunetellingb.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivotra.fortunetellingb.R;

public class ActivityJieMengDetails_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the already-unbound marker.
   */
  private ActivityJieMengDetails target;

  @UiThread
  public ActivityJieMengDetails_ViewBinding(ActivityJieMengDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityJieMengDetails_ViewBinding(ActivityJieMengDetails target, View source) {
    this.target = target;

    target.activityJieMengDetailsTitle = Utils.findRequiredViewAsType(source, R.id.activityJieMengDetails_Title, "field 'activityJieMengDetailsTitle'", TextView.class);
    target.activityJieMengDetailsToolbar = Utils.findRequiredViewAsType(source, R.id.activityJieMengDetails_Toolbar, "field 'activityJieMengDetailsToolbar'", Toolbar.class);
    target.activityJieMengDetailsBack = Utils.findRequiredViewAsType(source, R.id.activityJieMengDetails_Back, "field 'activityJieMengDetailsBack'", ImageView.class);
    target.activityJieMengDetailsDesc = Utils.findRequiredViewAsType(source, R.id.activityJieMengDetails_Desc, "field 'activityJieMengDetailsDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityJieMengDetails target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityJieMengDetailsTitle = null;
    target.activityJieMengDetailsToolbar = null;
    target.activityJieMengDetailsBack = null;
    target.activityJieMengDetailsDesc = null;
  }
}
