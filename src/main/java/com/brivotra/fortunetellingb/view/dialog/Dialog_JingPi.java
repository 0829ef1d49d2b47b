/*
 * Collects a name, gender and birth hour in a dialog. On submit it checks those inputs, the
 * agreement checkbox and the stored login state, then launches the next screen with the values as
 * extras. The checkbox and radio-group listeners keep isDisclaimer and mGender in step with the
 * widgets. The date picker callback fills both the visible birthday text and mB, so submit reads
 * only what these earlier callbacks have set. Every clickable view is routed to onClick, which
 * branches on the view id, and a successful submit closes the host activity.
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
import com.brivotra.fortunetellingb.activity.ActivitySuanMingDetails;
import com.brivotra.fortunetellingb.activity.new_activity.ActivityJingPi;
import com.brivotra.fortunetellingb.utils.Constants;
import com.brivotra.fortunetellingb.utils.UtilsSharedPreferences;
import com.brivotra.fortunetellingb.utils.UtilsToast;

import java.util.Date;

public class Dialog_JingPi extends Dialog_Base {

    private TextView dialogJingPiSubmit;
    private ImageView dialogJingPiCancle;
    private TextView dialogJingPiDisclaimer;
    private CheckBox dialogJingPiCheckBox;

    private Context mContext;
    private EditText dialogJingPiName;
    private RadioGroup dialogJingPiGender;
    private AppCompatTextView dialogJingPiBirthDay;
    /**
     * Starts as the same value the dialogJingPi_GenderMan button sets, so it is sent unchanged if
     * the radio group never fires.
     */
    private String mGender = "男";
    /**
     * Birth time in the format of Constants.getTimeData. Only the picker callback sets it, and it
     * stays null until a date is picked. It is what goes into the extras, not the displayed label.
     */
    private String mB;
    /**
     * Chooses the submit route: empty means the A_BZSM or details path, anything else the M_BZSM
     * path. It is compared with equals, so it must not be null.
     */
    private String orginJingPi;
    /**
     * Mirrors the agreement checkbox and starts false, so submit is refused until the box is
     * ticked.
     */
    private Boolean isDisclaimer = false;

    public Dialog_JingPi(Context context,String orginSuanMing) {
        super(context);
        this.mContext = context;
        this.orginJingPi = orginSuanMing;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_jingpi;
    }

    @Override
    protected void setData() {
        // These lookups need the view tree from getLayout to be in place already; the listeners
        // below are attached to the views found here.
        dialogJingPiName = findViewById(R.id.dialogJingPi_Name);
        dialogJingPiBirthDay = findViewById(R.id.dialogJingPi_BirthDay);
        dialogJingPiGender = findViewById(R.id.dialogJingPi_Gender);
        dialogJingPiSubmit = findViewById(R.id.dialogJingPi_Submit);
        dialogJingPiCancle = findViewById(R.id.dialogJingPi_Cancle);
        dialogJingPiDisclaimer = findViewById(R.id.dialogJingPi_Disclaimer);
        dialogJingPiCheckBox = findViewById(R.id.dialogJingPi_CheckBox);
        dialogJingPiCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isDisclaimer = true;
                } else {
                    isDisclaimer = false;
                }
            }
        });
        dialogJingPiGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the group's current selection rather than checkedId; an id other than the
                // two buttons leaves mGender as it was.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.dialogJingPi_GenderMan:
                        mGender = "男";
                        break;
                    case R.id.dialogJingPi_GenderWoMan:
                        mGender = "女";
                        break;
                }
            }
        });

        // The dialog itself is the listener for these four views, so each click lands in onClick
        // and is told apart by its id.
        dialogJingPiBirthDay.setOnClickListener(this);
        dialogJingPiSubmit.setOnClickListener(this);
        dialogJingPiCancle.setOnClickListener(this);
        dialogJingPiDisclaimer.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent2;
        switch (v.getId()) {
            case R.id.dialogJingPi_Disclaimer:
                // Opening the agreement screen does not tick the box; isDisclaimer changes only
                // through the checkbox.
                intent2 = new Intent(mContext, ActivityDisclaimer.class);
                mContext.startActivity(intent2);
                break;
            case R.id.dialogJingPi_BirthDay:

                // Builds a picker showing only the year, month, day and hour columns (the four
                // true flags), in lunar-calendar mode and as a dialog, then shows it. The chosen
                // date arrives in onTimeSelect.
                TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The formatted string is cut at fixed positions: characters 0–3 are the
                        // year, 5–6 the month, 8–9 the day and 11–12 the hour. A string shorter
                        // than 13 characters makes substring throw.
                        String allData = Constants.getInstance().getTime(date);
                        String year = allData.substring(0, 4);
                        String month = allData.substring(5, 7);
                        String day = allData.substring(8, 10);
                        String hour = allData.substring(11, 13);
                        dialogJingPiBirthDay.setText(year + "年" + month + "月" + day + "日" + hour + "点");
                        // The extras use this separate format, while the label set above is for
                        // display only.
                        mB = Constants.getInstance().getTimeData(date);
                    }
                }).setType(new boolean[]{true, true, true, true, false, false}).setLunarCalendar(true).setLabel("年", "月", "日", "时", "分", "秒").isDialog(true).setTitleText("出生日期").build();
                pvTime.show();
                break;
            case R.id.dialogJingPi_Submit:
                Bundle bundle;
                // Checks run in the order name, birthday, agreement, login, and stop at the first
                // failure with a toast. A name equal to the placeholder text counts as empty.
                if (dialogJingPiName.getText().toString().trim().equals("") || dialogJingPiName.getText().toString().trim().equals("请输入姓名")) {
                    UtilsToast.getInstance().showToast(mContext, "请填写姓名", Toast.LENGTH_SHORT, 0);
                } else if (dialogJingPiBirthDay.getText().equals("")) {
                    UtilsToast.getInstance().showToast(mContext, "请填写出生日期", Toast.LENGTH_SHORT, 0);
                } else if (isDisclaimer) {
                    // A non-empty stored userID counts as logged in. When it is empty, the user is
                    // sent to ActivityLogin and nothing else happens.
                    if (!String.valueOf(UtilsSharedPreferences.getParam(mContext, "userID", "")).equals("")) {
                        Intent intent;
                        // With an empty origin, both account types end by finishing the host
                        // activity. The cast to ActivityJingPi throws if the dialog was built with
                        // any other context.
                        if (orginJingPi.equals("")) {
                            // The stored flag is compared as text, so only a value whose string
                            // form is exactly "false" takes the ActivityMaster path; any other
                            // value opens the details screen.
                            if (String.valueOf(UtilsSharedPreferences.getParam(mContext, "isVip", "false")).equals("false")) {
                                intent = new Intent(mContext, ActivityMaster.class);
                                bundle = new Bundle();
                                Constants.getInstance();
                                // ActivityMaster gets the short keys mN, mB and mG. The details
                                // screen below gets the same three values under mName, mGender and
                                // mBirthDay.
                                bundle.putString("mCode", "A_BZSM");
                                bundle.putString("mN", dialogJingPiName.getText().toString());
                                bundle.putString("mB", mB);
                                bundle.putString("mG", mGender);
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            } else {
                                intent = new Intent(mContext, ActivitySuanMingDetails.class);
                                bundle = new Bundle();
                                bundle.putString("mName", dialogJingPiName.getText().toString());
                                bundle.putString("mGender", mGender);
                                bundle.putString("mBirthDay", mB);
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            }
                            ((ActivityJingPi) mContext).finishActivity();
                        } else {
                            intent = new Intent(mContext, ActivityMaster.class);
                            bundle = new Bundle();
                            Constants.getInstance();
                            // A non-empty origin always goes to ActivityMaster with the M_BZSM
                            // code, whatever the VIP flag says, and then finishes the host
                            // activity.
                            bundle.putString("mCode", "M_BZSM");
                            bundle.putString("mN", dialogJingPiName.getText().toString());
                            bundle.putString("mB", mB);
                            bundle.putString("mG", mGender);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                            ((ActivityJingPi) mContext).finishActivity();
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
            case R.id.dialogJingPi_Cancle:
                // Cancel only dismisses; no field or preference is written.
                dismiss();
                break;
        }

    }

}
