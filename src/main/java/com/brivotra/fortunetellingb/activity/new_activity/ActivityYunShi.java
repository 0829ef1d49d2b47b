/*
 * Shows a fixed page of five images plus one tappable image that opens a Dialog_YunShi. It
 * supplies the BaseActivity hooks: setLayout gives the layout and setView finds views and stores
 * the "orgin" intent extra. setData sets the title and loads each image. setData uses fields set
 * only in setView, so it fails with a null reference if it runs first. finishActivity exposes
 * finish to objects that hold this activity.
 */
package com.brivotra.fortunetellingb.activity.new_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.brivotra.fortunetellingb.R;
import com.brivotra.fortunetellingb.utils.UtilsGlide;
import com.brivotra.fortunetellingb.view.dialog.Dialog_YunShi;

/**
 * 八字运势
 */
public class ActivityYunShi extends BaseActivity {
    private Toolbar activityYunShiToolbar;
    private TextView activityYunShiTitle;
    /**
     * Holds the "orgin" intent extra for the dialog; null when the launching intent did not
     * include it.
     */
    private String orginYunShi;
    private ImageView activityYunShiImageTest;
    private ImageView activityYunShiImageA;
    private ImageView activityYunShiImageB;
    private ImageView activityYunShiImageC;
    private ImageView activityYunShiImageD;
    private ImageView activityYunShiImageE;
    
    @Override
    protected Toolbar setActivityToolBar() {
        // Uses a direct lookup while the field is unset, so callers before setView still get the
        // toolbar.
        return activityYunShiToolbar == null ? findViewById(R.id.activityYunShi_Toolbar) : activityYunShiToolbar;
    }

    @Override
    protected int setColor() {
        // Returns a color resource id rather than a resolved color.
        return R.color.toolBar_YunShi;
    }

    @Override
    protected void setView() {
        orginYunShi = getIntent().getStringExtra("orgin");
        activityYunShiToolbar = findViewById(R.id.activityYunShi_Toolbar);
        activityYunShiTitle = findViewById(R.id.activityYunShi_Title);
        activityYunShiImageA = findViewById(R.id.activityYunShi_ImageA);
        activityYunShiImageB = findViewById(R.id.activityYunShi_ImageB);
        activityYunShiImageC = findViewById(R.id.activityYunShi_ImageC);
        activityYunShiImageD = findViewById(R.id.activityYunShi_ImageD);
        activityYunShiImageE = findViewById(R.id.activityYunShi_ImageE);
        activityYunShiImageTest = findViewById(R.id.activityYunShi_ImageTest);
        // An anonymous listener, so the activity is referred to by its qualified this inside it.
        activityYunShiImageTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plain this here would be the listener, so ActivityYunShi.this passes the
                // activity to the dialog. Each tap creates a new dialog.
                Dialog_YunShi dialog_yunShi = new Dialog_YunShi(ActivityYunShi.this,orginYunShi);
                dialog_yunShi.showDialog(dialog_yunShi);
            }
        });
    }

    @Override
    protected void setData() {
        // The title is a fixed string literal, not a resource.
        activityYunShiTitle.setText("\u516b\u5b57\u8fd0\u52bf");
        // Each mipmap resource is loaded through the shared UtilsGlide instance into the view with
        // the same letter.
        UtilsGlide.getInstance().setImage(ActivityYunShi.this,R.mipmap.icon_yunshi_a,activityYunShiImageA,"");
        UtilsGlide.getInstance().setImage(ActivityYunShi.this,R.mipmap.icon_yunshi_b,activityYunShiImageB,"");
        UtilsGlide.getInstance().setImage(ActivityYunShi.this,R.mipmap.icon_yunshi_c,activityYunShiImageC,"");
        UtilsGlide.getInstance().setImage(ActivityYunShi.this,R.mipmap.icon_yunshi_d,activityYunShiImageD,"");
        UtilsGlide.getInstance().setImage(ActivityYunShi.this,R.mipmap.icon_yunshi_e,activityYunShiImageE,"");
        // The tappable image shows the icon_test drawable.
        UtilsGlide.getInstance().setImage(ActivityYunShi.this,R.mipmap.icon_test,activityYunShiImageTest,"");

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_yunshi;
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
