/*
 * Binds the RecyclerView, SmartRefreshLayout and Toolbar of an ActivityPush to its fields by id,
 * and clears them on unbind. Lookups use ButterKnife's Utils, which throws when the id is missing
 * or the view has the wrong class. The target is nulled on unbind, so a second call is rejected.
 */
package com.brivotra.fortunetellingb.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivotra.fortunetellingb.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityPush_ViewBinding implements Unbinder {
  private ActivityPush target;

  public ActivityPush_ViewBinding(ActivityPush target) {
    // With no root given, the search starts from the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityPush_ViewBinding(ActivityPush target, View source) {
    this.target = target;

    target.activityPushRecyclerView = Utils.findRequiredViewAsType(source, R.id.activityPush_RecyclerView, "field 'activityPushRecyclerView'", RecyclerView.class);
    target.activityPushRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activityPush_RefreshLayout, "field 'activityPushRefreshLayout'", SmartRefreshLayout.class);
    target.activityPushToolbar = Utils.findRequiredViewAsType(source, R.id.activityPush_Toolbar, "field 'activityPushToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ActivityPush target = this.target;
    // Guards against unbinding twice: once the target is cleared, any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityPushRecyclerView = null;
    target.activityPushRefreshLayout = null;
    target.activityPushToolbar = null;
  }
}
