/*
 * Connects ActivityMasterWeChat's fields to its layout views and routes taps on the commit view to
 * the activity's onClick, which takes no arguments. The constructor finds and type-checks five
 * views. unbind clears them and the listener, and throws if it is called a second time.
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

public class ActivityMasterWeChat_ViewBinding implements Unbinder {
    private ActivityMasterWeChat target;

    /**
     * Only the commit view gets a listener, so this is the single reference unbind must detach.
     */
    private View view2131296377;

    public ActivityMasterWeChat_ViewBinding(ActivityMasterWeChat target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivityMasterWeChat_ViewBinding(final ActivityMasterWeChat target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.activityMasterWeChat_Toolbar, "field 'activityMasterWeChatToolbar'");
        target.activityMasterWeChatToolbar = Utils.castView(view, R.id.activityMasterWeChat_Toolbar, "field 'activityMasterWeChatToolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.activityMasterWeChat_Back, "field 'activityMasterWeChatBack'");
        target.activityMasterWeChatBack = Utils.castView(view, R.id.activityMasterWeChat_Back, "field 'activityMasterWeChatBack'", ImageView.class);
        // This id has no underscore, unlike the other ids here; the lookup must match the R.id
        // name exactly as the layout declares it.
        view = Utils.findRequiredView(source, R.id.activityMasterWeChatErWeiMa, "field 'activityMasterWeChatErWeiMa'");
        target.activityMasterWeChatErWeiMa = Utils.castView(view, R.id.activityMasterWeChatErWeiMa, "field 'activityMasterWeChatErWeiMa'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.activityMasterWeChat_WeChatID, "field 'activityMasterWeChatWeChatID'");
        target.activityMasterWeChatWeChatID = Utils.castView(view, R.id.activityMasterWeChat_WeChatID, "field 'activityMasterWeChatWeChatID'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activityMasterWeChat_Commit, "field 'activityMasterWeChatCommit' and method 'onClick'");
        target.activityMasterWeChatCommit = Utils.castView(view, R.id.activityMasterWeChat_Commit, "field 'activityMasterWeChatCommit'", TextView.class);
        view2131296377 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on, because the activity's handler takes no
                // arguments and serves only this view.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        ActivityMasterWeChat target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before clearing the fields means any later call hits the check above and
        // throws.
        this.target = null;

        target.activityMasterWeChatToolbar = null;
        target.activityMasterWeChatBack = null;
        target.activityMasterWeChatErWeiMa = null;
        target.activityMasterWeChatWeChatID = null;
        target.activityMasterWeChatCommit = null;

        view2131296377.setOnClickListener(null);
        view2131296377 = null;
    }
}
