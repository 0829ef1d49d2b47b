/*
 * Looks up five views of a detail screen by id and stores them in fields of its
 * ActivityWenZhangDetails target, then clears those fields on unbind. It attaches no listeners, so
 * unbind only has to null references. The first unbind clears target, so a second call throws.
 */
package com.brivotra.fortunetellingb.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivotra.fortunetellingb.R;

public class ActivityWenZhangDetails_ViewBinding implements Unbinder {
  private ActivityWenZhangDetails target;

  public ActivityWenZhangDetails_ViewBinding(ActivityWenZhangDetails target) {
    // The root is the window's decor view, so this works only after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityWenZhangDetails_ViewBinding(ActivityWenZhangDetails target, View source) {
    this.target = target;

    // Each required lookup throws if the layout lacks the id or the view is not of the given
    // class. The quoted description names the field in that error, so every id here must exist in
    // the layout.
    target.activityWenZhangDetailsTitle = Utils.findRequiredViewAsType(source, R.id.activityWenZhangDetails_Title, "field 'activityWenZhangDetailsTitle'", TextView.class);
    target.activityWenZhangDetailsToolbar = Utils.findRequiredViewAsType(source, R.id.activityWenZhangDetails_Toolbar, "field 'activityWenZhangDetailsToolbar'", Toolbar.class);
    target.activityJieMengDetailsContent = Utils.findRequiredViewAsType(source, R.id.activityJieMengDetails_Content, "field 'activityJieMengDetailsContent'", WebView.class);
    target.activityJieMengDetailsProgressBar = Utils.findRequiredViewAsType(source, R.id.activityJieMengDetails_ProgressBar, "field 'activityJieMengDetailsProgressBar'", ProgressBar.class);
    target.activityWenZhangDetailsTopRight = Utils.findRequiredViewAsType(source, R.id.activityWenZhangDetails_TopRight, "field 'activityWenZhangDetailsTopRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActivityWenZhangDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeat call fails the check above.
    this.target = null;

    target.activityWenZhangDetailsTitle = null;
    target.activityWenZhangDetailsToolbar = null;
    target.activityJieMengDetailsContent = null;
    target.activityJieMengDetailsProgressBar = null;
    target.activityWenZhangDetailsTopRight = null;
  }
}
