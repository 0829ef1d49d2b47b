/*
 * Binds four views of an ActivityOrder to its fields by id when constructed, and sets those fields
 * back to null on unbind. Each lookup goes through ButterKnife's Utils, which throws when the id
 * is missing from the layout or the view is not of the expected class. Because unbind also clears
 * the stored target, a binding can be released only once.
 */
package com.brivotra.fortunetellingb.activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivotra.fortunetellingb.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityOrder_ViewBinding implements Unbinder {
  private ActivityOrder target;

  public ActivityOrder_ViewBinding(ActivityOrder target) {
    // With no root view given, the search starts from the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityOrder_ViewBinding(ActivityOrder target, View source) {
    this.target = target;

    target.activityOrderToolbar = Utils.findRequiredViewAsType(source, R.id.activityOrder_Toolbar, "field 'activityOrderToolbar'", Toolbar.class);
    target.activityOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.activityOrder_RecyclerView, "field 'activityOrderRecyclerView'", RecyclerView.class);
    target.fragmentLifeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragmentLife_RefreshLayout, "field 'fragmentLifeRefreshLayout'", SmartRefreshLayout.class);
    target.fragmentLifeProgressBar = Utils.findRequiredViewAsType(source, R.id.fragmentLife_ProgressBar, "field 'fragmentLifeProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ActivityOrder target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityOrderToolbar = null;
    target.activityOrderRecyclerView = null;
    target.fragmentLifeRefreshLayout = null;
    target.fragmentLifeProgressBar = null;
  }
}
