/*
 * Shows a vertical home list of five section types and routes taps on their child views. Each
 * rebuild makes a fresh AdapterHome; a rebuild happens on initView or when the page becomes
 * visible. The adapter's click handler either opens a screen through the attached context or hands
 * the string "2" to the host. The host activity must implement SendBtnListener, which onAttach
 * checks. The one shared instance comes from a holder that is built lazily.
 */
package com.brivotra.fortunetellingb.fragment.new_fragment;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivotra.fortunetellingb.R;
import com.brivotra.fortunetellingb.activity.ActivityHuangDao;
import com.brivotra.fortunetellingb.activity.ActivityJieMeng;
import com.brivotra.fortunetellingb.activity.new_activity.ActivityHeHun;
import com.brivotra.fortunetellingb.activity.new_activity.ActivityJingPi;
import com.brivotra.fortunetellingb.activity.new_activity.ActivityQiMing;
import com.brivotra.fortunetellingb.activity.new_activity.ActivityYunShi;
import com.brivotra.fortunetellingb.fragment.BaseFragment;
import com.brivotra.fortunetellingb.fragment.adapter.new_adapter.AdapterHome;
import com.brivotra.fortunetellingb.net.entiy.HomeItems;

import java.util.ArrayList;
import java.util.List;

public class FragmentHome extends BaseFragment
{

    /**
     * Set once in onAttach from the host. The person taps call it with no null check, so they
     * depend on the fragment having been attached.
     */
    private SendBtnListener mSendBtnListener;
    private RecyclerView fragmentHomePageRecyclerView;

    /**
     * Always returns the same FragmentHome. The layout manager, the Intents and the startActivity
     * calls use the context it is attached to (BaseFragment's mContext), not the argument.
     */
    public static FragmentHome getInstance(Context context) {
        return SingletonInstance.INSTANCE;
    }

    private static class SingletonInstance {
        /**
         * The JVM builds this only once, when the holder class is first used, so the instance is
         * created lazily and then shared.
         */
        private static final FragmentHome INSTANCE = new FragmentHome();
    }


    @Override
    protected void initView() {
        // One entry for each HomeItems type. Because initView runs again each time the page becomes
        // visible, this list and the adapter are rebuilt from scratch on every call.
        List<HomeItems> homeItems = new ArrayList<>();
        homeItems.add(new HomeItems(HomeItems.Bunner));
        homeItems.add(new HomeItems(HomeItems.Buttons));
        homeItems.add(new HomeItems(HomeItems.MasterTest));
        homeItems.add(new HomeItems(HomeItems.MasterPerson));
        homeItems.add(new HomeItems(HomeItems.ListData));
        fragmentHomePageRecyclerView = fvbi(R.id.fragmentHomePage_RecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        fragmentHomePageRecyclerView.setLayoutManager(linearLayoutManager);
        AdapterHome adapterHome = new AdapterHome(homeItems, getActivity());
        adapterHome.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                // Both person views go to the host listener instead of opening a screen here.
                case R.id.fragmentHome_PersonTop:
                case R.id.fragmentHome_PersonMaster:
                    mSendBtnListener.sendBtnClick("2");
                    break;
                // The four test cards each put "orgin" under the key "orgin". The ButtonA to
                // ButtonD cases send the same four screens an empty string under that key instead.
                case R.id.fragmentHome_TestLeft:
                    Intent intent = new Intent(mContext, ActivityJingPi.class);
                    intent.putExtra("orgin", "orgin");
                    mContext.startActivity(intent);
                    break;
                case R.id.fragmentHome_TestRightA:
                    Intent intentA = new Intent(mContext, ActivityQiMing.class);
                    intentA.putExtra("orgin", "orgin");
                    mContext.startActivity(intentA);
                    break;
                case R.id.fragmentHome_TestRightB:
                    Intent intentB = new Intent(mContext, ActivityYunShi.class);
                    intentB.putExtra("orgin", "orgin");
                    mContext.startActivity(intentB);
                    break;
                case R.id.fragmentHome_TestRightC:
                    Intent intentC = new Intent(mContext, ActivityHeHun.class);
                    intentC.putExtra("orgin", "orgin");
                    mContext.startActivity(intentC);
                    break;
                case R.id.fragmentHome_ButtonA:
                    startActivity(ActivityJingPi.class, "");
                    break;
                case R.id.fragmentHome_ButtonB:
                    startActivity(ActivityHeHun.class, "");
                    break;
                case R.id.fragmentHome_ButtonC:
                    startActivity(ActivityYunShi.class, "");
                    break;
                case R.id.fragmentHome_ButtonD:
                    startActivity(ActivityQiMing.class, "");
                    break;
                // The last two buttons start their screens with no extra at all.
                case R.id.fragmentHome_ButtonE:
                    mContext.startActivity(new Intent(mContext, ActivityHuangDao.class));
                    break;
                case R.id.fragmentHome_ButtonF:
                    mContext.startActivity(new Intent(mContext, ActivityJieMeng.class));
                    break;
                default:
                    break;
            }
        });
        fragmentHomePageRecyclerView.setAdapter(adapterHome);
        adapterHome.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_home;
    }

    /**
     * Implemented by the host activity. The fragment passes it a string code for taps it does not
     * handle itself, and here that code is only "2".
     */
    public interface SendBtnListener {
        void sendBtnClick(String string);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a SendBtnListener makes attaching fail with ClassCastException, so
        // this fragment only works inside such an activity.
        if (context instanceof SendBtnListener) {
            mSendBtnListener = (SendBtnListener) context;
        } else {
            throw new ClassCastException(context.toString()
                    + "must implement SendBtnListener!");
        }
    }

    /**
     * Private overload with a Class and String signature, separate from
     * Fragment.startActivity(Intent). It starts from the attached context, not from the fragment.
     */
    private void startActivity(Class activity, String origin) {
        // Example: ButtonB calls this with ActivityHeHun and "", giving an Intent for that screen
        // whose "orgin" extra is the empty string.
        Intent intent = new Intent(mContext, activity);
        intent.putExtra("orgin", origin);
        mContext.startActivity(intent);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a change to visible rebuilds the list; a change to hidden leaves it as it was.
        if (isVisibleToUser) {
            initView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
