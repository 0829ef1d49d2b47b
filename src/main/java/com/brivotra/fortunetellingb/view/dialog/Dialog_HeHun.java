/*
 * Collects two names and two birth dates with hours for the HeHun flow, checks them, and passes
 * them on to the next screen. setData wires up the inputs, the consent checkbox and the buttons.
 * Tapping a birthday field opens a date-and-hour picker with lunar calendar enabled. Its callback
 * writes the visible text and also a separately formatted value into maleBirthDate or
 * partnerBirthDate. On submit, the checks run in a fixed order. Then login, the orgin given to the
 * constructor and the stored isVip flag choose between ActivityMaster and ActivityHeHunDetails,
 * and the hosting ActivityHeHun is finished.
 */
package com.brivotra.fortunetellingb.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.brivotra.fortunetellingb.R;
import com.brivotra.fortunetellingb.activity.ActivityDisclaimer;
import com.brivotra.fortunetellingb.activity.ActivityHeHunDetails;
import com.brivotra.fortunetellingb.activity.ActivityLogin;
import com.brivotra.fortunetellingb.activity.ActivityMaster;
import com.brivotra.fortunetellingb.activity.new_activity.ActivityHeHun;
import com.brivotra.fortunetellingb.utils.Constants;
import com.brivotra.fortunetellingb.utils.UtilsSharedPreferences;
import com.brivotra.fortunetellingb.utils.UtilsToast;

import java.util.Date;

public class Dialog_HeHun extends Dialog_Base {
    private Context mContext;
    private EditText dialogHeHunManName;
    private EditText dialogHeHunWoManName;
    private AppCompatTextView dialogHeHunManBirthDay;
    private AppCompatTextView dialogHeHunWoManBirthDay;
    private TextView dialogHeHunSubmit;
    private ImageView dialogHeHunCancle;
    private TextView dialogHeHunDisclaimer;
    /**
     * Set only by the picker callbacks, from getTimeData, and null until a date is picked. This
     * value, not the displayed text, is what gets sent to the next screen.
     */
    private String maleBirthDate;
    private String partnerBirthDate;
    /**
     * Mirrors the checkbox and starts false, so submitting requires ticking it explicitly.
     */
    private Boolean isDisclaimer = false;
    private CheckBox dialogHeHunCheckBox;
    /**
     * Chooses the submit route. Empty means the VIP check; anything else goes straight to
     * ActivityMaster with code M_HY. It must not be null, since submit calls equals on it.
     */
    private String orginHeHun = "";

    public Dialog_HeHun(Context context, String orgin) {
        super(context);
        this.mContext = context;
        this.orginHeHun = orgin;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialogHeHun_Cancle:
                dismiss();
                break;
            case R.id.dialogHeHun_Disclaimer:
                mContext.startActivity(new Intent(mContext, ActivityDisclaimer.class));
                break;
            case R.id.dialogHeHun_ManBirthDay:
                //时间选择器
                TimePickerBuilder pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String manBirthDate = Constants.getInstance().getTime(date);
                        // The substring offsets expect getTime to give text laid out like
                        // 1990-05-12 08..., which displays as 1990年05月12日08点. A string shorter
                        // than 13 characters would throw StringIndexOutOfBoundsException.
                        final String year = manBirthDate.substring(0, 4);
                        final String month = manBirthDate.substring(5, 7);
                        final String day = manBirthDate.substring(8, 10);
                        final String hour = manBirthDate.substring(11, 13);


                        dialogHeHunManBirthDay.setText(year + "年" + month + "月" + day + "日" + hour + "点");
                        maleBirthDate = Constants.getInstance().getTimeData(date);
                    }
                });
                // Only the year, month, day and hour wheels are shown; the minute and second
                // wheels are hidden. Lunar calendar is enabled on the same builder in the next
                // statement.
                pvTime.setType(new boolean[]{true, true, true, true, false, false});
                pvTime.setLunarCalendar(true)
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .isDialog(true)// 是否显示为对话框样式
                        .setTitleText("男方出生日期");

                // A new picker is built on every tap. Its callback runs only when a date is
                // confirmed, so closing the picker keeps the earlier text and value.
                pvTime.build().show();
                break;
            case R.id.dialogHeHun_WoManBirthDay:
                //时间选择器
                TimePickerBuilder pvTimeW = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String partnerBirthDatePar = Constants.getInstance().getTime(date);
                        final String year = partnerBirthDatePar.substring(0, 4);
                        final String month = partnerBirthDatePar.substring(5, 7);
                        final String day = partnerBirthDatePar.substring(8, 10);
                        final String hour = partnerBirthDatePar.substring(11, 13);

                        dialogHeHunWoManBirthDay.setText(year + "年" + month + "月" + day + "日" + hour + "点");
                        partnerBirthDate = Constants.getInstance().getTimeData(date);
                    }
                });
                // Same wheels, labels, lunar option and dialog style as the male picker, set up in
                // one chain.
                pvTimeW.setType(new boolean[]{true, true, true, true, false, false})
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .setLunarCalendar(true)
                        .isDialog(true)// 是否显示为对话框样式
                        .setTitleText("女方出生日期");
                pvTimeW.build().show();
                break;
            case R.id.dialogHeHun_Submit:
                // Checks run in this order and stop at the first failure, each with its own toast.
                // A name equal to the placeholder 请输入姓名 counts as empty. Birthday fields are
                // tested by their displayed text, which only the picker callbacks fill.
                if (dialogHeHunManName.getText().toString().trim().equals("") ||
                        dialogHeHunManName.getText().toString().trim().equals("请输入姓名")) {
                    UtilsToast.getInstance().showToast(mContext, "请填写男方姓名", Toast.LENGTH_SHORT, 0);
                } else if (dialogHeHunManBirthDay.getText().equals("")) {
                    UtilsToast.getInstance().showToast(mContext, "请填写男方出生日期", Toast.LENGTH_SHORT, 0);
                } else if (dialogHeHunWoManName.getText().toString().trim().equals("") ||
                        dialogHeHunWoManName.getText().toString().trim().equals("请输入姓名")) {
                    UtilsToast.getInstance().showToast(mContext, "请填写女方姓名", Toast.LENGTH_SHORT, 0);
                } else if (dialogHeHunWoManBirthDay.getText().equals("")) {
                    UtilsToast.getInstance().showToast(mContext, "请填写女方出生日期", Toast.LENGTH_SHORT, 0);
                } else if (!isDisclaimer) {
                    UtilsToast.getInstance().showToast(mContext, "请勾选同意用户协议", Toast.LENGTH_SHORT, 0);
                } else if (!String.valueOf(UtilsSharedPreferences.getParam(mContext, "userID", "")).equals("")){
                    // Both branches end by casting mContext to ActivityHeHun and calling
                    // finishActivity, so on this path the dialog must be hosted by ActivityHeHun
                    // or the cast throws.
                    if (orginHeHun.equals("")) {
                        // isVip is read as text. Only the exact string "false", which is also the
                        // default, counts as non-VIP; any other stored value leads to the details
                        // screen.
                        final String vipStatus = String.valueOf(UtilsSharedPreferences.getParam(mContext, "isVip", "false"));
                        if ("false".equals(vipStatus)) {
                            // Non-VIP users go to ActivityMaster with code A_HY and the short keys
                            // mN, mB, wmN and wmB. The details screen below uses different keys.
                            Intent mn099Intent = new Intent(mContext, ActivityMaster.class);
                            Bundle mn099Bundle = new Bundle();
                            mn099Bundle.putString("mCode", "A_HY");
                            mn099Bundle.putString("mN", dialogHeHunManName.getText().toString());
                            mn099Bundle.putString("mB", maleBirthDate);
                            mn099Bundle.putString("wmN", dialogHeHunWoManName.getText().toString());
                            mn099Bundle.putString("wmB", partnerBirthDate);
                            mn099Intent.putExtras(mn099Bundle);
                            mContext.startActivity(mn099Intent);
                        } else {
                            // VIP users go straight to the result screen, with keys mName,
                            // mBirthDay, wmName and wmBirthDay.
                            Intent hehunIntent = new Intent(mContext, ActivityHeHunDetails.class);
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("mName", dialogHeHunManName.getText().toString());
                            bundle1.putString("mBirthDay", maleBirthDate);
                            bundle1.putString("wmName", dialogHeHunWoManName.getText().toString());
                            bundle1.putString("wmBirthDay", partnerBirthDate);
                            hehunIntent.putExtras(bundle1);
                            mContext.startActivity(hehunIntent);
                        }
                        ((ActivityHeHun) mContext).finishActivity();
                    } else {
                        // A non-empty orgin skips the VIP check and sends code M_HY with the same
                        // short keys as the A_HY route.
                        Intent mn099Intent = new Intent(mContext, ActivityMaster.class);
                        Bundle mn099Bundle = new Bundle();
                        mn099Bundle.putString("mCode", "M_HY");
                        mn099Bundle.putString("mN", dialogHeHunManName.getText().toString());
                        mn099Bundle.putString("mB", maleBirthDate);
                        mn099Bundle.putString("wmN", dialogHeHunWoManName.getText().toString());
                        mn099Bundle.putString("wmB", partnerBirthDate);
                        mn099Intent.putExtras(mn099Bundle);
                        mContext.startActivity(mn099Intent);
                        ((ActivityHeHun) mContext).finishActivity();
                    }
                } else {
                    UtilsToast.getInstance().showToast(mContext, "未登录", Toast.LENGTH_SHORT, 0);
                    mContext.startActivity(new Intent(mContext, ActivityLogin.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void setData() {
        dialogHeHunManName = findViewById(R.id.dialogHeHun_ManName);
        dialogHeHunWoManName = findViewById(R.id.dialogHeHun_WoManName);
        dialogHeHunManBirthDay = findViewById(R.id.dialogHeHun_ManBirthDay);
        dialogHeHunWoManBirthDay = findViewById(R.id.dialogHeHun_WoManBirthDay);
        dialogHeHunSubmit = findViewById(R.id.dialogHeHun_Submit);
        dialogHeHunCancle = findViewById(R.id.dialogHeHun_Cancle);
        dialogHeHunDisclaimer = findViewById(R.id.dialogHeHun_Disclaimer);
        dialogHeHunCheckBox = findViewById(R.id.dialogHeHun_CheckBox);

        dialogHeHunCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isDisclaimer = true;
            } else {
                isDisclaimer = false;
            }
        });

        // Only the two birthday fields, submit, cancel and the disclaimer text route to onClick.
        // The name fields are plain inputs, and the checkbox reports through its own listener.
        dialogHeHunManBirthDay.setOnClickListener(this);
        dialogHeHunWoManBirthDay.setOnClickListener(this);
        dialogHeHunSubmit.setOnClickListener(this);
        dialogHeHunCancle.setOnClickListener(this);
        dialogHeHunDisclaimer.setOnClickListener(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_hehun;
    }
}
