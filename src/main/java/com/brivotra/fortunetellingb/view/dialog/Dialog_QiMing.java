/*
 * Gathers a name, gender and birth hour in a dialog and, after validation, starts a naming flow
 * with those values as extras. The checkbox listener, radio-group listener and date picker
 * callback each write one field: isDisclaimer, mGender, or the label plus mB. The submit branch of
 * onClick reads all of them. The origin string passed to the constructor and the stored VIP flag
 * decide which activity opens, and every successful path closes the host ActivityQiMing.
 */
package com.brivotra.fortunetellingb.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.brivotra.fortunetellingb.R;
import com.brivotra.fortunetellingb.activity.ActivityDisclaimer;
import com.brivotra.fortunetellingb.activity.ActivityLogin;
import com.brivotra.fortunetellingb.activity.ActivityMaster;
import com.brivotra.fortunetellingb.activity.ActivityQiMingDetailsA;
import com.brivotra.fortunetellingb.activity.new_activity.ActivityQiMing;
import com.brivotra.fortunetellingb.utils.Constants;
import com.brivotra.fortunetellingb.utils.UtilsSharedPreferences;
import com.brivotra.fortunetellingb.utils.UtilsToast;

import java.util.Date;

public class Dialog_QiMing extends Dialog_Base {

    private TextView dialogQiMingSubmit;
    private ImageView dialogQiMingCancle;
    private TextView dialogQiMingDisclaimer;
    private CheckBox dialogQiMingCheckBox;

    private Context mContext;
    private EditText dialogQiMingName;
    private RadioGroup dialogQiMingGender;
    private AppCompatTextView dialogQiMingBirthDay;
    /**
     * Matches the value the dialogQiMing_GenderMan button sets, so it is what gets sent if the
     * radio group is never touched.
     */
    private String mGender = "男";
    /**
     * Set only in onTimeSelect, from Constants.getTimeData, so it is null until a date has been
     * picked. This value, not the label text, is what is passed on.
     */
    private String mB;
    /**
     * Non-empty means every logged-in submit goes to ActivityMaster with M_QM; empty lets the VIP
     * flag choose. It must be non-null because equals is called on it.
     */
    private String orginQiMing;
    /**
     * Follows the checkbox state; because it starts false, an untouched box blocks submit.
     */
    private Boolean isDisclaimer = false;

    public Dialog_QiMing(Context context,String orginSuanMing) {
        super(context);
        this.mContext = context;
        this.orginQiMing = orginSuanMing;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_qiming;
    }

    @Override
    protected void setData() {
        // Requires the layout from getLayout to be set before lookup; every listener attached
        // below relies on these references.
        dialogQiMingName = findViewById(R.id.dialogQiMing_Name);
        dialogQiMingBirthDay = findViewById(R.id.dialogQiMing_BirthDay);
        dialogQiMingGender = findViewById(R.id.dialogQiMing_Gender);
        dialogQiMingSubmit = findViewById(R.id.dialogQiMing_Submit);
        dialogQiMingCancle = findViewById(R.id.dialogQiMing_Cancle);
        dialogQiMingDisclaimer = findViewById(R.id.dialogQiMing_Disclaimer);
        dialogQiMingCheckBox = findViewById(R.id.dialogQiMing_CheckBox);
        dialogQiMingCheckBox.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
                if (isChecked) {
                    isDisclaimer = true;
                } else {
                    isDisclaimer = false;
                }
        });
        dialogQiMingGender.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
                // The switch uses getCheckedRadioButtonId instead of checkedId; an unmatched id
                // keeps the previous gender.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.dialogQiMing_GenderMan:
                        mGender = "男";
                        break;
                    case R.id.dialogQiMing_GenderWoMan:
                        mGender = "女";
                        break;
                }
        });

        // Each view passes its clicks to this dialog's onClick, which tells them apart by id.
        dialogQiMingBirthDay.setOnClickListener(this);
        dialogQiMingSubmit.setOnClickListener(this);
        dialogQiMingCancle.setOnClickListener(this);
        dialogQiMingDisclaimer.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent2;
        switch (v.getId()) {
            case R.id.dialogQiMing_Disclaimer:
                // Viewing the agreement does not change isDisclaimer; only ticking the checkbox
                // does.
                intent2 = new Intent(mContext, ActivityDisclaimer.class);
                mContext.startActivity(intent2);
                break;
            case R.id.dialogQiMing_BirthDay:

                TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Takes fixed slices of the formatted string, with year at 0–3, month 5–6,
                        // day 8–9 and hour 11–12. Fewer than 13 characters would throw from
                        // substring.
                        String allData = Constants.getInstance().getTime(date);
                        String year = allData.substring(0, 4);
                        String month = allData.substring(5, 7);
                        String day = allData.substring(8, 10);
                        String hour = allData.substring(11, 13);
                        dialogQiMingBirthDay.setText(year + "年" + month + "月" + day + "日" + hour + "点");
                        // Stored in a different format from the label; later intents carry this
                        // value.
                        mB = Constants.getInstance().getTimeData(date);
                    }
                })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, true, false, false})
                .setLunarCalendar(true)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(true)
                .setTitleText("宝宝出生日期")
                .build();
                // The flags leave only the year to hour columns visible, in lunar mode and dialog
                // style, with "宝宝出生日期" as the title. Picking a time fires onTimeSelect above.
                pvTime.show();
                break;
            case R.id.dialogQiMing_Submit:
                Bundle bundle;
                // Validation goes name, birthday, agreement, then login, stopping at the first
                // failure with a toast. Text equal to the placeholder counts as a missing name.
                if (dialogQiMingName.getText().toString().trim().equals("") || dialogQiMingName.getText().toString().trim().equals("请输入姓名")) {
                    UtilsToast.getInstance().showToast(mContext, "请填写姓名", Toast.LENGTH_SHORT, 0);
                } else if (dialogQiMingBirthDay.getText().equals("")) {
                    UtilsToast.getInstance().showToast(mContext, "请填写出生日期", Toast.LENGTH_SHORT, 0);
                } else if (isDisclaimer) {
                    // An empty stored userID means not logged in. The toast and ActivityLogin
                    // follow, and the dialog stays open.
                    if (!String.valueOf(UtilsSharedPreferences.getParam(mContext, "userID", "")).equals("")) {
                        Intent intent;
                        // Both branches under an empty origin finish the host after starting the
                        // next screen. The cast needs mContext to be an ActivityQiMing.
                        if (orginQiMing.equals("")) {
                            // The stored value is turned into text before comparing, so only
                            // exactly "false" routes to ActivityMaster with A_QM; anything else
                            // opens ActivityQiMingDetailsA.
                            if (String.valueOf(UtilsSharedPreferences.getParam(mContext, "isVip", "false")).equals("false")) {
                                intent = new Intent(mContext, ActivityMaster.class);
                                bundle = new Bundle();
                                bundle.putString("mCode", "A_QM");
                                // ActivityMaster reads mN, mB and mG, whereas
                                // ActivityQiMingDetailsA below reads mName, mGender and mBirthDay.
                                bundle.putString("mN", dialogQiMingName.getText().toString());
                                bundle.putString("mB", mB);
                                bundle.putString("mG", mGender);
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            } else {
                                intent = new Intent(mContext, ActivityQiMingDetailsA.class);
                                bundle = new Bundle();
                                bundle.putString("mName", dialogQiMingName.getText().toString());
                                bundle.putString("mGender", mGender);
                                bundle.putString("mBirthDay", mB);
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            }
                            ((ActivityQiMing) mContext).finishActivity();
                        } else {
                            intent = new Intent(mContext, ActivityMaster.class);
                            bundle = new Bundle();
                            // M_QM is used whatever the VIP flag holds.
                            bundle.putString("mCode", "M_QM");
                            bundle.putString("mN", dialogQiMingName.getText().toString());
                            bundle.putString("mB", mB);
                            bundle.putString("mG", mGender);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                            ((ActivityQiMing) mContext).finishActivity();
                        }
                    } else {
                        UtilsToast.getInstance().showToast(mContext, "未登录", Toast.LENGTH_SHORT, 0);
                        //登录
                        intent2 = new Intent(mContext, ActivityLogin.class);
                        mContext.startActivity(intent2);
                    }
                } else {
                    UtilsToast.getInstance().showToast(mContext, "请勾选同意用户协议", Toast.LENGTH_SHORT, 0);
                }

                break;
            case R.id.dialogQiMing_Cancle:
                // Only closes the dialog, leaving every field and preference as it was.
                dismiss();
                break;
        }

    }

}
