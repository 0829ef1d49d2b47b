/*
 * Connects ActivityMasterMobbile's annotated fields and click handler to the views of its layout,
 * and later releases them. The constructor looks up each id in a source view (the window's decor
 * view by default), casts it to the field's type and stores it on the target. The submit and
 * contact-number views also get click listeners that forward to target.onClick. unbind reverses
 * this and may run only once.
 */
package com.brivotra.fortunetellingb.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivotra.fortunetellingb.R;

public class ActivityMasterMobbile_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already released.
     */
    private ActivityMasterMobbile target;

    /**
     * Kept so unbind can detach the submit view's listener.
     */
    private View view2131296370;
    /**
     * Kept so unbind can detach the contact-number view's listener.
     */
    private View view2131296374;

    public ActivityMasterMobbile_ViewBinding(ActivityMasterMobbile target) {
        // Uses the decor view so lookups cover the whole window; the layout must already be set,
        // as setContentView in onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityMasterMobbile_ViewBinding(final ActivityMasterMobbile target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description if the id is not in the hierarchy,
        // and castView throws if the view is not the field's type, so a layout mismatch fails at
        // bind time rather than later.
        view = Utils.findRequiredView(source, R.id.activityMasterMobbile_Toolbar, "field 'activityMasterMobbileToolbar'");
        target.activityMasterMobbileToolbar = Utils.castView(view, R.id.activityMasterMobbile_Toolbar, "field 'activityMasterMobbileToolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.activityMasterMobbile_Back, "field 'activityMasterMobbileBack'");
        target.activityMasterMobbileBack = Utils.castView(view, R.id.activityMasterMobbile_Back, "field 'activityMasterMobbileBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.activityMasterMobbile_SuccessTEXT, "field 'activityMasterMobbileSuccessTEXT'");
        target.activityMasterMobbileSuccessTEXT = Utils.castView(view, R.id.activityMasterMobbile_SuccessTEXT, "field 'activityMasterMobbileSuccessTEXT'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activityMasterMobbile_SuccessIMG, "field 'activityMasterMobbileSuccessIMG'");
        target.activityMasterMobbileSuccessIMG = Utils.castView(view, R.id.activityMasterMobbile_SuccessIMG, "field 'activityMasterMobbileSuccessIMG'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.activityMasterMobbile_Num, "field 'activityMasterMobbileNum'");
        target.activityMasterMobbileNum = Utils.castView(view, R.id.activityMasterMobbile_Num, "field 'activityMasterMobbileNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activityMasterMobbile_EditMobbile, "field 'activityMasterMobbileEditMobbile'");
        target.activityMasterMobbileEditMobbile = Utils.castView(view, R.id.activityMasterMobbile_EditMobbile, "field 'activityMasterMobbileEditMobbile'", EditText.class);
        view = Utils.findRequiredView(source, R.id.activityMasterMobbile_SubMit, "field 'activityMasterMobbileSubMit' and method 'onClick'");
        target.activityMasterMobbileSubMit = Utils.castView(view, R.id.activityMasterMobbile_SubMit, "field 'activityMasterMobbileSubMit'", TextView.class);
        view2131296370 = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
        // handled the previous one. Both listeners pass the view on so onClick can switch on its
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activityMasterMobbile_WeChatNum, "field 'activityMasterMobbileWeChatNum' and method 'onClick'");
        target.activityMasterMobbileWeChatNum = Utils.castView(view, R.id.activityMasterMobbile_WeChatNum, "field 'activityMasterMobbileWeChatNum'", TextView.class);
        view2131296374 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activityMasterMobbile_ErWeiMa, "field 'activityMasterMobbileErWeiMa'");
        target.activityMasterMobbileErWeiMa = Utils.castView(view, R.id.activityMasterMobbile_ErWeiMa, "field 'activityMasterMobbileErWeiMa'", ImageView.class);
    }

    @Override
    public void unbind() {
        ActivityMasterMobbile target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.activityMasterMobbileToolbar = null;
        target.activityMasterMobbileBack = null;
        target.activityMasterMobbileSuccessTEXT = null;
        target.activityMasterMobbileSuccessIMG = null;
        target.activityMasterMobbileNum = null;
        target.activityMasterMobbileEditMobbile = null;
        target.activityMasterMobbileSubMit = null;
        target.activityMasterMobbileWeChatNum = null;
        target.activityMasterMobbileErWeiMa = null;

        // Listeners are removed so the views no longer hold a reference back to the activity.
        view2131296370.setOnClickListener(null);
        view2131296370 = null;
        view2131296374.setOnClickListener(null);
        view2131296374 = null;
    }
}
