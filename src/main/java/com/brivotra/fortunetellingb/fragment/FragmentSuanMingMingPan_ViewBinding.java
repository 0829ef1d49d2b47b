/*
 * Connects a FragmentSuanMingMingPan's view fields to the views in an inflated layout, then
 * disconnects them again. The constructor looks up each view by resource id under the given root
 * and stores it, cast to the expected class, straight into the fragment's fields. unbind later
 * sets those same fields to null and drops the fragment reference. The constructor must run before
 * the fragment reads any of these fields. Each instance can be unbound only once, because a second
 * call finds the reference already cleared and throws.
 */
package com.brivotra.fortunetellingb.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivotra.fortunetellingb.R;

/**
 * Implements Unbinder so the owner can release every bound view through one call without knowing
 * which fields exist; one instance serves exactly one fragment.
 */
public class FragmentSuanMingMingPan_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; null is the only marker that this binding was
   * already released.
   */
  private FragmentSuanMingMingPan target;

  /**
   * source is the root view that contains the layout. Each ButterKnife findRequiredViewAsType call
   * finds a view by id and casts it to the given class, and throws if the id is absent or the view
   * has another class. A broken layout therefore fails here, in the constructor, rather than later
   * when the fragment uses the field.
   */
  public FragmentSuanMingMingPan_ViewBinding(FragmentSuanMingMingPan target, View source) {
    // Stored before any lookup so that unbind has the fragment to clear even if it is the only
    // thing called afterwards.
    this.target = target;

    // The quoted "field '...'" text is used only in the exception message when the lookup fails,
    // so it should match the field name it describes.
    target.layoutSuanMingMingPanName = Utils.findRequiredViewAsType(source, R.id.layoutSuanMingMingPan_Name, "field 'layoutSuanMingMingPanName'", TextView.class);
    // Bound as a ProgressBar, not a TextView; if the layout element under this id is of another
    // class, the cast fails during binding.
    target.fragmentSuanMingMingPanProgressBar = Utils.findRequiredViewAsType(source, R.id.fragmentSuanMingMingPan_ProgressBar, "field 'fragmentSuanMingMingPanProgressBar'", ProgressBar.class);
    target.layoutSuanMingMingPanGender = Utils.findRequiredViewAsType(source, R.id.layoutSuanMingMingPan_Gender, "field 'layoutSuanMingMingPanGender'", TextView.class);
    target.layoutSuanMingMingPanBirthDay = Utils.findRequiredViewAsType(source, R.id.layoutSuanMingMingPan_BirthDay, "field 'layoutSuanMingMingPanBirthDay'", TextView.class);
    // The line views lineAA through lineGD combine the letters A to G with A to D, 28 fields in
    // all, each bound the same way. Adding or removing one needs a matching id in the layout, a
    // line here and a line in unbind.
    target.layoutSuanMingMingPanLineAA = Utils.findRequiredViewAsType(source, R.id.layoutSuanMingMingPan_lineAA, "field 'layoutSuanMingMingPanLineAA'", TextView.class);
    target.layoutSuanMingMingPanLineAB = Utils.findRequiredViewAsType(source, R.id.layoutSuanMingMingPan_lineAB, "field 'layoutSuanMingMingPanLineAB'", TextView.class);
    target.layoutSuanMingMingPanLineAC = Utils.findRequiredViewAsType(source, R.id.layoutSuanMingMingPan_lineAC, "field 'layoutSuanMingMingPanLineAC'", TextView.class);
    target.layoutSuanMingMingPanLineAD = Utils.findRequiredViewAsType(source, R.id.layoutSuanMingMingPan_lineAD, "field 'layoutSuanMingMingPanLineAD'", TextView.class);
    target.layoutSuanMingMingPanLineBA = Utils.findRequiredViewAsType(source, R.id.layoutSuanMingMingPan_lineBA, "field 'layoutSuanMingMingPanLineBA'", TextView.class);
    target.layoutSuanMingMingPanLineBB = Utils.findRequiredViewAsType(source, R.id.layoutSuanMingMingPan_lineBB, "field 'layoutSuanMingMingPanLineBB'", TextView.class);
    target.layoutSuanMingMingPanLineBC = Utils.findRequiredViewAsType(source, R.id.layoutSuanMingMingPan_lineBC, "field 'layoutSuanMingMingPanLineBC'", TextView.class);
    target.layoutSuanMingMingPanLineBD = Utils.findRequiredViewAsType(source, R.id.layoutSuanMingMingPan_lineBD, "field 'layoutSuanMingMingPanLineBD'", TextView.class);
    target.layoutSuanMingMingPanLineCA = Utils.findRequiredViewAsType(source, R.id.layoutSuanMingMingPan_lineCA, "field 'layoutSuanMingMingPanLineCA'", TextView.class);
    target.layoutSuanMingMingPanLineCB = Utils.findRequiredViewAsType(source, R.id.layoutSuanMingMingPan_lineCB, "field 'layoutSuanMingMingPanLineCB'", TextView.class);
    target.layoutSuanMingMingPanLineCC = Utils.findRequiredViewAsType(source, R.id.layoutSuanMingMingPan_lineCC, "field 'layoutSuanMingMingPanLineCC'", TextView.class);
    target.layoutSuanMingMingPanLineCD = Utils.findRequiredViewAsType(source, R.id.layoutSuanMingMingPan_lineCD, "field 'layoutSuanMingMingPanLineCD'", TextView.class);
    target.layoutSuanMingMingPanLineDA = Utils.findRequiredViewAsType(source, R.id.layoutSuanMingMingPan_lineDA, "field 'layoutSuanMingMingPanLineDA'", TextView.class);
    target.layoutSuanMingMingPanLineDB = Utils.findRequiredViewAsType(source, R.id.layoutSuanMingMingPan_lineDB, "field 'layoutSuanMingMingPanLineDB'", TextView.class);
    target.layoutSuanMingMingPanLineDC = Utils.findRequiredViewAsType(source, R.id.layoutSuanMingMingPan_lineDC, "field 'layoutSuanMingMingPanLineDC'", TextView.class);
    target.layoutSuanMingMingPanLineDD = Utils.findRequiredViewAsType(source, R.id.layoutSuanMingMingPan_lineDD, "field 'layoutSuanMingMingPanLineDD'", TextView.class);
    target.layoutSuanMingMingPanLineEA = Utils.findRequiredViewAsType(source, R.id.layoutSuanMingMingPan_lineEA, "field 'layoutSuanMingMingPanLineEA'", TextView.class);
    target.layoutSuanMingMingPanLineEB = Utils.findRequiredViewAsType(source, R.id.layoutSuanMingMingPan_lineEB, "field 'layoutSuanMingMingPanLineEB'", TextView.class);
    target.layoutSuanMingMingPanLineEC = Utils.findRequiredViewAsType(source, R.id.layoutSuanMingMingPan_lineEC, "field 'layoutSuanMingMingPanLineEC'", TextView.class);
    target.layoutSuanMingMingPanLineED = Utils.findRequiredViewAsType(source, R.id.layoutSuanMingMingPan_lineED, "field 'layoutSuanMingMingPanLineED'", TextView.class);
    target.layoutSuanMingMingPanLineFA = Utils.findRequiredViewAsType(source, R.id.layoutSuanMingMingPan_lineFA, "field 'layoutSuanMingMingPanLineFA'", TextView.class);
    target.layoutSuanMingMingPanLineFB = Utils.findRequiredViewAsType(source, R.id.layoutSuanMingMingPan_lineFB, "field 'layoutSuanMingMingPanLineFB'", TextView.class);
    target.layoutSuanMingMingPanLineFC = Utils.findRequiredViewAsType(source, R.id.layoutSuanMingMingPan_lineFC, "field 'layoutSuanMingMingPanLineFC'", TextView.class);
    target.layoutSuanMingMingPanLineFD = Utils.findRequiredViewAsType(source, R.id.layoutSuanMingMingPan_lineFD, "field 'layoutSuanMingMingPanLineFD'", TextView.class);
    target.layoutSuanMingMingPanLineGA = Utils.findRequiredViewAsType(source, R.id.layoutSuanMingMingPan_lineGA, "field 'layoutSuanMingMingPanLineGA'", TextView.class);
    target.layoutSuanMingMingPanLineGB = Utils.findRequiredViewAsType(source, R.id.layoutSuanMingMingPan_lineGB, "field 'layoutSuanMingMingPanLineGB'", TextView.class);
    target.layoutSuanMingMingPanLineGC = Utils.findRequiredViewAsType(source, R.id.layoutSuanMingMingPan_lineGC, "field 'layoutSuanMingMingPanLineGC'", TextView.class);
    target.layoutSuanMingMingPanLineGD = Utils.findRequiredViewAsType(source, R.id.layoutSuanMingMingPan_lineGD, "field 'layoutSuanMingMingPanLineGD'", TextView.class);
    // The remaining single text views are bound with the same pattern; each field name must exist
    // on the fragment and be visible from this package, since it is assigned directly.
    target.layoutSuanMingMingPanRiZhu = Utils.findRequiredViewAsType(source, R.id.layoutSuanMingMingPan_RiZhu, "field 'layoutSuanMingMingPanRiZhu'", TextView.class);
    target.layoutSuanMingMingPanQiangShi = Utils.findRequiredViewAsType(source, R.id.layoutSuanMingMingPan_QiangShi, "field 'layoutSuanMingMingPanQiangShi'", TextView.class);
    target.layoutSuanMingMingPanGeJu = Utils.findRequiredViewAsType(source, R.id.layoutSuanMingMingPan_GeJu, "field 'layoutSuanMingMingPanGeJu'", TextView.class);
    target.layoutSuanMingMingPanYongShen = Utils.findRequiredViewAsType(source, R.id.layoutSuanMingMingPan_YongShen, "field 'layoutSuanMingMingPanYongShen'", TextView.class);
    // Jin, Mu, Shui, Huo and Tu are five separate TextViews, each with its own id, bound one after
    // another.
    target.layoutSuanMingMingPanJin = Utils.findRequiredViewAsType(source, R.id.layoutSuanMingMingPan_Jin, "field 'layoutSuanMingMingPanJin'", TextView.class);
    target.layoutSuanMingMingPanMu = Utils.findRequiredViewAsType(source, R.id.layoutSuanMingMingPan_Mu, "field 'layoutSuanMingMingPanMu'", TextView.class);
    target.layoutSuanMingMingPanShui = Utils.findRequiredViewAsType(source, R.id.layoutSuanMingMingPan_Shui, "field 'layoutSuanMingMingPanShui'", TextView.class);
    target.layoutSuanMingMingPanHuo = Utils.findRequiredViewAsType(source, R.id.layoutSuanMingMingPan_Huo, "field 'layoutSuanMingMingPanHuo'", TextView.class);
    target.layoutSuanMingMingPanTu = Utils.findRequiredViewAsType(source, R.id.layoutSuanMingMingPan_Tu, "field 'layoutSuanMingMingPanTu'", TextView.class);
    target.layoutSuanMingMingPanJiaoYunShiJian = Utils.findRequiredViewAsType(source, R.id.layoutSuanMingMingPan_JiaoYunShiJian, "field 'layoutSuanMingMingPanJiaoYunShiJian'", TextView.class);
    // These two RecyclerView ids carry an "activitySuanMing" prefix, yet they must still be found
    // under this fragment's source view; a layout without them makes construction throw.
    target.activitySuanMingLiuNianRecyclerView = Utils.findRequiredViewAsType(source, R.id.activitySuanMingLiuNian_RecyclerView, "field 'activitySuanMingLiuNianRecyclerView'", RecyclerView.class);
    target.activitySuanMingDaYunRecyclerView = Utils.findRequiredViewAsType(source, R.id.activitySuanMingDaYun_RecyclerView, "field 'activitySuanMingDaYunRecyclerView'", RecyclerView.class);
  }

  /**
   * Releases the view references so the fragment object no longer holds views after its view
   * hierarchy is gone; fragment code that reads these fields afterwards gets null.
   */
  @Override
  public void unbind() {
    // A local copy is taken because this.target is nulled before the fields are cleared, and the
    // clearing still needs the fragment.
    FragmentSuanMingMingPan target = this.target;
    // Calling unbind a second time reaches this line with a null reference and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that any later unbind call is rejected by the check above.
    this.target = null;

    // Every field assigned in the constructor is reset here, in the same order; a field bound
    // there but missing here would keep its view alive.
    target.layoutSuanMingMingPanName = null;
    target.fragmentSuanMingMingPanProgressBar = null;
    target.layoutSuanMingMingPanGender = null;
    target.layoutSuanMingMingPanBirthDay = null;
    target.layoutSuanMingMingPanLineAA = null;
    target.layoutSuanMingMingPanLineAB = null;
    target.layoutSuanMingMingPanLineAC = null;
    target.layoutSuanMingMingPanLineAD = null;
    target.layoutSuanMingMingPanLineBA = null;
    target.layoutSuanMingMingPanLineBB = null;
    target.layoutSuanMingMingPanLineBC = null;
    target.layoutSuanMingMingPanLineBD = null;
    target.layoutSuanMingMingPanLineCA = null;
    target.layoutSuanMingMingPanLineCB = null;
    target.layoutSuanMingMingPanLineCC = null;
    target.layoutSuanMingMingPanLineCD = null;
    target.layoutSuanMingMingPanLineDA = null;
    target.layoutSuanMingMingPanLineDB = null;
    target.layoutSuanMingMingPanLineDC = null;
    target.layoutSuanMingMingPanLineDD = null;
    target.layoutSuanMingMingPanLineEA = null;
    target.layoutSuanMingMingPanLineEB = null;
    target.layoutSuanMingMingPanLineEC = null;
    target.layoutSuanMingMingPanLineED = null;
    target.layoutSuanMingMingPanLineFA = null;
    target.layoutSuanMingMingPanLineFB = null;
    target.layoutSuanMingMingPanLineFC = null;
    target.layoutSuanMingMingPanLineFD = null;
    target.layoutSuanMingMingPanLineGA = null;
    target.layoutSuanMingMingPanLineGB = null;
    target.layoutSuanMingMingPanLineGC = null;
    target.layoutSuanMingMingPanLineGD = null;
    target.layoutSuanMingMingPanRiZhu = null;
    target.layoutSuanMingMingPanQiangShi = null;
    target.layoutSuanMingMingPanGeJu = null;
    target.layoutSuanMingMingPanYongShen = null;
    target.layoutSuanMingMingPanJin = null;
    target.layoutSuanMingMingPanMu = null;
    target.layoutSuanMingMingPanShui = null;
    target.layoutSuanMingMingPanHuo = null;
    target.layoutSuanMingMingPanTu = null;
    target.layoutSuanMingMingPanJiaoYunShiJian = null;
    // The two RecyclerViews are cleared as well, so their adapters, reached through the views, are
    // no longer held through these fields.
    target.activitySuanMingLiuNianRecyclerView = null;
    target.activitySuanMingDaYunRecyclerView = null;
  }
}
