/*
 * Shows a fixed master page. initView finds twelve views and makes four text labels open four
 * screens, and initData loads eight bundled mipmap images into the image views. initData reads
 * fields that initView fills, so initView has to run first. The one shared instance comes from a
 * holder that is built lazily.
 */
package com.brivotra.fortunetellingb.fragment.new_fragment;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivotra.fortunetellingb.R;
import com.brivotra.fortunetellingb.activity.new_activity.ActivityHeHun;
import com.brivotra.fortunetellingb.activity.new_activity.ActivityJingPi;
import com.brivotra.fortunetellingb.activity.new_activity.ActivityQiMing;
import com.brivotra.fortunetellingb.activity.new_activity.ActivityYunShi;
import com.brivotra.fortunetellingb.fragment.BaseFragment;
import com.brivotra.fortunetellingb.utils.UtilsGlide;

public class FragmentMaster extends BaseFragment {

    /**
     * Set by initView. The top and bottom person images and the four master images only show
     * pictures and take no taps.
     */
    private ImageView fragmentMasterPersonTop, fragmentMasterPersonBottom;
    private ImageView fragmentMasterImageA, fragmentMasterImageB, fragmentMasterImageC, fragmentMasterImageD;
    /**
     * These four labels are the only views here with click listeners.
     */
    private TextView fragmentMasterMasterA, fragmentMasterMasterB, fragmentMasterMasterC, fragmentMasterMasterD;
    private ImageView fragmentMasterTestRightAIcon, fragmentMasterTestRightBIcon;

    public static FragmentMaster getInstance() {
        return SingletonInstance.INSTANCE;
    }

    private static class SingletonInstance {
        /**
         * Built once, on first use of the holder, and returned by every getInstance call.
         */
        private static final FragmentMaster INSTANCE = new FragmentMaster();
    }

    @Override
    protected void initView() {
        fragmentMasterPersonTop = fvbi(R.id.fragmentMaster_PersonTop);
        fragmentMasterPersonBottom = fvbi(R.id.fragmentMaster_PersonBottom);
        fragmentMasterImageA = fvbi(R.id.fragmentMaster_ImageA);
        fragmentMasterImageB = fvbi(R.id.fragmentMaster_ImageB);
        fragmentMasterImageC = fvbi(R.id.fragmentMaster_ImageC);
        fragmentMasterImageD = fvbi(R.id.fragmentMaster_ImageD);
        fragmentMasterMasterA = fvbi(R.id.fragmentMaster_MasterA);
        fragmentMasterMasterB = fvbi(R.id.fragmentMaster_MasterB);
        fragmentMasterMasterC = fvbi(R.id.fragmentMaster_MasterC);
        fragmentMasterMasterD = fvbi(R.id.fragmentMaster_MasterD);
        fragmentMasterTestRightAIcon = fvbi(R.id.fragmentMaster_TestRightAIcon);
        fragmentMasterTestRightBIcon = fvbi(R.id.fragmentMaster_TestRightBIcon);
        // Each label opens its own screen with the extra "orgin" set to "orgin": A goes to
        // ActivityHeHun, B to ActivityJingPi, C to ActivityQiMing and D to ActivityYunShi.
        fragmentMasterMasterA.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ActivityHeHun.class);
            intent.putExtra("orgin", "orgin");
            mContext.startActivity(intent);
        });
        fragmentMasterMasterB.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ActivityJingPi.class);
            intent.putExtra("orgin", "orgin");
            mContext.startActivity(intent);
        });
        fragmentMasterMasterC.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ActivityQiMing.class);
            intent.putExtra("orgin", "orgin");
            mContext.startActivity(intent);
        });
        fragmentMasterMasterD.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ActivityYunShi.class);
            intent.putExtra("orgin", "orgin");
            mContext.startActivity(intent);
        });
    }

    @Override
    protected void initData() {
        // Every image is a local mipmap resource, not a URL, so the page shows the same pictures
        // on each run of initData.
        UtilsGlide.getInstance().setImage(mContext, R.mipmap.icon_master_top, fragmentMasterPersonTop, "");
        UtilsGlide.getInstance().setImage(mContext, R.mipmap.icon_master_bottom, fragmentMasterPersonBottom, "");
        UtilsGlide.getInstance().setImage(mContext, R.mipmap.master_img_a, fragmentMasterImageA, "");
        UtilsGlide.getInstance().setImage(mContext, R.mipmap.master_img_b, fragmentMasterImageB, "");
        UtilsGlide.getInstance().setImage(mContext, R.mipmap.master_img_c, fragmentMasterImageC, "");
        UtilsGlide.getInstance().setImage(mContext, R.mipmap.master_img_d, fragmentMasterImageD, "");

        // The two right-hand test icons get the head_man and head_woman pictures.
        UtilsGlide.getInstance().setImage(mContext, R.mipmap.head_man, fragmentMasterTestRightAIcon, "");
        UtilsGlide.getInstance().setImage(mContext, R.mipmap.head_woman, fragmentMasterTestRightBIcon, "");
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_master;
    }

}
