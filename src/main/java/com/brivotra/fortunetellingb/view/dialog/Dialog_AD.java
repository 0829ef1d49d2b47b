/*
 * Shows a pop-up advertisement image whose picture and tap target both come from values kept in
 * shared preferences. Dialog_Base's onCreate inflates dialog_ad and then calls setData, which
 * binds the image and the close button to onClick and loads the adImage picture. On each tap of
 * the image, onClick reads adType and starts the matching screen or an external link. showDialog
 * sizes the window to 70% of the screen. The context given to the constructor is used to launch
 * screens, and showDialog also uses it as an Activity.
 */
package com.brivotra.fortunetellingb.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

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
import com.brivotra.fortunetellingb.utils.UtilsGlide;
import com.brivotra.fortunetellingb.utils.UtilsSharedPreferences;

public class Dialog_AD extends Dialog_Base {
    private ImageView dialogADADImage;
    private ImageView dialogADCancle;
    /**
     * Used to read preferences and start screens; showDialog casts it to Activity, so it must be
     * one.
     */
    private Context mContext;

    public Dialog_AD(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialogAD_ADImage:
                // adType is read again on every tap, so a value stored while the dialog is open
                // takes effect at once. A missing value defaults to "1" (ActivityHuangDao). A
                // value not listed below, such as "9", does nothing. Tapping the image never
                // dismisses the dialog.
                switch (String.valueOf(UtilsSharedPreferences.getParam(mContext, "adType", "1"))) {
                    case "1":
                        Intent intent10 = new Intent(mContext, ActivityHuangDao.class);
                        mContext.startActivity(intent10);
                        break;
                    case "2":
                        Intent intent11 = new Intent(mContext, ActivityJieMeng.class);
                        mContext.startActivity(intent11);
                        break;
                    case "3":
                        Intent intent12 = new Intent(mContext, ActivityJingPi.class);
                        intent12.putExtra("orgin", "");
                        mContext.startActivity(intent12);
                        break;
                    case "4":
                        Intent intent14 = new Intent(mContext, ActivityHeHun.class);
                        intent14.putExtra("orgin", "");
                        mContext.startActivity(intent14);
                        break;
                    case "5":
                        Intent intent15 = new Intent(mContext, ActivityYunShi.class);
                        intent15.putExtra("orgin", "");
                        mContext.startActivity(intent15);
                        break;
                    case "6":
                        Intent intent16 = new Intent(mContext, ActivityQiMing.class);
                        intent16.putExtra("orgin", "");
                        mContext.startActivity(intent16);
                        break;
                    case "7":
                        Intent intent19 = new Intent(mContext, ActivityMasterWeChat.class);
                        mContext.startActivity(intent19);
                        break;
                    case "8":
                        //跳转软件广告内嵌页面。
                        Intent intent23 = new Intent(mContext, ActivityWenZhangDetails.class);
                        intent23.putExtra("title", "限时活动");
                        // adLink doubles as the page address here; with no stored value, the
                        // default "1" is passed as the url.
                        intent23.putExtra("url", String.valueOf(UtilsSharedPreferences.getParam(mContext, "adLink", "1")));
                        mContext.startActivity(intent23);
                        break;
                    case "92":
                        Intent intent22 = new Intent(mContext, ActivityRegister.class);
                        mContext.startActivity(intent22);
                        break;
                    case "91":
                        Intent intent20 = new Intent(mContext, ActivityWeChat.class);
                        mContext.startActivity(intent20);
                        break;
                    case "90":
                        //跳转qq：长链接按加群处理，否则按QQ号发起会话
                        if (String.valueOf(UtilsSharedPreferences.getParam(mContext, "adLink", "1")).length() > 15) {
                            Intent intent = new Intent();
                            intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + UtilsSharedPreferences.getParam(mContext, "adLink", "1")));
                            try {
                                mContext.startActivity(intent);
                            } catch (Exception e) {
                                // 未安装手Q或安装的版本不支持
                            }
                        } else {
                            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + UtilsSharedPreferences.getParam(mContext, "adLink", "1");
                            try {
                                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            } catch (Exception e) {
                                // 未安装手Q或安装的版本不支持
                                e.printStackTrace();
                            }
                        }
                        // Reached after either branch, whether or not the link opened, so choice
                        // 90 also always starts ActivityRegister.
                        Intent intent21 = new Intent(mContext, ActivityRegister.class);
                        mContext.startActivity(intent21);
                        break;
                }
                break;
            // Outside touches are turned off in showDialog, so this button is the on-screen way to
            // close the dialog.
            case R.id.dialogAD_Cancle:
                dismiss();
                break;
        }
    }

    @Override
    public void showDialog(Dialog_Base dialog) {
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Requires mContext to be an Activity; any other Context makes this cast throw
        // ClassCastException.
        Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The size comes from the default display after show(). For example, a 1080x1920 display
        // gives a 756x1344 window, in place of the base class's full-width, content-height layout.
        double height = d.getHeight();
        lp.height = (int) (height * 0.7); // 高度设置为屏幕的0.7
        double width = d.getWidth();
        lp.width = (int) (width * 0.7); // 宽度设置为屏幕的0.7
        dialog.getWindow().setAttributes(lp);
    }

    @Override
    protected void setData() {
        dialogADADImage = findViewById(R.id.dialogAD_ADImage);
        dialogADCancle = findViewById(R.id.dialogAD_Cancle);

        dialogADADImage.setOnClickListener(this);
        dialogADCancle.setOnClickListener(this);

        // Loads the picture address stored as adImage, or the built-in default address when none
        // is stored.
        UtilsGlide.getInstance().setImage(mContext, String.valueOf(UtilsSharedPreferences.getParam(mContext, "adImage", "http://cdn.example/images/popup/0bf5928195ea4f118f6681d7d43c9d17/ee741137f5f24bddb56c7c75233e6e8f.png")), dialogADADImage, "");
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_ad;
    }
}
