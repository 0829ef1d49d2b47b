/*
 * Linear layout manager that catches index errors thrown while children are laid out. It prints
 * the stack trace instead of letting the app crash.
 */
package com.brivotra.fortunetellingb.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 名称：列表数据在布局过程中被改动时不崩溃的 LinearLayoutManager
 */
public class RecyclerViewNoBugLinearLayoutManager extends LinearLayoutManager {

    public RecyclerViewNoBugLinearLayoutManager(Context context) {
        super(context);
    }

    //数据已变而适配器未通知时，RecyclerView 抛出 IndexOutOfBoundsException（Inconsistency detected）
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // Only IndexOutOfBoundsException is caught here; any other exception still propagates.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
