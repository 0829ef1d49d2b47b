/*
 * Shows a fixed page of five images plus one tappable image that opens a Dialog_QiMing. It
 * implements the BaseActivity hooks: setLayout gives the layout, and setView looks up views and
 * stores the "orgin" intent extra. setData then sets the title and loads each image from a mipmap
 * resource. setData dereferences fields that only setView assigns, so the two must run in that
 * order. finishActivity lets other objects close this screen.
 */
package com.brivotra.fortunetellingb.activity.new_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.brivotra.fortunetellingb.R;
import com.brivotra.fortunetellingb.utils.UtilsGlide;
import com.brivotra.fortunetellingb.view.dialog.Dialog_QiMing;

public class ActivityQiMing extends BaseActivity {
    private Toolbar activityQiMingToolbar;
    private TextView activityQiMingTitle;
    /**
     * Copied from the "orgin" intent extra and handed to the dialog as is; null if the extra was
     * absent.
     */
    private String orginQiMing;
    private ImageView activityQiMingImageTest;
    private ImageView activityQiMingImageA;
    private ImageView activityQiMingImageB;
    private ImageView activityQiMingImageC;
    private ImageView activityQiMingImageD;
    private ImageView activityQiMingImageE;
    
    @Override
    protected Toolbar setActivityToolBar() {
        // Falls back to findViewById when the field is still null, so a call before setView still
        // returns the toolbar.
        return activityQiMingToolbar == null ? findViewById(R.id.activityQiMing_Toolbar) : activityQiMingToolbar;
    }

    @Override
    protected int setColor() {
        // Returns a color resource id, not a color value.
        return R.color.toolBar_QiMing;
    }

    @Override
    protected void setView() {
        orginQiMing = getIntent().getStringExtra("orgin");
        activityQiMingToolbar = findViewById(R.id.activityQiMing_Toolbar);
        activityQiMingTitle = findViewById(R.id.activityQiMing_Title);
        activityQiMingImageA = findViewById(R.id.activityQiMing_ImageA);
        activityQiMingImageB = findViewById(R.id.activityQiMing_ImageB);
        activityQiMingImageC = findViewById(R.id.activityQiMing_ImageC);
        activityQiMingImageD = findViewById(R.id.activityQiMing_ImageD);
        activityQiMingImageE = findViewById(R.id.activityQiMing_ImageE);
        activityQiMingImageTest = findViewById(R.id.activityQiMing_ImageTest);
        // An anonymous listener is used here, so the activity has to be named explicitly inside
        // it.
        activityQiMingImageTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inside the anonymous class, plain this is the listener, so ActivityQiMing.this
                // is needed to pass the activity to the dialog. A new dialog is built on every
                // tap.
                Dialog_QiMing dialog_QiMing = new Dialog_QiMing(ActivityQiMing.this,orginQiMing);
                dialog_QiMing.showDialog(dialog_QiMing);
            }
        });
    }

    @Override
    protected void setData() {
        // The title is a fixed string literal.
        activityQiMingTitle.setText("\u516b\u5b57\u8d77\u540d");
        // Each image is loaded through the shared UtilsGlide instance from a local mipmap resource
        // into its matching view.
        UtilsGlide.getInstance().setImage(ActivityQiMing.this,R.mipmap.icon_qiming_a,activityQiMingImageA,"");
        UtilsGlide.getInstance().setImage(ActivityQiMing.this,R.mipmap.icon_qiming_b,activityQiMingImageB,"");
        UtilsGlide.getInstance().setImage(ActivityQiMing.this,R.mipmap.icon_qiming_c,activityQiMingImageC,"");
        UtilsGlide.getInstance().setImage(ActivityQiMing.this,R.mipmap.icon_qiming_d,activityQiMingImageD,"");
        UtilsGlide.getInstance().setImage(ActivityQiMing.this,R.mipmap.icon_qiming_e,activityQiMingImageE,"");
        // The tappable image shows the icon_test drawable.
        UtilsGlide.getInstance().setImage(ActivityQiMing.this,R.mipmap.icon_test,activityQiMingImageTest,"");

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_qiming;
    }

    /**
     * A public wrapper around finish(), so objects holding this activity can close it.
     */
    public void finishActivity(){
        this.finish();
    }

    @Override
    public void onClick(View view) {
    }
}
