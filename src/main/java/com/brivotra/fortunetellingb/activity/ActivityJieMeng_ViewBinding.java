/*
 * Fills ActivityJieMeng's toolbar, search view, back image, RecyclerView and progress bar fields
 * from its layout, and nulls them in unbind. The one-argument constructor searches the activity
 * window's decor view. Each findRequiredViewAsType call throws if the id is absent or the view is
 * not of the given class, so a layout change that drops one of these ids fails at bind time.
 * Calling unbind a second time throws IllegalStateException.
 */
package com.brivotra.fortunetellingb.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivotra.fortunetellingb.R;
import com.brivotra.fortunetellingb.view.search.MineSearchView;

public class ActivityJieMeng_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the binding as already cleared.
   */
  private ActivityJieMeng target;

  @UiThread
  public ActivityJieMeng_ViewBinding(ActivityJieMeng target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityJieMeng_ViewBinding(ActivityJieMeng target, View source) {
    this.target = target;

    target.activityJieMengToolbar = Utils.findRequiredViewAsType(source, R.id.activityJieMeng_Toolbar, "field 'activityJieMengToolbar'", Toolbar.class);
    target.activityJieMengSearcheView = Utils.findRequiredViewAsType(source, R.id.activityJieMeng_SearcheView, "field 'activityJieMengSearcheView'", MineSearchView.class);
    target.activityJieMengBack = Utils.findRequiredViewAsType(source, R.id.activityJieMeng_Back, "field 'activityJieMengBack'", ImageView.class);
    target.activityJieMengRecyclerView = Utils.findRequiredViewAsType(source, R.id.activityJieMeng_RecyclerView, "field 'activityJieMengRecyclerView'", RecyclerView.class);
    target.activityJieMengProgressBar = Utils.findRequiredViewAsType(source, R.id.activityJieMeng_ProgressBar, "field 'activityJieMengProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityJieMeng target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call fails at the check above.
    this.target = null;

    target.activityJieMengToolbar = null;
    target.activityJieMengSearcheView = null;
    target.activityJieMengBack = null;
    target.activityJieMengRecyclerView = null;
    target.activityJieMengProgressBar = null;
  }
}
