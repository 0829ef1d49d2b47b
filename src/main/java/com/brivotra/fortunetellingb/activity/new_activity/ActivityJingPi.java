/*
 * Shows a fixed page of four images plus one tappable image that opens a Dialog_JingPi. It follows
 * the BaseActivity hooks: setView stores views and the "orgin" intent extra, and setData sets the
 * title and loads the images. setData uses fields assigned in setView, so it must run after it.
 * finishActivity exposes finish to other objects.
 */
package com.brivotra.fortunetellingb.activity.new_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.brivotra.fortunetellingb.R;
import com.brivotra.fortunetellingb.utils.UtilsGlide;
import com.brivotra.fortunetellingb.view.dialog.Dialog_JingPi;

public class ActivityJingPi extends BaseActivity {
    private Toolbar activityJingPiToolbar;
    private TextView activityJingPiTitle;
    /**
     * null when the launching intent lacks the "orgin" extra; passed unchanged to the dialog.
     */
    private String orginSuanMing;
    private ImageView activityJingPiImageTest;
    private ImageView activityJingPiImageA;
    private ImageView activityJingPiImageB;
    private ImageView activityJingPiImageC;
    private ImageView activityJingPiImageD;
    
    @Override
    protected Toolbar setActivityToolBar() {
        // Looks the toolbar up directly if setView has not stored it yet, so a caller before
        // setView still gets the view.
        return activityJingPiToolbar == null ? findViewById(R.id.activityJingPi_Toolbar) : activityJingPiToolbar;
    }

    @Override
    protected int setColor() {
        // Returns a color resource id rather than a color value.
        return R.color.toolBar_SuanMing;
    }

    @Override
    protected void setView() {
        orginSuanMing = getIntent().getStringExtra("orgin");
        activityJingPiToolbar = findViewById(R.id.activityJingPi_Toolbar);
        activityJingPiTitle = findViewById(R.id.activityJingPi_Title);
        activityJingPiImageA = findViewById(R.id.activityJingPi_ImageA);
        activityJingPiImageB = findViewById(R.id.activityJingPi_ImageB);
        activityJingPiImageC = findViewById(R.id.activityJingPi_ImageC);
        activityJingPiImageD = findViewById(R.id.activityJingPi_ImageD);
        activityJingPiImageTest = findViewById(R.id.activityJingPi_ImageTest);
        // Each tap creates and shows a fresh dialog, passing this activity and the extra read
        // above.
        activityJingPiImageTest.setOnClickListener(view -> {
            Dialog_JingPi dialog_jingPi = new Dialog_JingPi(this, orginSuanMing);
            dialog_jingPi.showDialog(dialog_jingPi);
        });
    }

    @Override
    protected void setData() {
        // The title is a fixed string literal.
        activityJingPiTitle.setText("\u516b\u5b57\u7cbe\u6279");
        // Each drawable goes through the shared UtilsGlide instance into the view in the same
        // position.
        UtilsGlide.getInstance().setImage(ActivityJingPi.this,R.mipmap.icon_jingpi_a,activityJingPiImageA,"");
        UtilsGlide.getInstance().setImage(ActivityJingPi.this,R.mipmap.icon_jingpi_b,activityJingPiImageB,"");
        UtilsGlide.getInstance().setImage(ActivityJingPi.this,R.mipmap.icon_jingpi_c,activityJingPiImageC,"");
        UtilsGlide.getInstance().setImage(ActivityJingPi.this,R.mipmap.icon_jingpi_d,activityJingPiImageD,"");
        // The tappable image shows the icon_test drawable.
        UtilsGlide.getInstance().setImage(ActivityJingPi.this,R.mipmap.icon_test,activityJingPiImageTest,"");
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_jingpi;
    }

    /**
     * A public wrapper around finish(), for objects that hold this activity.
     */
    public void finishActivity(){
        this.finish();
    }

    @Override
    public void onClick(View view) {
    }
}
