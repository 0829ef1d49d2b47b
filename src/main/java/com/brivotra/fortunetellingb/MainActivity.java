/*
 * Runs the app's main screen: a title bar with two contact buttons, a content frame whose fragment
 * is swapped by the bottom navigation bar, and start-up dialogs picked from shared-preference
 * flags and intent extras. Each of the five handled navigation items passes a fast-click check,
 * then sets the title and calls changeFragment to replace the frame's content. sendBtnClick lets
 * the home fragment jump to the third item through that same listener. On launch, while the
 * "isOrNo" preference is empty, it asks for READ_PHONE_STATE through EasyPermissions, reads the
 * phone number and posts a registration; only a success reply writes "isOrNo", which stops later
 * attempts.
 */
package com.brivotra.fortunetellingb;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.brivotra.fortunetellingb.activity.ActivityWeChat;
import com.brivotra.fortunetellingb.fragment.FragmentMine;
import com.brivotra.fortunetellingb.fragment.new_fragment.FragmentArticle;
import com.brivotra.fortunetellingb.fragment.new_fragment.FragmentHome;
import com.brivotra.fortunetellingb.fragment.new_fragment.FragmentMaster;
import com.brivotra.fortunetellingb.fragment.new_fragment.FragmentShanCe;
import com.brivotra.fortunetellingb.net.RetrofitTool;
import com.brivotra.fortunetellingb.net.entiy.EntiyRegister;
import com.brivotra.fortunetellingb.net.entiy.RequestRegister;
import com.brivotra.fortunetellingb.utils.UtilsApplication;
import com.brivotra.fortunetellingb.utils.UtilsButtonClickController;
import com.brivotra.fortunetellingb.utils.UtilsIMEI;
import com.brivotra.fortunetellingb.utils.UtilsSharedPreferences;
import com.brivotra.fortunetellingb.utils.UtilsToast;
import com.brivotra.fortunetellingb.view.dialog.Dialog_AD;
import com.brivotra.fortunetellingb.view.dialog.Dialog_XuZhi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks, FragmentHome.SendBtnListener {

    private ImageView activityMainTopLeft, activityMainTopRight;
    private TextView activityMainTitle;
    private BottomNavigationViewEx activityMainBottomNavigationView;

    /**
     * Set when the activity is constructed, before onCreate, and handed this activity, which
     * implements FragmentHome.SendBtnListener; onCreate shows it first and each navigation switch
     * reassigns it.
     */
    private Fragment currentFragment = FragmentHome.getInstance(this);

    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always fall into the toast branch, because the current time is far more than
     * 3000 ms past zero.
     */
    private long exitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        setADDialog();

        UtilsApplication.getInstance().addActivity(this);

        //顶部的微信，客服。
        activityMainTopLeft = findViewById(R.id.activityMain_TopLeft);
        activityMainTopLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A stored "sysQkey" longer than 14 characters is opened as a group-join link and
                // anything shorter as a one-to-one chat target; an empty or missing value has
                // length 0 and takes the chat branch.
                if (String.valueOf(UtilsSharedPreferences.getParam(MainActivity.this, "sysQkey", "")).length() > 14) {
                    String urlPure = String.valueOf(UtilsSharedPreferences.getParam(MainActivity.this, "sysQkey", ""));
                    // Keeps the text after the first "="; for "k=abc" this gives "abc", and with
                    // no "=" indexOf returns -1, so substring(0) keeps the whole value.
                    String urlEncode = urlPure.substring(urlPure.indexOf("=") + 1);//url支持编码后的。
                    Intent intent = new Intent();
                    intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + urlEncode));
                    // 未安装手Q或版本不支持时启动会抛异常，和下面一样捕获。
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + UtilsSharedPreferences.getParam(MainActivity.this, "sysQkey", "");
                    try {
                        startActivity(new Intent("android.intent.action.VIEW",
                                android.net.Uri.parse(url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        activityMainTopRight = findViewById(R.id.activityMain_TopRight);
        activityMainTopRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, ActivityWeChat.class);
                startActivity(intent);
            }
        });

        activityMainTitle = findViewById(R.id.activityMain_TextView);

        activityMainBottomNavigationView = findViewById(R.id.activityMain_BottomNavigationView);
        activityMainBottomNavigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        //底部的导航设置
        activityMainBottomNavigationView.enableAnimation(false);//关闭默认Shif动画而选择下模式
        activityMainBottomNavigationView.enableShiftingMode(false);
        activityMainBottomNavigationView.enableItemShiftingMode(false);
        // Passing null turns off the view's icon tinting so each icon is drawn in its own colours.
        activityMainBottomNavigationView.setItemIconTintList(null);
        //取消Icon着色，着色需要自己选择状态效果文件实现。
        ColorStateList csl = getBaseContext().getResources().getColorStateList(
                R.color.navigation_menu_item_color);
        activityMainBottomNavigationView.setItemTextColor(csl);

        // Fills the frame with the home fragment and then ticks item 0 by hand, since setChecked
        // alone does not call the selection listener.
        changeFragment(currentFragment);
        //这里手动选中home按钮。
        activityMainBottomNavigationView.getMenu().getItem(0).setChecked(true);

        //居中一个图标
        initCenterIconOnly(activityMainBottomNavigationView);

        //设置5.+的沉浸式状态栏颜色。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.toolBar_Main));
        }

        //启动后动态权限限制
        if (String.valueOf(UtilsSharedPreferences.getParam(MainActivity.this, "isOrNo", "")).equals("")) {
            locationAndPhoneTask();
        }

    }

    /**
     * An empty "isFirst" marks the first launch: it is set to "no" there and the ad dialog is
     * skipped; on later launches Dialog_AD shows only when the "ADDialog" extra is "true". Both
     * branches read getExtras(), so the starting intent has to carry extras.
     */
    private void setADDialog() {
//首次进入不显示广告。
         if (String.valueOf(UtilsSharedPreferences.getParam(this, "isFirst", "")).equals("")) {
             UtilsSharedPreferences.setParam(this, "isFirst", "no");
             if(getIntent().getExtras().getString("XuZhiDialog").equals("true")){

             }
         } else {

         if(getIntent().getExtras().getString("ADDialog").equals("true")){
         Dialog_AD dialog = new Dialog_AD(this);
         dialog.showDialog(dialog);
         }

         }

        // Dialog_XuZhi appears while "isLookDone" is missing or "n"; this activity never writes
        // that key, so whatever sets it lives outside this class.
        if (String.valueOf(UtilsSharedPreferences.getParam(this, "isLookDone", "n")).equals("n")) {

            Dialog_XuZhi dialog_xuZhi=new Dialog_XuZhi(this);
            dialog_xuZhi.showDialog(dialog_xuZhi);

        }


    }

    /**
     * Enlarges the icon at index 2 to 40 by 40 and pushes it down 4 dp, so the middle item stands
     * out; sendBtnClick also selects index 2.
     */
    private void initCenterIconOnly(BottomNavigationViewEx bnve) {
        //index从0开始计数，第三个item中间这个
        bnve.setIconSizeAt(2, 40, 40);
        bnve.setIconMarginTop(2, BottomNavigationViewEx.dp2px(this, 4));
    }

    /**
     * Each branch switches only when isFastClick returns true; otherwise it shows a toast and
     * returns false, which leaves the previously selected item highlighted. An id not in the
     * switch also returns false.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {

            switch (item.getItemId()) {
                case R.id.navigation_home:

                    if (UtilsButtonClickController.getInstance().isFastClick()) {
                        activityMainTitle.setText("八字算命");
                        currentFragment = FragmentHome.getInstance(MainActivity.this);
                        changeFragment(currentFragment);
                        return true;
                    } else {
                        UtilsToast.getInstance().showToast(MainActivity.this, "请勿频繁点击", Toast.LENGTH_SHORT, 0);
                        return false;

                    }


                case R.id.navigation_master:

                    if (UtilsButtonClickController.getInstance().isFastClick()) {
                        activityMainTitle.setText(getString(R.string.master));
                        currentFragment = FragmentMaster.getInstance();
                        changeFragment(currentFragment);
                        return true;
                    } else {
                        UtilsToast.getInstance().showToast(MainActivity.this, "请勿频繁点击", Toast.LENGTH_SHORT, 0);
                        return false;

                    }


                case R.id.navigation_mine:

                    if (UtilsButtonClickController.getInstance().isFastClick()) {
                        activityMainTitle.setText(getString(R.string.mine));
                        currentFragment = FragmentMine.getInstance();
                        changeFragment(currentFragment);
                        return true;
                    } else {
                        UtilsToast.getInstance().showToast(MainActivity.this, "请勿频繁点击", Toast.LENGTH_SHORT, 0);
                        return false;

                    }


                case R.id.navigation_ming:
                    if (UtilsButtonClickController.getInstance().isFastClick()) {
                        activityMainTitle.setText(getString(R.string.ming));
                        currentFragment = FragmentArticle.getInstance();
                        changeFragment(currentFragment);
                        return true;
                    } else {
                        UtilsToast.getInstance().showToast(MainActivity.this, "请勿频繁点击", Toast.LENGTH_SHORT, 0);
                        return false;

                    }

                case R.id.navigation_shan:

                    if (UtilsButtonClickController.getInstance().isFastClick()) {
                        activityMainTitle.setText(getString(R.string.shan));
                        currentFragment = FragmentShanCe.getInstance();
                        changeFragment(currentFragment);
                        return true;
                    } else {
                        UtilsToast.getInstance().showToast(MainActivity.this, "请勿频繁点击", Toast.LENGTH_SHORT, 0);
                        return false;

                    }

            }
            return false;
        }
    };

    /**
     * replace removes whatever fragment the frame holds before adding the new one, so only one
     * page is attached at a time; it also stores the argument in currentFragment, so callers need
     * not set it first.
     */
    private void changeFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        currentFragment = fragment;
        transaction.replace(R.id.activityMain_FrameLayout, currentFragment);
        transaction.commit();
    }

    //连按两次返回键退出程序
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The back key exits only if it comes within 3000 ms of the press that showed the
            // toast; for example a toast at 10000 ms then a press at 11500 ms exits, while a press
            // at 14000 ms shows the toast again and restarts the window.
            if (System.currentTimeMillis() - exitTime > 3000) {
                Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                // The exit path ends this app's own process rather than just finishing the
                // activity, so no activity stays in the back stack.
                ActivityManager activityMgr = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                android.os.Process.killProcess(android.os.Process.myPid());
                activityMgr.killBackgroundProcesses(getPackageName());
                System.exit(0);

            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //以下是动态权限申请。
    private static final int RC_LOCATION_AND_PHONE_PERM = 12968;

    private boolean hasLOCATIONAPHONEPermission() {
        return EasyPermissions.hasPermissions(this, LOCATION_AND_PHONE);
    }

    /**
     * Holds READ_PHONE_STATE alone, whatever the array's name suggests;
     * hasLOCATIONAPHONEPermission and both request calls use this array.
     */
    private static final String[] LOCATION_AND_PHONE = {Manifest.permission.READ_PHONE_STATE};

    @AfterPermissionGranted(RC_LOCATION_AND_PHONE_PERM)
    public void locationAndPhoneTask() {
        // With the permission it registers straight away; without it the request is made, and
        // registration waits for the grant callbacks.
        if (hasLOCATIONAPHONEPermission()) {
            //有权限，获取手机号自动登陆。
            UtilsIMEI utilsIMEI = new UtilsIMEI(this);
            String phone = utilsIMEI.getPhoneNumber();
            // Registration sends the phone number read from the device, with "8888" as the code and
            // a random password of this device's own, so no one can log in with a shared one.
            postRegister(phone, "8888", UUID.randomUUID().toString());

        } else {
            // 动态申请权限
            EasyPermissions.requestPermissions(this, getString(R.string.activityMainPhone), RC_LOCATION_AND_PHONE_PERM, LOCATION_AND_PHONE);

        }

    }

    /**
     * Turns the three values into a JSON body with Gson and posts it as application/json; the call
     * runs on the io scheduler and the result is delivered on the main thread.
     */
    private void postRegister(String phone, String code, String pwd) {
        RequestRegister requestRegister = new RequestRegister();
        requestRegister.setPwd(pwd);
        requestRegister.setM(phone);
        requestRegister.setCode(code);
        String requestRegisters = new Gson().toJson(requestRegister);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestRegisters);
        RetrofitTool
                .getAppInstance().postNormalRegister(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EntiyRegister>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EntiyRegister entiyRegister) {
                        // Only a reply whose success field equals 1 stores "is" under "isOrNo";
                        // any other reply, or an error, leaves the key empty, so registration is
                        // tried again on the next launch.
                        if (entiyRegister.getSuccess() == 1) {
                            UtilsSharedPreferences.setParam(MainActivity.this, "isOrNo", "is");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Checks "isOrNo" again so a grant arriving after a successful registration does not post
        // another one.
        if (String.valueOf(UtilsSharedPreferences.getParam(MainActivity.this, "isOrNo", "")).equals("")) {
            locationAndPhoneTask();
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // try to ask again, unless the user chose not to be asked again (the request would be
        // denied at once, and again, without end).
        if (!EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            EasyPermissions.requestPermissions(this, getString(R.string.activityMainPhone), RC_LOCATION_AND_PHONE_PERM, LOCATION_AND_PHONE);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to EasyPermissions is what leads to onPermissionsGranted,
        // onPermissionsDenied and the annotated locationAndPhoneTask being called.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    @Override
    public void onRationaleAccepted(int requestCode) {
    }

    @Override
    public void onRationaleDenied(int requestCode) {
    }

    @Override
    public void sendBtnClick(String msg) {
        // Only the message "2" is handled; any other value does nothing.
        switch (msg) {
            /*
             * 2 跳去算命。
             */
            case "2":
                // setSelectedItemId goes through mOnNavigationItemSelectedListener, so this jump
                // also sets the title, swaps the fragment and is subject to the fast-click check
                // like a tap.
                activityMainBottomNavigationView.setSelectedItemId(activityMainBottomNavigationView.getMenu().getItem(2).getItemId());
                break;
        }
    }
}
