/*
 * Binds the views of the mine-page layout into fields of a FragmentMine and routes taps on
 * seventeen of them to the fragment's single onClick method. The constructor looks up every view
 * by id under the given root and assigns it to the matching field. For each clickable view, it
 * also keeps the view in a private field and attaches a listener that forwards to target.onClick.
 * unbind reverses both: it nulls the fragment's fields, then removes and drops each stored
 * listener. It may run only once per instance, because the nulled target field marks the bindings
 * as cleared.
 */
package com.brivotra.fortunetellingb.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivotra.fortunetellingb.R;
import com.brivotra.fortunetellingb.view.MineLinearLayoutCompat;

/**
 * One instance serves one fragment and one inflated root view, and holds a reference to the
 * fragment until unbind is called.
 */
public class FragmentMine_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind checks this field to reject a second call.
   */
  private FragmentMine target;

  /**
   * These seventeen fields keep each view that received a listener, so unbind can detach the
   * listener without looking the view up again.
   */
  private View adImageViewClickable;
  private View exitClickable;
  private View zhuXiaoClickable;
  private View adOldPriceClickable;
  private View adNewPriceClickable;
  private View adLiveUpClickable;
  private View imaClickable;
  private View llaClickable;
  private View imbClickable;
  private View llbClickable;
  private View imcClickable;
  private View llcClickable;
  private View imdClickable;
  private View lldClickable;
  private View xuZhiViewClickable;
  private View lleClickable;
  private View lliClickable;

  /**
   * Lookup of every id happens under source, so source must be the inflated root of the fragment's
   * layout. If an id is missing, or a view has the wrong class, the Utils helpers throw, and the
   * quoted field description names the failing binding in the error message.
   */
  public FragmentMine_ViewBinding(final FragmentMine target, View source) {
    this.target = target;

    target.fragmentMineUnLogin = Utils.findRequiredViewAsType(source, R.id.fragmentMine_unLogin, "field 'fragmentMineUnLogin'", LinearLayoutCompat.class);
    target.fragmentMineADLL = Utils.findRequiredViewAsType(source, R.id.fragmentMine_AD_LL, "field 'fragmentMineADLL'", MineLinearLayoutCompat.class);
    // Reused as a scratch holder: each clickable view is fetched once, then both cast into the
    // fragment field and stored in its *Clickable field.
    View view;
    // Find and cast are done as separate steps so the uncast View stays available for the listener
    // and for unbind.
    view = Utils.findRequiredView(source, R.id.fragmentMine_AD_ImageView, "field 'fragmentMineADImageView' and method 'onClick'");
    target.fragmentMineADImageView = Utils.castView(view, R.id.fragmentMine_AD_ImageView, "field 'fragmentMineADImageView'", ImageView.class);
    adImageViewClickable = view;
    // Every listener in this constructor calls the same target.onClick, so the fragment must tell
    // the views apart by the id of v. The debouncing base class drops a tap that arrives before
    // the previous tap's handling has finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound for reading only, with no listener, so taps on the nickname text reach nothing here.
    // The same holds for the views bound at fragmentMine_Top, fragmentMine_XuZhi, fragmentMine_IMI
    // and fragmentMine_LLF.
    target.fragmentMineNikeName = Utils.findRequiredViewAsType(source, R.id.fragmentMine_NikeName, "field 'fragmentMineNikeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragmentMine_exit, "field 'fragmentMineExit' and method 'onClick'");
    target.fragmentMineExit = Utils.castView(view, R.id.fragmentMine_exit, "field 'fragmentMineExit'", TextView.class);
    exitClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragmentMine_ZhuXiao, "field 'fragmentMineZhuXiao' and method 'onClick'");
    target.fragmentMineZhuXiao = Utils.castView(view, R.id.fragmentMine_ZhuXiao, "field 'fragmentMineZhuXiao'", TextView.class);
    zhuXiaoClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragmentMine_AD_OldPrice, "field 'fragmentMineADOldPrice' and method 'onClick'");
    target.fragmentMineADOldPrice = Utils.castView(view, R.id.fragmentMine_AD_OldPrice, "field 'fragmentMineADOldPrice'", TextView.class);
    adOldPriceClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragmentMine_AD_NewPrice, "field 'fragmentMineADNewPrice' and method 'onClick'");
    target.fragmentMineADNewPrice = Utils.castView(view, R.id.fragmentMine_AD_NewPrice, "field 'fragmentMineADNewPrice'", TextView.class);
    adNewPriceClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragmentMine_AD_LiveUp, "field 'fragmentMineADLiveUp' and method 'onClick'");
    target.fragmentMineADLiveUp = Utils.castView(view, R.id.fragmentMine_AD_LiveUp, "field 'fragmentMineADLiveUp'", LinearLayoutCompat.class);
    adLiveUpClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragmentMine_IMA, "field 'fragmentMineIMA' and method 'onClick'");
    target.fragmentMineIMA = Utils.castView(view, R.id.fragmentMine_IMA, "field 'fragmentMineIMA'", ImageView.class);
    imaClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only image with no click handling, unlike the IMA, IMB, IMC and IMD images around
    // it.
    target.fragmentMineTop = Utils.findRequiredViewAsType(source, R.id.fragmentMine_Top, "field 'fragmentMineTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fragmentMine_LLA, "field 'fragmentMineLLA' and method 'onClick'");
    target.fragmentMineLLA = Utils.castView(view, R.id.fragmentMine_LLA, "field 'fragmentMineLLA'", LinearLayoutCompat.class);
    llaClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragmentMine_IMB, "field 'fragmentMineIMB' and method 'onClick'");
    target.fragmentMineIMB = Utils.castView(view, R.id.fragmentMine_IMB, "field 'fragmentMineIMB'", ImageView.class);
    imbClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragmentMine_LLB, "field 'fragmentMineLLB' and method 'onClick'");
    target.fragmentMineLLB = Utils.castView(view, R.id.fragmentMine_LLB, "field 'fragmentMineLLB'", LinearLayoutCompat.class);
    llbClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragmentMine_IMC, "field 'fragmentMineIMC' and method 'onClick'");
    target.fragmentMineIMC = Utils.castView(view, R.id.fragmentMine_IMC, "field 'fragmentMineIMC'", ImageView.class);
    imcClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound without a listener, although the fragmentMine_XuZhiView layout further down does
    // receive one.
    target.fragmentMineXuZhi = Utils.findRequiredViewAsType(source, R.id.fragmentMine_XuZhi, "field 'fragmentMineXuZhi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fragmentMine_LLC, "field 'fragmentMineLLC' and method 'onClick'");
    target.fragmentMineLLC = Utils.castView(view, R.id.fragmentMine_LLC, "field 'fragmentMineLLC'", LinearLayoutCompat.class);
    llcClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragmentMine_IMD, "field 'fragmentMineIMD' and method 'onClick'");
    target.fragmentMineIMD = Utils.castView(view, R.id.fragmentMine_IMD, "field 'fragmentMineIMD'", ImageView.class);
    imdClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragmentMine_LLD, "field 'fragmentMineLLD' and method 'onClick'");
    target.fragmentMineLLD = Utils.castView(view, R.id.fragmentMine_LLD, "field 'fragmentMineLLD'", LinearLayoutCompat.class);
    lldClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragmentMine_XuZhiView, "field 'fragmentMineXuZhiView' and method 'onClick'");
    target.fragmentMineXuZhiView = Utils.castView(view, R.id.fragmentMine_XuZhiView, "field 'fragmentMineXuZhiView'", LinearLayoutCompat.class);
    xuZhiViewClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragmentMine_LLE, "field 'fragmentMineLLE' and method 'onClick'");
    target.fragmentMineLLE = Utils.castView(view, R.id.fragmentMine_LLE, "field 'fragmentMineLLE'", LinearLayoutCompat.class);
    lleClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain binding. Only the LLI container next to this image gets a click listener.
    target.fragmentMineIMI = Utils.findRequiredViewAsType(source, R.id.fragmentMine_IMI, "field 'fragmentMineIMI'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fragmentMine_LLI, "field 'fragmentMineLLI' and method 'onClick'");
    target.fragmentMineLLI = Utils.castView(view, R.id.fragmentMine_LLI, "field 'fragmentMineLLI'", LinearLayoutCompat.class);
    lliClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last lookup. Like the other no-listener bindings, LLF needs no *Clickable field and no
    // cleanup beyond nulling.
    target.fragmentMineLLF = Utils.findRequiredViewAsType(source, R.id.fragmentMine_LLF, "field 'fragmentMineLLF'", LinearLayoutCompat.class);
  }

  /**
   * Throws IllegalStateException on a second call. It clears the fragment fields first and the
   * listeners second; the listeners can still be removed in that order because they are reached
   * through this class's own fields.
   */
  @Override
  public void unbind() {
    // Copied into a local before this.target is nulled, so the rest of the method can still clear
    // the fragment's fields.
    FragmentMine target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, fragment code that reads any of these twenty-four fields gets null, so
    // view access must stop once unbinding has happened.
    target.fragmentMineUnLogin = null;
    target.fragmentMineADLL = null;
    target.fragmentMineADImageView = null;
    target.fragmentMineNikeName = null;
    target.fragmentMineExit = null;
    target.fragmentMineZhuXiao = null;
    target.fragmentMineADOldPrice = null;
    target.fragmentMineADNewPrice = null;
    target.fragmentMineADLiveUp = null;
    target.fragmentMineIMA = null;
    target.fragmentMineTop = null;
    target.fragmentMineLLA = null;
    target.fragmentMineIMB = null;
    target.fragmentMineLLB = null;
    target.fragmentMineIMC = null;
    target.fragmentMineXuZhi = null;
    target.fragmentMineLLC = null;
    target.fragmentMineIMD = null;
    target.fragmentMineLLD = null;
    target.fragmentMineXuZhiView = null;
    target.fragmentMineLLE = null;
    target.fragmentMineIMI = null;
    target.fragmentMineLLI = null;
    target.fragmentMineLLF = null;

    // Each anonymous listener captures target. Clearing the listeners means the views no longer
    // keep the fragment reachable through them.
    adImageViewClickable.setOnClickListener(null);
    adImageViewClickable = null;
    exitClickable.setOnClickListener(null);
    exitClickable = null;
    zhuXiaoClickable.setOnClickListener(null);
    zhuXiaoClickable = null;
    adOldPriceClickable.setOnClickListener(null);
    adOldPriceClickable = null;
    adNewPriceClickable.setOnClickListener(null);
    adNewPriceClickable = null;
    adLiveUpClickable.setOnClickListener(null);
    adLiveUpClickable = null;
    imaClickable.setOnClickListener(null);
    imaClickable = null;
    llaClickable.setOnClickListener(null);
    llaClickable = null;
    imbClickable.setOnClickListener(null);
    imbClickable = null;
    llbClickable.setOnClickListener(null);
    llbClickable = null;
    imcClickable.setOnClickListener(null);
    imcClickable = null;
    llcClickable.setOnClickListener(null);
    llcClickable = null;
    imdClickable.setOnClickListener(null);
    imdClickable = null;
    lldClickable.setOnClickListener(null);
    lldClickable = null;
    xuZhiViewClickable.setOnClickListener(null);
    xuZhiViewClickable = null;
    lleClickable.setOnClickListener(null);
    lleClickable = null;
    lliClickable.setOnClickListener(null);
    lliClickable = null;
  }
}
