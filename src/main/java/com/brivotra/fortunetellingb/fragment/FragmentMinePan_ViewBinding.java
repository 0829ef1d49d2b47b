/*
 * Wires a fragment's widgets to its fields and later releases them. The constructor gets the
 * fragment and the root View holding its widgets. It looks up each widget by resource id, checks
 * the widget's type, and stores it in a field of the fragment. unbind() then sets those same
 * fields back to null and drops the fragment. The only shared state is the target reference, which
 * works as a one-shot flag: it is set once in the constructor and cleared by the first unbind(),
 * so the fields are usable only between the two calls and unbind may run only once.
 */
package com.brivotra.fortunetellingb.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivotra.fortunetellingb.R;

/**
 * Implements Unbinder so the owner can hold this object by that interface and call unbind() when
 * its views go away, without knowing this concrete class.
 */
public class FragmentMinePan_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(), and null afterwards; that null is how a
   * repeated unbind() is detected.
   */
  private FragmentMinePan target;

  /**
   * source must contain a view for every id below. If a lookup finds nothing,
   * Utils.findRequiredViewAsType throws IllegalStateException and names the field from its third
   * argument. A layout missing even one of these widgets therefore fails here rather than at first
   * use. The same exception is thrown when a found view is not of the requested class.
   */
  public FragmentMinePan_ViewBinding(FragmentMinePan target, View source) {
    // Stored before the lookups. If a lookup throws, the caller never receives this object, and
    // any fields already assigned on the fragment stay assigned.
    this.target = target;

    // The class argument decides the cast. A view with this id that is neither a TextView nor a
    // subclass of one fails here, instead of causing a ClassCastException later at the point of
    // use.
    target.layoutMingPanName = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_Name, "field 'layoutMingPanName'", TextView.class);
    target.layoutMingPanBirthDay = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_BirthDay, "field 'layoutMingPanBirthDay'", TextView.class);
    // First of four ImageView bindings; apart from the two WebViews and the ProgressBar, every
    // other binding is a TextView.
    target.layoutMingPanMingPan = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_MingPan, "field 'layoutMingPanMingPan'", ImageView.class);
    // These 28 TextViews are named by a letter pair, with the first letter A to G and the second A
    // to D, so 7 × 4 = 28 ids. Each pair has its own id and field, so adding a pair needs a line
    // here and a matching reset in unbind().
    target.layoutMingPanLineAA = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_lineAA, "field 'layoutMingPanLineAA'", TextView.class);
    target.layoutMingPanLineAB = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_lineAB, "field 'layoutMingPanLineAB'", TextView.class);
    target.layoutMingPanLineAC = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_lineAC, "field 'layoutMingPanLineAC'", TextView.class);
    target.layoutMingPanLineAD = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_lineAD, "field 'layoutMingPanLineAD'", TextView.class);
    target.layoutMingPanLineBA = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_lineBA, "field 'layoutMingPanLineBA'", TextView.class);
    target.layoutMingPanLineBB = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_lineBB, "field 'layoutMingPanLineBB'", TextView.class);
    target.layoutMingPanLineBC = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_lineBC, "field 'layoutMingPanLineBC'", TextView.class);
    target.layoutMingPanLineBD = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_lineBD, "field 'layoutMingPanLineBD'", TextView.class);
    target.layoutMingPanLineCA = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_lineCA, "field 'layoutMingPanLineCA'", TextView.class);
    target.layoutMingPanLineCB = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_lineCB, "field 'layoutMingPanLineCB'", TextView.class);
    target.layoutMingPanLineCC = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_lineCC, "field 'layoutMingPanLineCC'", TextView.class);
    target.layoutMingPanLineCD = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_lineCD, "field 'layoutMingPanLineCD'", TextView.class);
    target.layoutMingPanLineDA = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_lineDA, "field 'layoutMingPanLineDA'", TextView.class);
    target.layoutMingPanLineDB = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_lineDB, "field 'layoutMingPanLineDB'", TextView.class);
    target.layoutMingPanLineDC = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_lineDC, "field 'layoutMingPanLineDC'", TextView.class);
    target.layoutMingPanLineDD = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_lineDD, "field 'layoutMingPanLineDD'", TextView.class);
    target.layoutMingPanLineEA = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_lineEA, "field 'layoutMingPanLineEA'", TextView.class);
    target.layoutMingPanLineEB = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_lineEB, "field 'layoutMingPanLineEB'", TextView.class);
    target.layoutMingPanLineEC = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_lineEC, "field 'layoutMingPanLineEC'", TextView.class);
    target.layoutMingPanLineED = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_lineED, "field 'layoutMingPanLineED'", TextView.class);
    target.layoutMingPanLineFA = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_lineFA, "field 'layoutMingPanLineFA'", TextView.class);
    target.layoutMingPanLineFB = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_lineFB, "field 'layoutMingPanLineFB'", TextView.class);
    target.layoutMingPanLineFC = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_lineFC, "field 'layoutMingPanLineFC'", TextView.class);
    target.layoutMingPanLineFD = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_lineFD, "field 'layoutMingPanLineFD'", TextView.class);
    target.layoutMingPanLineGA = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_lineGA, "field 'layoutMingPanLineGA'", TextView.class);
    target.layoutMingPanLineGB = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_lineGB, "field 'layoutMingPanLineGB'", TextView.class);
    target.layoutMingPanLineGC = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_lineGC, "field 'layoutMingPanLineGC'", TextView.class);
    target.layoutMingPanLineGD = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_lineGD, "field 'layoutMingPanLineGD'", TextView.class);
    // Second ImageView. It is followed by one TextView of its own and then the DaYunLine set.
    target.layoutMingPanDaYun = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_DaYun, "field 'layoutMingPanDaYun'", ImageView.class);
    target.layoutMingPanDaYunDay = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_DaYunDay, "field 'layoutMingPanDaYunDay'", TextView.class);
    // Here the DaYunLine fields use first letters A to C and second letters A to E. The F and G
    // entries for those three letters are bound further down, giving 3 × 7 = 21 fields in all.
    target.layoutMingPanDaYunLineAA = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_DaYunLineAA, "field 'layoutMingPanDaYunLineAA'", TextView.class);
    target.layoutMingPanDaYunLineAB = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_DaYunLineAB, "field 'layoutMingPanDaYunLineAB'", TextView.class);
    target.layoutMingPanDaYunLineAC = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_DaYunLineAC, "field 'layoutMingPanDaYunLineAC'", TextView.class);
    target.layoutMingPanDaYunLineAD = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_DaYunLineAD, "field 'layoutMingPanDaYunLineAD'", TextView.class);
    target.layoutMingPanDaYunLineAE = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_DaYunLineAE, "field 'layoutMingPanDaYunLineAE'", TextView.class);
    target.layoutMingPanDaYunLineBA = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_DaYunLineBA, "field 'layoutMingPanDaYunLineBA'", TextView.class);
    target.layoutMingPanDaYunLineBB = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_DaYunLineBB, "field 'layoutMingPanDaYunLineBB'", TextView.class);
    target.layoutMingPanDaYunLineBC = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_DaYunLineBC, "field 'layoutMingPanDaYunLineBC'", TextView.class);
    target.layoutMingPanDaYunLineBD = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_DaYunLineBD, "field 'layoutMingPanDaYunLineBD'", TextView.class);
    target.layoutMingPanDaYunLineBE = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_DaYunLineBE, "field 'layoutMingPanDaYunLineBE'", TextView.class);
    target.layoutMingPanDaYunLineCA = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_DaYunLineCA, "field 'layoutMingPanDaYunLineCA'", TextView.class);
    target.layoutMingPanDaYunLineCB = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_DaYunLineCB, "field 'layoutMingPanDaYunLineCB'", TextView.class);
    target.layoutMingPanDaYunLineCC = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_DaYunLineCC, "field 'layoutMingPanDaYunLineCC'", TextView.class);
    target.layoutMingPanDaYunLineCD = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_DaYunLineCD, "field 'layoutMingPanDaYunLineCD'", TextView.class);
    target.layoutMingPanDaYunLineCE = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_DaYunLineCE, "field 'layoutMingPanDaYunLineCE'", TextView.class);
    // Each of these two ImageViews is followed by a WebView. The WebViews are checked by type, so
    // the layout must declare them as WebView or a subclass.
    target.layoutMingPanJianPi = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_JianPi, "field 'layoutMingPanJianPi'", ImageView.class);
    target.layoutMingPanJianPiWeb = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_JianPiWeb, "field 'layoutMingPanJianPiWeb'", WebView.class);
    target.layoutMingPanFenXi = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_FenXi, "field 'layoutMingPanFenXi'", ImageView.class);
    target.layoutMingPanFenXiWeb = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_FenXiWeb, "field 'layoutMingPanFenXiWeb'", WebView.class);
    // The F and G entries of the DaYunLine set. Each lookup only reads source, so their position
    // after the WebViews has no effect on the result.
    target.layoutMingPanDaYunLineAF = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_DaYunLineAF, "field 'layoutMingPanDaYunLineAF'", TextView.class);
    target.layoutMingPanDaYunLineAG = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_DaYunLineAG, "field 'layoutMingPanDaYunLineAG'", TextView.class);
    target.layoutMingPanDaYunLineBF = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_DaYunLineBF, "field 'layoutMingPanDaYunLineBF'", TextView.class);
    target.layoutMingPanDaYunLineBG = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_DaYunLineBG, "field 'layoutMingPanDaYunLineBG'", TextView.class);
    target.layoutMingPanDaYunLineCF = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_DaYunLineCF, "field 'layoutMingPanDaYunLineCF'", TextView.class);
    target.layoutMingPanDaYunLineCG = Utils.findRequiredViewAsType(source, R.id.layoutMingPan_DaYunLineCG, "field 'layoutMingPanDaYunLineCG'", TextView.class);
    // Last of the 59 bindings. Its id has a different prefix from the rest, but it is still looked
    // up in the same source view, so it must exist there too.
    target.fragmentHeHunProgressBar = Utils.findRequiredViewAsType(source, R.id.fragmentHeHun_ProgressBar, "field 'fragmentHeHunProgressBar'", ProgressBar.class);
  }

  /**
   * Called once by the owner when the bound views are no longer in use; a second call throws.
   */
  @Override
  public void unbind() {
    // Copied into a local so the field can be cleared first while the rest of the method still
    // reaches the fragment.
    FragmentMinePan target = this.target;
    // Only reachable on a second call, because the constructor always stores a target and only the
    // line below sets it to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets, so any later call stops at the check above instead of repeating
    // the work.
    this.target = null;

    // Resets each of the 59 fields set in the constructor, in the same order, so the fragment
    // keeps no references to these views. Code that reads these fields after this point sees null
    // and must allow for it.
    target.layoutMingPanName = null;
    target.layoutMingPanBirthDay = null;
    target.layoutMingPanMingPan = null;
    target.layoutMingPanLineAA = null;
    target.layoutMingPanLineAB = null;
    target.layoutMingPanLineAC = null;
    target.layoutMingPanLineAD = null;
    target.layoutMingPanLineBA = null;
    target.layoutMingPanLineBB = null;
    target.layoutMingPanLineBC = null;
    target.layoutMingPanLineBD = null;
    target.layoutMingPanLineCA = null;
    target.layoutMingPanLineCB = null;
    target.layoutMingPanLineCC = null;
    target.layoutMingPanLineCD = null;
    target.layoutMingPanLineDA = null;
    target.layoutMingPanLineDB = null;
    target.layoutMingPanLineDC = null;
    target.layoutMingPanLineDD = null;
    target.layoutMingPanLineEA = null;
    target.layoutMingPanLineEB = null;
    target.layoutMingPanLineEC = null;
    target.layoutMingPanLineED = null;
    target.layoutMingPanLineFA = null;
    target.layoutMingPanLineFB = null;
    target.layoutMingPanLineFC = null;
    target.layoutMingPanLineFD = null;
    target.layoutMingPanLineGA = null;
    target.layoutMingPanLineGB = null;
    target.layoutMingPanLineGC = null;
    target.layoutMingPanLineGD = null;
    // Same reset as the others; the ImageView's drawable and state are left untouched, only the
    // field is cleared.
    target.layoutMingPanDaYun = null;
    target.layoutMingPanDaYunDay = null;
    target.layoutMingPanDaYunLineAA = null;
    target.layoutMingPanDaYunLineAB = null;
    target.layoutMingPanDaYunLineAC = null;
    target.layoutMingPanDaYunLineAD = null;
    target.layoutMingPanDaYunLineAE = null;
    target.layoutMingPanDaYunLineBA = null;
    target.layoutMingPanDaYunLineBB = null;
    target.layoutMingPanDaYunLineBC = null;
    target.layoutMingPanDaYunLineBD = null;
    target.layoutMingPanDaYunLineBE = null;
    target.layoutMingPanDaYunLineCA = null;
    target.layoutMingPanDaYunLineCB = null;
    target.layoutMingPanDaYunLineCC = null;
    target.layoutMingPanDaYunLineCD = null;
    target.layoutMingPanDaYunLineCE = null;
    target.layoutMingPanJianPi = null;
    // Only the field is cleared here; the WebView itself is not stopped, detached or destroyed by
    // this method.
    target.layoutMingPanJianPiWeb = null;
    target.layoutMingPanFenXi = null;
    target.layoutMingPanFenXiWeb = null;
    target.layoutMingPanDaYunLineAF = null;
    target.layoutMingPanDaYunLineAG = null;
    target.layoutMingPanDaYunLineBF = null;
    target.layoutMingPanDaYunLineBG = null;
    target.layoutMingPanDaYunLineCF = null;
    target.layoutMingPanDaYunLineCG = null;
    // Matches the last lookup in the constructor. A binding added there needs a matching reset
    // here, or the fragment keeps that view after unbind().
    target.fragmentHeHunProgressBar = null;
  }
}
