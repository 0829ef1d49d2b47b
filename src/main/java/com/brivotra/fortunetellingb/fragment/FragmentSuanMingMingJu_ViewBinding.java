/*
 * Binds six text views and a progress bar of the reading layout into the fields of a
 * FragmentSuanMingMingJu, and nulls them again on unbind. Unlike the mine page binding, it
 * attaches no click listeners.
 */
package com.brivotra.fortunetellingb.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivotra.fortunetellingb.R;

public class FragmentSuanMingMingJu_ViewBinding implements Unbinder {
  private FragmentSuanMingMingJu target;

  /**
   * Each id is required under source. A missing id, or a view that is not of the given class,
   * throws, and the quoted field description names the failing binding.
   */
  public FragmentSuanMingMingJu_ViewBinding(FragmentSuanMingMingJu target, View source) {
    this.target = target;

    target.layoutSuanMingMingJuXingGe = Utils.findRequiredViewAsType(source, R.id.layoutSuanMingMingJu_XingGe, "field 'layoutSuanMingMingJuXingGe'", TextView.class);
    target.layoutSuanMingMingJuXueLi = Utils.findRequiredViewAsType(source, R.id.layoutSuanMingMingJu_XueLi, "field 'layoutSuanMingMingJuXueLi'", TextView.class);
    target.layoutSuanMingMingJuCaiFuShiYe = Utils.findRequiredViewAsType(source, R.id.layoutSuanMingMingJu_CaiFuShiYe, "field 'layoutSuanMingMingJuCaiFuShiYe'", TextView.class);
    target.layoutSuanMingMingJuHunYin = Utils.findRequiredViewAsType(source, R.id.layoutSuanMingMingJu_HunYin, "field 'layoutSuanMingMingJuHunYin'", TextView.class);
    target.layoutSuanMingMingJuLiuQin = Utils.findRequiredViewAsType(source, R.id.layoutSuanMingMingJu_LiuQin, "field 'layoutSuanMingMingJuLiuQin'", TextView.class);
    target.layoutSuanMingMingJuJiBing = Utils.findRequiredViewAsType(source, R.id.layoutSuanMingMingJu_JiBing, "field 'layoutSuanMingMingJuJiBing'", TextView.class);
    target.fragmentSuanMingMingJuProgressBar = Utils.findRequiredViewAsType(source, R.id.fragmentSuanMingMingJu_ProgressBar, "field 'fragmentSuanMingMingJuProgressBar'", ProgressBar.class);
  }

  /**
   * Allowed once per instance: a second call finds target already null and throws
   * IllegalStateException. After it runs, the fragment's seven bound fields read null.
   */
  @Override
  public void unbind() {
    FragmentSuanMingMingJu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutSuanMingMingJuXingGe = null;
    target.layoutSuanMingMingJuXueLi = null;
    target.layoutSuanMingMingJuCaiFuShiYe = null;
    target.layoutSuanMingMingJuHunYin = null;
    target.layoutSuanMingMingJuLiuQin = null;
    target.layoutSuanMingMingJuJiBing = null;
    target.fragmentSuanMingMingJuProgressBar = null;
  }
}
