/*
 * Connects FragmentHeHunFenXi to its layout. The constructor looks up each annotated view by id in
 * the source view, checks its class, and stores it in the fragment's field. It also routes clicks
 * on the master layout to the fragment's onClick through a debouncing listener. unbind reverses
 * this by nulling every field and detaching the listener, and it may run only once per binding.
 */
package com.brivotra.fortunetellingb.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlhratingbar_lib.XLHRatingBar;
import com.brivotra.fortunetellingb.R;
import com.brivotra.fortunetellingb.view.MineLinearLayoutCompat;

public class FragmentHeHunFenXi_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to detect a repeated call.
     */
    private FragmentHeHunFenXi target;

    /**
     * Held separately so unbind can detach the click listener after the fragment's field has been
     * nulled.
     */
    private View layoutFenXiMasterView;

    public FragmentHeHunFenXi_ViewBinding(final FragmentHeHunFenXi target, View source) {
        this.target = target;

        // Each lookup fails with the quoted description if the id is missing from source or the
        // view is not of the given class.
        target.layoutFenXiManName = Utils.findRequiredViewAsType(source, R.id.layoutFenXi_ManName, "field 'layoutFenXiManName'", TextView.class);
        target.fragmentFenXiProgressBar = Utils.findRequiredViewAsType(source, R.id.fragmentFenXi_ProgressBar, "field 'fragmentFenXiProgressBar'", ProgressBar.class);
        target.layoutFenXiManBirthDay = Utils.findRequiredViewAsType(source, R.id.layoutFenXi_ManBirthDay, "field 'layoutFenXiManBirthDay'", TextView.class);
        target.layoutFenXiWoManName = Utils.findRequiredViewAsType(source, R.id.layoutFenXi_WoManName, "field 'layoutFenXiWoManName'", TextView.class);
        target.layoutFenXiWoManBirthDay = Utils.findRequiredViewAsType(source, R.id.layoutFenXi_WoManBirthDay, "field 'layoutFenXiWoManBirthDay'", TextView.class);
        target.layoutFenXiLineA = Utils.findRequiredViewAsType(source, R.id.layoutFenXi_LineA, "field 'layoutFenXiLineA'", TextView.class);
        target.layoutFenXiStarA = Utils.findRequiredViewAsType(source, R.id.layoutFenXi_StarA, "field 'layoutFenXiStarA'", XLHRatingBar.class);
        target.layoutFenXiLineB = Utils.findRequiredViewAsType(source, R.id.layoutFenXi_LineB, "field 'layoutFenXiLineB'", TextView.class);
        target.layoutFenXiStarB = Utils.findRequiredViewAsType(source, R.id.layoutFenXi_StarB, "field 'layoutFenXiStarB'", XLHRatingBar.class);
        target.layoutFenXiLineC = Utils.findRequiredViewAsType(source, R.id.layoutFenXi_LineC, "field 'layoutFenXiLineC'", TextView.class);
        target.layoutFenXiStarC = Utils.findRequiredViewAsType(source, R.id.layoutFenXi_StarC, "field 'layoutFenXiStarC'", XLHRatingBar.class);
        target.layoutFenXiLineD = Utils.findRequiredViewAsType(source, R.id.layoutFenXi_LineD, "field 'layoutFenXiLineD'", TextView.class);
        target.layoutFenXiStarD = Utils.findRequiredViewAsType(source, R.id.layoutFenXi_StarD, "field 'layoutFenXiStarD'", XLHRatingBar.class);
        target.layoutFenXiSummary = Utils.findRequiredViewAsType(source, R.id.layoutFenXi_Summary, "field 'layoutFenXiSummary'", TextView.class);
        target.layoutFenXiDescA = Utils.findRequiredViewAsType(source, R.id.layoutFenXi_DescA, "field 'layoutFenXiDescA'", TextView.class);
        target.layoutFenXiDescB = Utils.findRequiredViewAsType(source, R.id.layoutFenXi_DescB, "field 'layoutFenXiDescB'", TextView.class);
        target.layoutFenXiDescC = Utils.findRequiredViewAsType(source, R.id.layoutFenXi_DescC, "field 'layoutFenXiDescC'", TextView.class);
        target.layoutFenXiDescD = Utils.findRequiredViewAsType(source, R.id.layoutFenXi_DescD, "field 'layoutFenXiDescD'", TextView.class);
        // Looked up as a plain View first so the same instance can be cast for the field and also
        // receive the listener.
        View view = Utils.findRequiredView(source, R.id.layoutFenXi_Master, "field 'layoutFenXiMaster' and method 'onClick'");
        target.layoutFenXiMaster = Utils.castView(view, R.id.layoutFenXi_Master, "field 'layoutFenXiMaster'", MineLinearLayoutCompat.class);
        layoutFenXiMasterView = view;
        // The debouncing listener drops a click that follows another too closely, then forwards
        // the view to the fragment's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        FragmentHeHunFenXi target = this.target;
        // Copying and clearing target first makes a second unbind fail fast instead of nulling
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the fragment from holding views after its view is destroyed.
        target.layoutFenXiManName = null;
        target.fragmentFenXiProgressBar = null;
        target.layoutFenXiManBirthDay = null;
        target.layoutFenXiWoManName = null;
        target.layoutFenXiWoManBirthDay = null;
        target.layoutFenXiLineA = null;
        target.layoutFenXiStarA = null;
        target.layoutFenXiLineB = null;
        target.layoutFenXiStarB = null;
        target.layoutFenXiLineC = null;
        target.layoutFenXiStarC = null;
        target.layoutFenXiLineD = null;
        target.layoutFenXiStarD = null;
        target.layoutFenXiSummary = null;
        target.layoutFenXiDescA = null;
        target.layoutFenXiDescB = null;
        target.layoutFenXiDescC = null;
        target.layoutFenXiDescD = null;
        target.layoutFenXiMaster = null;

        // Removing the listener drops the anonymous class's reference to the fragment held by the
        // view.
        layoutFenXiMasterView.setOnClickListener(null);
        layoutFenXiMasterView = null;
    }
}
