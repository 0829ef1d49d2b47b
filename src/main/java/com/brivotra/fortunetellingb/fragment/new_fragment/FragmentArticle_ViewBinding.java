/*
 * Fills three view fields of a FragmentArticle from a layout and empties them again. The
 * constructor looks up each view by id in the source view and casts it to the field's type. unbind
 * clears its own reference first and then the fields, so a second unbind throws.
 */
package com.brivotra.fortunetellingb.fragment.new_fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivotra.fortunetellingb.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentArticle_ViewBinding implements Unbinder {
  private FragmentArticle target;

  public FragmentArticle_ViewBinding(FragmentArticle target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, and the error names the field
    // quoted here.
    target.fragmentArticalIamge = Utils.findRequiredViewAsType(source, R.id.fragmentArtical_Iamge, "field 'fragmentArticalIamge'", AppCompatImageView.class);
    target.fragmentArticalSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragmentArtical_SmartRefreshLayout, "field 'fragmentArticalSmartRefreshLayout'", SmartRefreshLayout.class);
    target.fragmentArticalRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragmentArtical_RecyclerView, "field 'fragmentArticalRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentArticle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentArticalIamge = null;
    target.fragmentArticalSmartRefreshLayout = null;
    target.fragmentArticalRecyclerView = null;
  }
}
