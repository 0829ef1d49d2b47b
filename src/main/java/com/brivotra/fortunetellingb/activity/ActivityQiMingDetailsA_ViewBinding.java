/*
 * Binds the toolbar, header image, flex container, progress bar and "to master" text of an
 * ActivityQiMingDetailsA to its fields by id. It also routes clicks on that text to the activity's
 * onClick. Lookups use ButterKnife's Utils, which throws when an id is missing or a view has the
 * wrong class. The clickable view is kept in its own field so unbind can remove the listener after
 * the target fields are cleared. A second unbind throws because the target is already null.
 */
package com.brivotra.fortunetellingb.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.brivotra.fortunetellingb.R;

public class ActivityQiMingDetailsA_ViewBinding implements Unbinder {
  private ActivityQiMingDetailsA target;

  /**
   * Holds the clickable view past construction, because unbind needs it to detach the listener.
   */
  private View toMasterView;

  public ActivityQiMingDetailsA_ViewBinding(ActivityQiMingDetailsA target) {
    // With no root given, the lookup starts from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityQiMingDetailsA_ViewBinding(final ActivityQiMingDetailsA target, View source) {
    this.target = target;

    View view;
    target.activityQiMingDetailsAToolbar = Utils.findRequiredViewAsType(source, R.id.activityQiMingDetailsA_Toolbar, "field 'activityQiMingDetailsAToolbar'", Toolbar.class);
    target.activityQiMingDetailsABackImgTop = Utils.findRequiredViewAsType(source, R.id.activityQiMingDetailsA_BackImgTop, "field 'activityQiMingDetailsABackImgTop'", ImageView.class);
    // The view is found once and then cast for the field, so the same instance backs both the
    // field and the click listener. The description names both for the error text.
    view = Utils.findRequiredView(source, R.id.activityQiMingDetailsA_toMaster, "field 'activityQiMingDetailsAToMaster' and method 'onClick'");
    target.activityQiMingDetailsAToMaster = Utils.castView(view, R.id.activityQiMingDetailsA_toMaster, "field 'activityQiMingDetailsAToMaster'", TextView.class);
    toMasterView = view;
    // DebouncingOnClickListener ignores further clicks until the main looper re-enables it, so a
    // rapid double tap opens the master screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Forwards to the activity's onClick, which switches on the clicked view's id.
        target.onClick(clickedView);
      }
    });
    target.activityQiMingDetailsAFlex = Utils.findRequiredViewAsType(source, R.id.activityQiMingDetailsA_Flex, "field 'activityQiMingDetailsAFlex'", FlexboxLayout.class);
    target.activityQiMingDetailsAProgress = Utils.findRequiredViewAsType(source, R.id.activityQiMingDetailsA_Progress, "field 'activityQiMingDetailsAProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ActivityQiMingDetailsA target = this.target;
    // Once the target is cleared, calling unbind again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityQiMingDetailsAToolbar = null;
    target.activityQiMingDetailsABackImgTop = null;
    target.activityQiMingDetailsAToMaster = null;
    target.activityQiMingDetailsAFlex = null;
    target.activityQiMingDetailsAProgress = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    toMasterView.setOnClickListener(null);
    toMasterView = null;
  }
}
