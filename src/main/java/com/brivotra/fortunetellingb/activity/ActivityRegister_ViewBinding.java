/*
 * Connects ActivityRegister's annotated fields to the views in its layout and sends clicks on the
 * get-code, register and login buttons to ActivityRegister.onClick. The constructor looks up each
 * required view by id and casts it to the field's type. unbind then reverses every step, so the
 * fields and listeners exist only between the two calls.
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

public class ActivityRegister_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses a null here to detect a second call.
   */
  private ActivityRegister target;

  /**
   * Together with the next two fields, holds the get-code, register and login button views so
   * unbind can detach the click listeners set on them.
   */
  private View view7f0900a2;

  private View view7f0900a5;

  private View view7f0900a7;

  @UiThread
  public ActivityRegister_ViewBinding(ActivityRegister target) {
    // With only the activity given, views are looked up from its window's decor view, so
    // setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityRegister_ViewBinding(final ActivityRegister target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception that names the field if the id is missing from
    // the layout or the view has another type.
    target.activityRegisterToolbar = Utils.findRequiredViewAsType(source, R.id.activityRegister_Toolbar, "field 'activityRegisterToolbar'", Toolbar.class);
    target.activityRegisterACC = Utils.findRequiredViewAsType(source, R.id.activityRegister_Mobbile, "field 'activityRegisterACC'", EditText.class);
    target.activityRegisterCode = Utils.findRequiredViewAsType(source, R.id.activityRegister_Code, "field 'activityRegisterCode'", EditText.class);
    target.activityRegisterPASS = Utils.findRequiredViewAsType(source, R.id.activityRegister_PASS, "field 'activityRegisterPASS'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activityRegister_GetCode, "field 'activityRegisterGetCode' and method 'onClick'");
    target.activityRegisterGetCode = Utils.castView(view, R.id.activityRegister_GetCode, "field 'activityRegisterGetCode'", TextView.class);
    view7f0900a2 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap does not send the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.activityRegister_Register, "field 'activityRegisterRegister' and method 'onClick'");
    target.activityRegisterRegister = Utils.castView(view, R.id.activityRegister_Register, "field 'activityRegisterRegister'", TextView.class);
    view7f0900a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.activityRegister_login, "field 'activityRegisterLogin' and method 'onClick'");
    target.activityRegisterLogin = Utils.castView(view, R.id.activityRegister_login, "field 'activityRegisterLogin'", TextView.class);
    view7f0900a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.activityRegisterBackBottom = Utils.findRequiredViewAsType(source, R.id.activityRegister_BackBottom, "field 'activityRegisterBackBottom'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityRegister target = this.target;
    // Calling unbind twice throws here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityRegisterToolbar = null;
    target.activityRegisterACC = null;
    target.activityRegisterCode = null;
    target.activityRegisterPASS = null;
    target.activityRegisterGetCode = null;
    target.activityRegisterRegister = null;
    target.activityRegisterLogin = null;
    target.activityRegisterBackBottom = null;

    // The listeners are cleared so the button views no longer refer back to the activity.
    view7f0900a2.setOnClickListener(null);
    view7f0900a2 = null;
    view7f0900a5.setOnClickListener(null);
    view7f0900a5 = null;
    view7f0900a7.setOnClickListener(null);
    view7f0900a7 = null;
  }
}
