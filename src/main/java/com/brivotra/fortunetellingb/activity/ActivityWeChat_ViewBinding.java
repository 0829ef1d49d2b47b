/*
 * Binds the views of a screen layout into fields of its ActivityWeChat target and sends clicks on
 * two of them to the target's onViewClicked, in the ButterKnife generated-binding pattern. The
 * constructor looks up each view by id under a root view and writes it into the target. unbind
 * later nulls those fields and removes both listeners. It may run only once, since the first call
 * clears target.
 */
package com.brivotra.fortunetellingb.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivotra.fortunetellingb.R;

public class ActivityWeChat_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ActivityWeChat target;

  /**
   * Kept only so unbind can remove the listener set on this view; nulling the target's field would
   * leave the listener attached.
   */
  private View topImageClickView;

  private View weChatNumClickView;

  /**
   * Searches under the window's decor view, so the content view must already be set or the
   * required lookups throw.
   */
  public ActivityWeChat_ViewBinding(ActivityWeChat target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityWeChat_ViewBinding(final ActivityWeChat target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has a different class; the quoted
    // text names the field in that error.
    target.activitySuanMingDetailsToolbar = Utils.findRequiredViewAsType(source, R.id.activitySuanMingDetails_Toolbar, "field 'activitySuanMingDetailsToolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.activityWeChat_TopImage, "field 'activityWeChatTopImage' and method 'onViewClicked'");
    target.activityWeChatTopImage = Utils.castView(view, R.id.activityWeChat_TopImage, "field 'activityWeChatTopImage'", ImageView.class);
    topImageClickView = view;
    // The debouncing listener ignores further clicks until it re-enables itself after the current
    // one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.activityWeChat_WeChatNum, "field 'activityWeChatWeChatNum' and method 'onViewClicked'");
    target.activityWeChatWeChatNum = Utils.castView(view, R.id.activityWeChat_WeChatNum, "field 'activityWeChatWeChatNum'", TextView.class);
    weChatNumClickView = view;
    // The same handler serves both views; onViewClicked must tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.activityWeChatErWeiMa = Utils.findRequiredViewAsType(source, R.id.activityWeChat_ErWeiMa, "field 'activityWeChatErWeiMa'", ImageView.class);
    target.activityWeChatBuZhou = Utils.findRequiredViewAsType(source, R.id.activityWeChat_BuZhou, "field 'activityWeChatBuZhou'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActivityWeChat target = this.target;
    // A repeat call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activitySuanMingDetailsToolbar = null;
    target.activityWeChatTopImage = null;
    target.activityWeChatWeChatNum = null;
    target.activityWeChatErWeiMa = null;
    target.activityWeChatBuZhou = null;

    // Listeners are removed after the fields are cleared, using the views kept in this binding.
    topImageClickView.setOnClickListener(null);
    topImageClickView = null;
    weChatNumClickView.setOnClickListener(null);
    weChatNumClickView = null;
  }
}
