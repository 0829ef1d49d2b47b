/*
 * Shows a fixed page of seven images plus one tappable image that opens a Dialog_HeHun. It fills
 * the hooks of BaseActivity: setLayout names the layout and setView looks up views and reads the
 * "orgin" intent extra. setData then sets the title and loads the images. setData relies on fields
 * that setView assigns, so it fails if it runs first. finishActivity lets objects holding this
 * activity close it.
 */
package com.brivotra.fortunetellingb.activity.new_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.brivotra.fortunetellingb.R;
import com.brivotra.fortunetellingb.utils.UtilsGlide;
import com.brivotra.fortunetellingb.view.dialog.Dialog_HeHun;

public class ActivityHeHun extends BaseActivity {
    private Toolbar activityHeHunToolbar;
    private TextView activityHeHunTitle;
    /**
     * Taken from the "orgin" intent extra and passed unchanged to the dialog; it is null when the
     * launching intent did not supply that extra.
     */
    private String orginHeHun;
    private ImageView activityHeHunImageTest;
    private ImageView activityHeHunImageA;
    private ImageView activityHeHunImageB;
    private ImageView activityHeHunImageC;
    private ImageView activityHeHunImageD;
    private ImageView activityHeHunImageE;
    private ImageView activityHeHunImageF;
    private ImageView activityHeHunImageG;
    
    @Override
    protected Toolbar setActivityToolBar() {
        // Falls back to a direct lookup when called before setView has stored the toolbar, so the
        // caller gets the view either way.
        return activityHeHunToolbar == null ? findViewById(R.id.activityHeHun_Toolbar) : activityHeHunToolbar;
    }

    @Override
    protected int setColor() {
        // Returns a color resource id, not a resolved color value.
        return R.color.toolBar_Hehun;
    }

    @Override
    protected void setView() {
        // Read once here; each later dialog receives this stored value.
        orginHeHun = getIntent().getStringExtra("orgin");
        activityHeHunToolbar = findViewById(R.id.activityHeHun_Toolbar);
        activityHeHunTitle = findViewById(R.id.activityHeHun_Title);
        activityHeHunImageA = findViewById(R.id.activityHeHun_ImageA);
        activityHeHunImageB = findViewById(R.id.activityHeHun_ImageB);
        activityHeHunImageC = findViewById(R.id.activityHeHun_ImageC);
        activityHeHunImageD = findViewById(R.id.activityHeHun_ImageD);
        activityHeHunImageE = findViewById(R.id.activityHeHun_ImageE);
        activityHeHunImageF = findViewById(R.id.activityHeHun_ImageF);
        activityHeHunImageG = findViewById(R.id.activityHeHun_ImageG);
        activityHeHunImageTest = findViewById(R.id.activityHeHun_ImageTest);
        // Each tap builds and shows a new dialog. The lambda's this is the activity, which serves
        // as the dialog's context.
        activityHeHunImageTest.setOnClickListener(view -> {
            Dialog_HeHun dialog_heHun = new Dialog_HeHun(this, orginHeHun);
            dialog_heHun.showDialog(dialog_heHun);
        });
    }

    @Override
    protected void setData() {
        // The title is a fixed string literal, not a string resource.
        activityHeHunTitle.setText("\u516b\u5b57\u5408\u5a5a");
        // Each image comes from a local mipmap resource, loaded through the shared UtilsGlide
        // instance into its matching view.
        UtilsGlide.getInstance().setImage(ActivityHeHun.this,R.mipmap.icon_hehun_a,activityHeHunImageA,"");
        UtilsGlide.getInstance().setImage(ActivityHeHun.this,R.mipmap.icon_hehun_b,activityHeHunImageB,"");
        UtilsGlide.getInstance().setImage(ActivityHeHun.this,R.mipmap.icon_hehun_c,activityHeHunImageC,"");
        UtilsGlide.getInstance().setImage(ActivityHeHun.this,R.mipmap.icon_hehun_d,activityHeHunImageD,"");
        UtilsGlide.getInstance().setImage(ActivityHeHun.this,R.mipmap.icon_hehun_e,activityHeHunImageE,"");
        UtilsGlide.getInstance().setImage(ActivityHeHun.this,R.mipmap.icon_hehun_f,activityHeHunImageF,"");
        UtilsGlide.getInstance().setImage(ActivityHeHun.this,R.mipmap.icon_hehun_g,activityHeHunImageG,"");
        // The tappable image gets the icon_test drawable.
        UtilsGlide.getInstance().setImage(ActivityHeHun.this,R.mipmap.icon_test,activityHeHunImageTest,"");
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_hehun;
    }

    /**
     * A public wrapper around finish(), so another object holding this activity can close it.
     */
    public void finishActivity(){
        this.finish();
    }

    @Override
    public void onClick(View view) {
    }
}
