/*
 * Linear layout that takes every touch gesture for itself, so only a click listener on the layout
 * itself responds.
 */
package com.brivotra.fortunetellingb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * 名称：整行可点击的布局，触摸事件不再分给子控件，由本布局的点击监听处理
 */
public class MineLinearLayoutCompat extends LinearLayoutCompat {

    public MineLinearLayoutCompat(Context context) {
        super(context);
    }

    public MineLinearLayoutCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MineLinearLayoutCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true from the first DOWN event sends the whole gesture to this layout, so the
        // children's click listeners never fire.
        return true;
    }
}
