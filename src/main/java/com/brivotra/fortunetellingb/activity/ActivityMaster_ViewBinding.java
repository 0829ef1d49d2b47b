/*
 * Connects ActivityMaster's fields to its layout: a toolbar, price and text labels, two progress
 * bars, two pay containers and the isVIP and noVIP containers. The constructor looks up each id in
 * the source view, checks its type and assigns it. The two pay containers also get listeners that
 * forward the tapped view to target.onClick, which tells them apart by id. unbind nulls all
 * fifteen fields, detaches both listeners, and throws if it is called twice.
 */
package com.brivotra.fortunetellingb.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivotra.fortunetellingb.R;

public class ActivityMaster_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; it also serves as the flag that the bindings are
     * still live.
     */
    private ActivityMaster target;

    /**
     * Holds the PayZhiFuBao container so unbind can detach its listener.
     */
    private View view2131296383;
    /**
     * Holds the PayWeChat container so unbind can detach its listener.
     */
    private View view2131296382;

    public ActivityMaster_ViewBinding(ActivityMaster target) {
        // This form binds against the whole window's decor view, so setContentView must have run
        // first.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityMaster_ViewBinding(final ActivityMaster target, View source) {
        this.target = target;

        View view;
        // Every lookup is required: a missing id or the wrong view class throws with the quoted
        // field description, so a layout edit that drops or retypes a view fails here.
        view = Utils.findRequiredView(source, R.id.activityMaster_Toolbar, "field 'activityMasterToolbar'");
        target.activityMasterToolbar = Utils.castView(view, R.id.activityMaster_Toolbar, "field 'activityMasterToolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.activityMaster_BackTop, "field 'activityMasterBackTop'");
        target.activityMasterBackTop = Utils.castView(view, R.id.activityMaster_BackTop, "field 'activityMasterBackTop'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.activityMaster_PriceYuan, "field 'activityMasterPriceYuan'");
        target.activityMasterPriceYuan = Utils.castView(view, R.id.activityMaster_PriceYuan, "field 'activityMasterPriceYuan'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activityMaster_ToolbarText, "field 'activityMasterToolbarText'");
        target.activityMasterToolbarText = Utils.castView(view, R.id.activityMaster_ToolbarText, "field 'activityMasterToolbarText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activityMaster_RandomA, "field 'activityMasterRandomA'");
        target.activityMasterRandomA = Utils.castView(view, R.id.activityMaster_RandomA, "field 'activityMasterRandomA'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activityMaster_RandomB, "field 'activityMasterRandomB'");
        target.activityMasterRandomB = Utils.castView(view, R.id.activityMaster_RandomB, "field 'activityMasterRandomB'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activityMaster_PriceXian, "field 'activityMasterPriceXian'");
        target.activityMasterPriceXian = Utils.castView(view, R.id.activityMaster_PriceXian, "field 'activityMasterPriceXian'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activityMaster_PayZhiFuBao, "field 'activityMasterPayZhiFuBao' and method 'onClick'");
        // Cast as LinearLayoutCompat, and the listener below is set on this container itself.
        target.activityMasterPayZhiFuBao = Utils.castView(view, R.id.activityMaster_PayZhiFuBao, "field 'activityMasterPayZhiFuBao'", LinearLayoutCompat.class);
        view2131296383 = view;
        // Both pay listeners forward the view they receive, so the activity's onClick chooses the
        // path by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activityMaster_PayWeChat, "field 'activityMasterPayWeChat' and method 'onClick'");
        target.activityMasterPayWeChat = Utils.castView(view, R.id.activityMaster_PayWeChat, "field 'activityMasterPayWeChat'", LinearLayoutCompat.class);
        view2131296382 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Spellings such as Cotent must match the R.id name and the activity's field exactly,
        // since the lookup and assignment go by those names.
        view = Utils.findRequiredView(source, R.id.activityMaster_Cotent, "field 'activityMasterCotent'");
        target.activityMasterCotent = Utils.castView(view, R.id.activityMaster_Cotent, "field 'activityMasterCotent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activityMaster_TextType, "field 'activityMasterTextType'");
        target.activityMasterTextType = Utils.castView(view, R.id.activityMaster_TextType, "field 'activityMasterTextType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activityMaster_ProgressBar, "field 'activityMasterProgressBar'");
        target.activityMasterProgressBar = Utils.castView(view, R.id.activityMaster_ProgressBar, "field 'activityMasterProgressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.activityMaster_VIPProgressBar, "field 'activityMasterVIPProgressBar'");
        target.activityMasterVIPProgressBar = Utils.castView(view, R.id.activityMaster_VIPProgressBar, "field 'activityMasterVIPProgressBar'", ProgressBar.class);
        // The isVIP and noVIP containers are bound as plain views with no listener attached.
        view = Utils.findRequiredView(source, R.id.activityMaster_isVIP, "field 'activityMasterIsVIP'");
        target.activityMasterIsVIP = Utils.castView(view, R.id.activityMaster_isVIP, "field 'activityMasterIsVIP'", LinearLayoutCompat.class);
        view = Utils.findRequiredView(source, R.id.activityMaster_noVIP, "field 'activityMasterNoVIP'");
        target.activityMasterNoVIP = Utils.castView(view, R.id.activityMaster_noVIP, "field 'activityMasterNoVIP'", LinearLayoutCompat.class);
    }

    @Override
    public void unbind() {
        ActivityMaster target = this.target;
        // Throws on a second call, so the activity must call unbind exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.activityMasterToolbar = null;
        target.activityMasterBackTop = null;
        target.activityMasterPriceYuan = null;
        target.activityMasterToolbarText = null;
        target.activityMasterRandomA = null;
        target.activityMasterRandomB = null;
        target.activityMasterPriceXian = null;
        target.activityMasterPayZhiFuBao = null;
        target.activityMasterPayWeChat = null;
        target.activityMasterCotent = null;
        target.activityMasterTextType = null;
        target.activityMasterProgressBar = null;
        target.activityMasterVIPProgressBar = null;
        target.activityMasterIsVIP = null;
        target.activityMasterNoVIP = null;

        // Removing the listeners drops their reference to the activity, which would otherwise stay
        // reachable through these views.
        view2131296383.setOnClickListener(null);
        view2131296383 = null;
        view2131296382.setOnClickListener(null);
        view2131296382 = null;
    }
}
