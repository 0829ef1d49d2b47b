/*
 * Binds and releases the disclaimer screen's views. The constructor looks up the toolbar, text
 * view and progress bar by id under the given root and writes them into the activity's
 * package-visible fields; a required view that is missing fails the lookup. unbind nulls those
 * fields and throws on a second call.
 */
package com.brivotra.fortunetellingb.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivotra.fortunetellingb.R;

public class ActivityDisclaimer_ViewBinding implements Unbinder {
  private ActivityDisclaimer target;

  @UiThread
  public ActivityDisclaimer_ViewBinding(ActivityDisclaimer target) {
    // Uses the window's decor view as the search root, so setContentView must already have run
    // when this constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDisclaimer_ViewBinding(ActivityDisclaimer target, View source) {
    this.target = target;

    target.activityDisclaimerToolbar = Utils.findRequiredViewAsType(source, R.id.activityDisclaimer_Toolbar, "field 'activityDisclaimerToolbar'", Toolbar.class);
    target.activityDisclaimerContent = Utils.findRequiredViewAsType(source, R.id.activityDisclaimer_Content, "field 'activityDisclaimerContent'", TextView.class);
    target.activityDisclaimerProgressBar = Utils.findRequiredViewAsType(source, R.id.activityDisclaimer_ProgressBar, "field 'activityDisclaimerProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDisclaimer target = this.target;
    // target is cleared right after this check, which is why a repeated unbind is detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityDisclaimerToolbar = null;
    target.activityDisclaimerContent = null;
    target.activityDisclaimerProgressBar = null;
  }
}
