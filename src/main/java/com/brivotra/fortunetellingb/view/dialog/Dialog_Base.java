/*
 * Base for the app's dialogs: it fixes the dialog theme in the constructor, builds the window in
 * onCreate, and gives a default way to show it. Subclasses supply getLayout, setData and the click
 * handling as the OnClickListener.
 */
package com.brivotra.fortunetellingb.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.brivotra.fortunetellingb.R;

public abstract class Dialog_Base extends Dialog implements View.OnClickListener {
    public Dialog_Base(Context context) {
        super(context, R.style.ADDialogStyle);
    }

    protected abstract void setData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView inflates getLayout(). setData runs last so that its
        // findViewById calls find the inflated views.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);//去标题栏
        getWindow().setWindowAnimations(R.style.style_dialog);//设置进出动画
        setContentView(getLayout());
        setData();
    }

    protected abstract int getLayout();

    /**
     * Shows the dialog it is given, not necessarily this one, at full width, content height,
     * centred, and ignoring outside touches. Dialog_AD overrides this with a fixed 70% size.
     */
    public void showDialog(Dialog_Base dialog) {
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window w = dialog.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        // 设置窗口高度为包裹内容
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 设置窗口宽度为充满全屏
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 设置窗口的对齐方式
        lp.gravity = Gravity.CENTER;
        // 设置窗口显示
        w.setAttributes(lp);
    }
}
