/*
 * Builds the home screen as a list with several item types, where each HomeItems entry picks one
 * of five section layouts by its item type and convert fills the matching section. The banner
 * section reads MainApplication's banner list. When that list is null or empty it shows two
 * placeholder slides; otherwise it loads each banner's image and maps a tap to a screen or
 * external URI by the banner's type. The button, test and master sections load fixed drawables and
 * register child views with the base adapter's item-child click mechanism, so a listener on this
 * adapter handles their taps. The list section nests a second adapter over MainApplication's home
 * list, whose row taps open an article screen with that row's title and link.
 */
package com.brivotra.fortunetellingb.fragment.adapter.new_adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivotra.fortunetellingb.MainApplication;
import com.brivotra.fortunetellingb.R;
import com.brivotra.fortunetellingb.activity.ActivityHuangDao;
import com.brivotra.fortunetellingb.activity.ActivityJieMeng;
import com.brivotra.fortunetellingb.activity.ActivityMasterWeChat;
import com.brivotra.fortunetellingb.activity.ActivityRegister;
import com.brivotra.fortunetellingb.activity.ActivityWeChat;
import com.brivotra.fortunetellingb.activity.ActivityWenZhangDetails;
import com.brivotra.fortunetellingb.activity.new_activity.ActivityHeHun;
import com.brivotra.fortunetellingb.activity.new_activity.ActivityJingPi;
import com.brivotra.fortunetellingb.activity.new_activity.ActivityQiMing;
import com.brivotra.fortunetellingb.activity.new_activity.ActivityYunShi;
import com.brivotra.fortunetellingb.net.entiy.EntiyXBannerInfo;
import com.brivotra.fortunetellingb.net.entiy.HomeItems;
import com.brivotra.fortunetellingb.utils.UtilsGlide;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.List;

public class AdapterHome extends BaseMultiItemQuickAdapter<HomeItems, BaseViewHolder> {

    private Context mContext;

    public AdapterHome(List<HomeItems> data, Context context) {
        // super receives the caller's list as the adapter's data, and the base adapter looks up
        // each row's layout by the entry's item type, so entries must carry one of the five types
        // registered below.
        super(data);
        // The screen's context, used both for image loading and for starting screens.
        mContext = context;
        // The types are the HomeItems constants. convert switches on the same constants, and any
        // other value binds nothing.
        addItemType(HomeItems.Bunner, R.layout.layout_home_a_xbanner);
        addItemType(HomeItems.Buttons, R.layout.layout_home_b_buttons);
        addItemType(HomeItems.MasterTest, R.layout.layout_home_c_master_test);
        addItemType(HomeItems.MasterPerson, R.layout.layout_home_d_master_person);
        addItemType(HomeItems.ListData, R.layout.layout_home_e_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeItems item) {
        // The section is chosen by the holder's view type, which comes from the entry's type
        // through the addItemType mapping. The branches fill views from fixed resources and
        // MainApplication data.
        switch (helper.getItemViewType()) {
            case HomeItems.Bunner:
                // 设置轮播组件
                setXBanner(helper);
                break;
            case HomeItems.Buttons:
                // The button row only registers clicks and loads images, and it reads no shared
                // data.
                setImageViewData(helper);
                break;
            case HomeItems.MasterTest:
                // 测试组件
                helper.addOnClickListener(R.id.fragmentHome_TestLeft);
                helper.addOnClickListener(R.id.fragmentHome_TestRightA);
                helper.addOnClickListener(R.id.fragmentHome_TestRightB);
                helper.addOnClickListener(R.id.fragmentHome_TestRightC);
                // Each image is a bundled mipmap, so this section looks the same on every bind.
                UtilsGlide.getInstance().setImage(mContext, R.mipmap.icon_test_left, helper.getView(R.id.fragmentHome_TestLeft), "");
                UtilsGlide.getInstance().setImage(mContext, R.mipmap.icon_test_a, helper.getView(R.id.fragmentHome_TestTop), "");
                UtilsGlide.getInstance().setImage(mContext, R.mipmap.icon_test_right_a, helper.getView(R.id.fragmentHome_TestRightAIcon), "");
                UtilsGlide.getInstance().setImage(mContext, R.mipmap.icon_test_right_b, helper.getView(R.id.fragmentHome_TestRightBIcon), "");
                UtilsGlide.getInstance().setImage(mContext, R.mipmap.icon_test_right_c, helper.getView(R.id.fragmentHome_TestRightCIcon), "");
                break;
            case HomeItems.MasterPerson:
                // 设置大师组件
                UtilsGlide.getInstance().setImage(mContext, R.mipmap.icon_person_master_top, helper.getView(R.id.fragmentHome_PersonTop), "");
                UtilsGlide.getInstance().setImage(mContext, R.mipmap.icon_person_master, helper.getView(R.id.fragmentHome_PersonMaster), "");
                // Only the two images are clickable in this section, and their taps go to the same
                // item-child click listener as the test section.
                helper.addOnClickListener(R.id.fragmentHome_PersonTop);
                helper.addOnClickListener(R.id.fragmentHome_PersonMaster);
                break;
            case HomeItems.ListData:
                // 设置底部数据
                UtilsGlide.getInstance().setImage(mContext, R.mipmap.icon_home_bottom_img, helper.getView(R.id.fragmentHomePage_BottomImage), "");
                // The nested list is rebuilt on every bind of this row, with a new adapter and layout
                // manager over MainApplication's home list; the divider is added once.
                RecyclerView recyclerView = helper.getView(R.id.fragmentHomePage_BottomRecyclerView);
                // The nested adapter is handed MainApplication's home list directly, and the click
                // handler below reads that list again by position, so the title and link come from
                // the list as it stands at tap time.
                AdapterHomeList adapterHomeList = new AdapterHomeList(MainApplication.getInstance().getHomeLists());
                adapterHomeList.setOnItemClickListener((adapter, view, position) -> {
                    // For example, a tap at position 2 opens ActivityWenZhangDetails with the
                    // title and link of the third home-list entry.
                    Intent intent = new Intent(mContext, ActivityWenZhangDetails.class);
                    intent.putExtra("title", MainApplication.getInstance().getHomeLists().get(position).getTitle());
                    intent.putExtra("url", MainApplication.getInstance().getHomeLists().get(position).getLink());
                    mContext.startActivity(intent);
                });
                // A fresh vertical LinearLayoutManager replaces any earlier one each time this row
                // binds.
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
                // The decoration takes its orientation from the manager, so the divider drawable
                // is drawn between vertical rows.
                DividerItemDecoration itemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
                itemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider_item_list));
                // A recycled view keeps its decorations, so without this check each bind would add
                // another divider and the gaps would grow.
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(itemDecoration);
                }
                recyclerView.setAdapter(adapterHomeList);
                // Called right after setAdapter so the nested list draws from the current contents
                // of the home list.
                adapterHomeList.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    private void setImageViewData(BaseViewHolder helper) {
        // Six buttons are registered for item-child clicks and six images are loaded with Glide,
        // one fixed drawable each; the ids pair up from A to F.
        helper.addOnClickListener(R.id.fragmentHome_ButtonA);
        helper.addOnClickListener(R.id.fragmentHome_ButtonB);
        helper.addOnClickListener(R.id.fragmentHome_ButtonC);
        helper.addOnClickListener(R.id.fragmentHome_ButtonD);
        helper.addOnClickListener(R.id.fragmentHome_ButtonE);
        helper.addOnClickListener(R.id.fragmentHome_ButtonF);
        Glide.with(mContext).load(R.mipmap.image_buttons_a).into((ImageView) helper.getView(R.id.fragmentHome_ImageViewA));
        Glide.with(mContext).load(R.mipmap.image_buttons_b).into((ImageView) helper.getView(R.id.fragmentHome_ImageViewB));
        Glide.with(mContext).load(R.mipmap.image_buttons_c).into((ImageView) helper.getView(R.id.fragmentHome_ImageViewC));
        Glide.with(mContext).load(R.mipmap.image_buttons_d).into((ImageView) helper.getView(R.id.fragmentHome_ImageViewD));
        Glide.with(mContext).load(R.mipmap.image_buttons_e).into((ImageView) helper.getView(R.id.fragmentHome_ImageViewE));
        Glide.with(mContext).load(R.mipmap.image_buttons_f).into((ImageView) helper.getView(R.id.fragmentHome_ImageViewF));
    }

    /**
     * setXBanner 设置轮播图
     */
    private void setXBanner(BaseViewHolder helper) {
        // Null and empty are treated alike, and both show the placeholder slides.
        if (MainApplication.getInstance().getBannerLists() == null || MainApplication.getInstance().getBannerLists().size() == 0) {
            // Two entries with the same placeholder drawable and empty strings give the banner
            // slides to cycle through. This branch attaches no per-slide click listener.
            List<EntiyXBannerInfo> entiyXBannerInfos = new ArrayList<>();
            entiyXBannerInfos.add(new EntiyXBannerInfo(R.mipmap.home_top_place, "", "", ""));
            entiyXBannerInfos.add(new EntiyXBannerInfo(R.mipmap.home_top_place, "", "", ""));
            helper.<XBanner>getView(R.id.fragmentHome_XBanner).loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    // The loader reads the local placeholder list by position rather than the
                    // model argument.
                    UtilsGlide.getInstance().setImage(mContext, entiyXBannerInfos.get(position).getXBannerUrl(), (ImageView) view, "banner");
                }
            });
            helper.<XBanner>getView(R.id.fragmentHome_XBanner).setBannerData(entiyXBannerInfos);
        } else {
            // The banner as a whole is also registered for the adapter's item-child click, in
            // addition to the per-slide listener below.
            helper.addOnClickListener(R.id.fragmentHome_XBanner);
            helper.<XBanner>getView(R.id.fragmentHome_XBanner).setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    // Same type-to-screen mapping as the push message list, except that types 8
                    // and 90 use this banner's own web URL instead of a stored preference. For
                    // example, a banner of type 8 opens the article screen with that URL and a
                    // fixed title.
                    switch (String.valueOf(MainApplication.getInstance().getBannerLists().get(position).getType())) {
                        case "1":
                            mContext.startActivity(new Intent(mContext, ActivityHuangDao.class));
                            break;
                        case "2":
                            mContext.startActivity(new Intent(mContext, ActivityJieMeng.class));
                            break;
                        case "3":
                            Intent intentJingPi = new Intent(mContext, ActivityJingPi.class);
                            intentJingPi.putExtra("orgin", "");
                            mContext.startActivity(intentJingPi);
                            break;
                        case "4":
                            Intent intentHeHun = new Intent(mContext, ActivityHeHun.class);
                            intentHeHun.putExtra("orgin", "");
                            mContext.startActivity(intentHeHun);
                            break;
                        case "5":
                            Intent intentYunShi = new Intent(mContext, ActivityYunShi.class);
                            intentYunShi.putExtra("orgin", "");
                            mContext.startActivity(intentYunShi);
                            break;
                        case "6":
                            Intent intentQiMing = new Intent(mContext, ActivityQiMing.class);
                            intentQiMing.putExtra("orgin", "");
                            mContext.startActivity(intentQiMing);
                            break;
                        case "7":
                            mContext.startActivity(new Intent(mContext, ActivityMasterWeChat.class));
                            break;
                        case "8":
                            Intent intent = new Intent(mContext, ActivityWenZhangDetails.class);
                            intent.putExtra("title", "限时活动");
                            intent.putExtra("url", (String.valueOf(MainApplication.getInstance().getBannerLists().get(position).getWebUrl())));
                            mContext.startActivity(intent);
                            break;
                        case "90":
                            String url1;
                            // A web URL of 16 or more characters selects the first URI, and 15 or
                            // fewer, including an empty one, select the second. If the URL is
                            // null, String.valueOf gives the four-character text "null", which
                            // takes the second branch.
                            if ((String.valueOf(MainApplication.getInstance().getBannerLists().get(position).getWebUrl())).length() > 15) {
                                url1 = "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" +
                                        MainApplication.getInstance().getBannerLists().get(position).getWebUrl();
                                Intent intentA = new Intent();
                                intentA.setData(Uri.parse(url1));
                                try {
                                    // A launch failure is swallowed by the empty catch, so the tap
                                    // still goes on to the register screen.
                                    mContext.startActivity(intentA);
                                } catch (Exception e) {
                                    //未安装手Q或安装的版本不支持
                                }
                            } else {
                                String url2 = "mqqwpa://im/chat?chat_type=wpa&uin=" +
                                        MainApplication.getInstance().getBannerLists().get(position).getWebUrl();
                                try {
                                    // Opened with ACTION_VIEW, and a failure to start it is only
                                    // printed.
                                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url2)));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                            // Started after either branch, so type 90 opens the register screen
                            // whether or not the external URI opened.
                            mContext.startActivity(new Intent(mContext, ActivityRegister.class));
                            break;
                        case "91":
                            mContext.startActivity(new Intent(mContext, ActivityWeChat.class));
                            break;
                        case "92":
                            mContext.startActivity(new Intent(mContext, ActivityRegister.class));
                            break;
                        default:
                            break;
                    }

                }
            });
            helper.<XBanner>getView(R.id.fragmentHome_XBanner).loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    // Each slide's image comes from the banner at that position in the same list
                    // passed to setBannerData below, so the images and the data stay matched by
                    // index.
                    UtilsGlide.getInstance().setImage(mContext, MainApplication.getInstance()
                                    .getBannerLists().get(position).getXBannerUrl(),
                            (ImageView) view, "banner");
                }
            });
            // The shared banner list itself is the slide data, so the slide count equals its size.
            helper.<XBanner>getView(R.id.fragmentHome_XBanner).setBannerData(MainApplication.getInstance().getBannerLists());
        }
    }


}
