/*
 * Collects a name, a birth date and hour, a gender and acceptance of the user agreement, then
 * opens a fortune screen. The checkbox and radio-group listeners set isDisclaimer and mGender, and
 * the time picker sets birthData. onClick reads all three on submit. The submit checks run in
 * order: name, birth date, agreement, then login. Once they pass, an empty orginYunShi routes by
 * the stored VIP flag to ActivityMaster or ActivityYunShiDetails, and any other value routes to
 * ActivityMaster with a different code. After either route the host activity is finished.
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
import com.brivotra.fortunetellingb.activity.ActivityYunShiDetails;
import com.brivotra.fortunetellingb.activity.new_activity.ActivityYunShi;
import com.brivotra.fortunetellingb.utils.Constants;
import com.brivotra.fortunetellingb.utils.UtilsSharedPreferences;
import com.brivotra.fortunetellingb.utils.UtilsToast;

import java.util.Date;

public class Dialog_YunShi extends Dialog_Base {

    /**
     * Used for the picker, toasts and starting activities. After a submit gets past the login
     * check it is cast to ActivityYunShi, so it must be that type for those paths.
     */
    private Context mContext;
    /**
     * birthData stays null until a date is picked. orginYunShi must be non-null because submit
     * calls equals on it, and an empty value selects the VIP-based route.
     */
    private String birthData,orginYunShi;
    private EditText dialogYunShiName;
    private CheckBox dialogYunShiCheckBox;
    private TextView dialogYunShiSubmit,dialogYunShiDisclaimer;
    private ImageView dialogYunShiCancle;
    private AppCompatTextView dialogYunShiBirthDay;
    private RadioGroup dialogYunShiGender;
    /**
     * Keeps this value until the radio group reports a change, so a submit made without touching
     * the group sends it.
     */
    private String mGender = "男";
    /**
     * Written only by the checkbox listener and read as the agreement gate on submit.
     */
    private Boolean isDisclaimer = false;

    public Dialog_YunShi(Context context, String orginYunShi) {
        super(context);
        this.mContext = context;
        this.orginYunShi = orginYunShi;
    }

    /**
     * Looks up the layout's views and registers listeners; onClick only receives the four views
     * registered at the end of this method.
     */
    @Override
    protected void setData() {
        dialogYunShiName = findViewById(R.id.dialogYunShi_Name);
        dialogYunShiBirthDay = findViewById(R.id.dialogYunShi_BirthDay);
        dialogYunShiGender = findViewById(R.id.dialogYunShi_Gender);
        dialogYunShiSubmit = findViewById(R.id.dialogYunShi_Submit);
        dialogYunShiCancle = findViewById(R.id.dialogYunShi_Cancle);
        dialogYunShiDisclaimer = findViewById(R.id.dialogYunShi_Disclaimer);
        dialogYunShiCheckBox = findViewById(R.id.dialogYunShi_CheckBox);

        dialogYunShiCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isDisclaimer = true;
                } else {
                    isDisclaimer = false;
                }
            }
        });

        dialogYunShiGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Reads the group's current checked id rather than checkedId. Ids other than the
                // two buttons leave mGender unchanged.
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.dialogYunShi_GenderMan:
                        mGender = "男";
                        break;
                    case R.id.dialogYunShi_GenderWoMan:
                        mGender = "女";
                        break;
                }
            }
        });
        dialogYunShiBirthDay.setOnClickListener(this);
        dialogYunShiSubmit.setOnClickListener(this);
        dialogYunShiCancle.setOnClickListener(this);
        dialogYunShiDisclaimer.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialogYunShi_BirthDay:
                TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String mCurrentTimesText = Constants.getInstance().getTime(date);
                        // Takes fixed character positions from the formatted text: year 0–3, month
                        // 5–6, day 8–9, hour 11–12. The label is built from these pieces, while
                        // birthData comes from a separate formatter.
                        String mYear = mCurrentTimesText.substring(0, 4);
                        String mMonth = mCurrentTimesText.substring(5, 7);
                        String mDay = mCurrentTimesText.substring(8, 10);
                        String mHour = mCurrentTimesText.substring(11, 13);

                        dialogYunShiBirthDay.setText(mYear + "年" + mMonth + "月" + mDay + "日" + mHour + "点");
                        birthData = Constants.getInstance().getTimeData(date);
                    }
                })
                        .setType(new boolean[]{true, true, true, true, false, false})
                        .setLunarCalendar(true)
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .isDialog(true)
                        .setTitleText("出生日期")
                        .build();
                pvTime.show();
                break;

            case R.id.dialogYunShi_Submit:
                // Rejects a name that is blank after trimming or equal to the placeholder text.
                if (!dialogYunShiName.getText().toString().trim().equals("") && !dialogYunShiName.getText().toString().trim().equals("请输入姓名")){

                    if (!dialogYunShiBirthDay.getText().equals("")){
                        if (isDisclaimer){

                            // An empty stored userID counts as logged out. The login screen opens
                            // and the dialog stays open.
                            if (String.valueOf(UtilsSharedPreferences.getParam(mContext,"userID","")).equals("")){
                                UtilsToast.getInstance().showToast(mContext, "未登录", Toast.LENGTH_SHORT, 0);
                                mContext.startActivity(new Intent(mContext, ActivityLogin.class));
                            }else {
                                if (orginYunShi.equals("")) {
                                    // The VIP flag is stored as text, and any value other than
                                    // "false" takes the VIP branch.
                                    if (String.valueOf(UtilsSharedPreferences.getParam(mContext, "isVip", "false")).equals("false")) {
                                        Intent intent = new Intent(mContext, ActivityMaster.class);

                                        // ActivityMaster receives short keys mN/mB/mG, while
                                        // ActivityYunShiDetails expects mName/mGender/mBirthDay.
                                        Bundle bb = new Bundle();
                                        bb.putString("mCode", "A_YC");
                                        bb.putString("mN", dialogYunShiName.getText().toString());//姓名
                                        bb.putString("mB", birthData);//出生时间
                                        bb.putString("mG", mGender);//性别
                                        intent.putExtras(bb);

                                        mContext.startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(mContext, ActivityYunShiDetails.class);

                                        Bundle bb = new Bundle();
                                        bb.putString("mName", dialogYunShiName.getText().toString());//姓名
                                        bb.putString("mGender", mGender);//性别
                                        bb.putString("mBirthDay", birthData);//出生时间
                                        intent.putExtras(bb);

                                        mContext.startActivity(intent);
                                    }
                                    ((ActivityYunShi)mContext).finishActivity();
                                } else {
                                    // Any non-empty orginYunShi skips the VIP check and always
                                    // goes to ActivityMaster, with a code different from the other
                                    // branch.
                                    Intent intent = new Intent(mContext, ActivityMaster.class);

                                    Bundle bb = new Bundle();
                                    bb.putString("mCode", "M_YC");
                                    bb.putString("mN", dialogYunShiName.getText().toString());//姓名
                                    bb.putString("mB", birthData);//出生时间
                                    bb.putString("mG", mGender);//性别
                                    intent.putExtras(bb);

                                    mContext.startActivity(intent);
                                    ((ActivityYunShi)mContext).finishActivity();
                                }
                            }
                        }else {
                            UtilsToast.getInstance().showToast(mContext, "请勾选同意用户协议", Toast.LENGTH_SHORT, 0);
                        }
                    }else {
                        UtilsToast.getInstance().showToast(mContext, "请填写出生日期", Toast.LENGTH_SHORT, 0);
                    }
                }else {
                    UtilsToast.getInstance().showToast(mContext, "请填写姓名", Toast.LENGTH_SHORT, 0);
                }
                break;
            // Closes the dialog without reading or submitting any input.
            case R.id.dialogYunShi_Cancle:
                dismiss();
                break;
            case R.id.dialogYunShi_Disclaimer:
                // Opening the agreement leaves the checkbox, and so isDisclaimer, unchanged.
                mContext.startActivity(new Intent(mContext, ActivityDisclaimer.class));
                break;
        }
    }

    /**
     * Supplies the layout whose view ids setData looks up.
     */
    @Override
    protected int getLayout() {
        return R.layout.dialog_yunshi;
    }
}
