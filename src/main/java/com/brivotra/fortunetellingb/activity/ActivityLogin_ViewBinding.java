/*
 * Connects ActivityLogin's eight view fields to views in its layout. It also gives the login,
 * forget and register views click listeners that forward to target.onClick. Those three views are
 * kept in their own fields, so unbind can still remove the listeners after the activity's fields
 * have been nulled. Every lookup throws if its id is missing or has the wrong view type. unbind
 * may run only once: a second call throws IllegalStateException.
 */
package com.brivotra.fortunetellingb.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivotra.fortunetellingb.R;

public class ActivityLogin_ViewBinding implements Unbinder {
  private ActivityLogin target;

  /**
   * These hold the clickable views independently of the activity's fields, which unbind nulls
   * first.
   */
  private View loginClickView;
  private View forgetClickView;
  private View registerClickView;

  @UiThread
  public ActivityLogin_ViewBinding(ActivityLogin target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityLogin_ViewBinding(final ActivityLogin target, View source) {
    this.target = target;

    target.activityLoginToolbar = Utils.findRequiredViewAsType(source, R.id.activityLogin_Toolbar, "field 'activityLoginToolbar'", Toolbar.class);
    target.activityLoginBackTop = Utils.findRequiredViewAsType(source, R.id.activityLogin_BackTop, "field 'activityLoginBackTop'", ImageView.class);
    target.activityLoginACC = Utils.findRequiredViewAsType(source, R.id.activityLogin_ACC, "field 'activityLoginACC'", EditText.class);
    target.activityLoginPASS = Utils.findRequiredViewAsType(source, R.id.activityLogin_PASS, "field 'activityLoginPASS'", EditText.class);
    View view;
    // A single lookup serves both the field and the listener. castView then checks the type before
    // assigning.
    view = Utils.findRequiredView(source, R.id.activityLogin_Login, "field 'activityLoginLogin' and method 'onClick'");
    target.activityLoginLogin = Utils.castView(view, R.id.activityLogin_Login, "field 'activityLoginLogin'", TextView.class);
    loginClickView = view;
    // DebouncingOnClickListener suppresses clicks that arrive in rapid succession, so a double tap
    // on Login does not send two login requests. It then passes the clicked view to onClick, which
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activityLogin_forget, "field 'activityLoginForget' and method 'onClick'");
    target.activityLoginForget = Utils.castView(view, R.id.activityLogin_forget, "field 'activityLoginForget'", TextView.class);
    forgetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activityLogin_register, "field 'activityLoginRegister' and method 'onClick'");
    target.activityLoginRegister = Utils.castView(view, R.id.activityLogin_register, "field 'activityLoginRegister'", TextView.class);
    registerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up last but bound like the other image field, without a listener.
    target.activityLoginBackBottom = Utils.findRequiredViewAsType(source, R.id.activityLogin_BackBottom, "field 'activityLoginBackBottom'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityLogin target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns any later call into the exception above.
    this.target = null;

    target.activityLoginToolbar = null;
    target.activityLoginBackTop = null;
    target.activityLoginACC = null;
    target.activityLoginPASS = null;
    target.activityLoginLogin = null;
    target.activityLoginForget = null;
    target.activityLoginRegister = null;
    target.activityLoginBackBottom = null;

    // Removing the listeners drops their references to the activity, because each anonymous
    // listener captures target.
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    forgetClickView.setOnClickListener(null);
    forgetClickView = null;
    registerClickView.setOnClickListener(null);
    registerClickView = null;
  }
}
