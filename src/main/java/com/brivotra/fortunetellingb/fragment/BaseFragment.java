/*
 * Base fragment with a fixed setup order. onAttach stores the context, onCreateView inflates the
 * subclass layout, and onViewCreated then runs initView before initData. Subscriptions added to
 * mDisposables end in onDestroyView.
 */
package com.brivotra.fortunetellingb.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;

/**
 * <p>功能描述：fragment基类
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onAttach and not cleared on detach, so it is null only before the first attach.
     */
    protected Context mContext;
    //setLayout() 加载出的根布局
    private View mRootView;
    //视图销毁时取消仍在进行的请求，子类在 onSubscribe 中加入
    protected final CompositeDisposable mDisposables = new CompositeDisposable();

    abstract protected int setLayout();
    abstract protected void initView();
    abstract protected void initData();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    //子类在 super.onCreateView 之后绑定 ButterKnife
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(setLayout(), container, false);
        return mRootView;
    }

    //onCreateView 返回（绑定完成）后再初始化
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        // clear disposes the current subscriptions but keeps the container usable, so a recreated
        // view can add new ones; dispose would instead make every later add be disposed at once.
        mDisposables.clear();
        super.onDestroyView();
    }

    /**
     * 拥有根布局后才可以使用
     */
    protected <T extends View> T fvbi(int viewId) {
        return mRootView.findViewById(viewId);
    }
}
