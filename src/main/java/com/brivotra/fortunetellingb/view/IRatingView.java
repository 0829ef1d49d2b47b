package com.brivotra.fortunetellingb.view;

import android.content.Context;
import android.widget.ImageView;

/**
 * 名称：自定义星级评分布局接口
 */
public interface IRatingView {
    /**
     * 获取评分控件的view
     *
     * @param context     上下文环境
     * @param position    当前所在位置
     * @param totalNumber 总数
     * @return 自定义评分控件的view
     */
    public ImageView getRatingView(Context context, int position, int totalNumber);

    /**
     * 获取所要显示的星星drawble id
     *
     * @param state    状态
     * @param position 当前位置
     * @return 所要显示的星星资源id
     */
    public int getStateRes(int state, int position);

    /**
     * 获取当前状态
     *
     * @param ratingValue 评分
     * @param position    当前所在位置
     * @param ratingCount 总评分数
     * @return 当前状态
     */
    public int getCurrentState(float ratingValue, int position, int ratingCount);

    /**
     * 未完成
     */
    public final static int STATE_NONE = 0;
    /**
     * 已完成一半
     */
    public final static int STATE_HALF = 1;
    /**
     * 已完成
     */
    public final static int STATE_FULL = 2;
}
