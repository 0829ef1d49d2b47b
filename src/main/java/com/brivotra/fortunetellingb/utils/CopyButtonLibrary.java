/*
 * Attaches a long-press listener to a text view. On each press the listener copies whatever the
 * view shows at that moment into the clipboard, under the label given to init.
 */
package com.brivotra.fortunetellingb.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

/**
 * 名称：长按文本复制到剪贴板（单击留给页面自己的监听）
 */
public class CopyButtonLibrary {

    private final Context context;
    private final TextView textView;

    public CopyButtonLibrary(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    //label 为剪贴板内容的标签
    public void init(final String label) {
        // This replaces any earlier long-click listener on the view. Returning true consumes the
        // press, so the default long-press handling does not run.
        textView.setOnLongClickListener(view -> {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText(label, textView.getText()));
            return true;
        });
    }
}
