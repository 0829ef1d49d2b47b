/*
 * Supplies plain image views as stars. getCurrentState picks full, half or none for each position,
 * and getStateRes maps that state to a drawable.
 */
package com.brivotra.fortunetellingb.view;

import android.content.Context;
import android.widget.ImageView;

import com.brivotra.fortunetellingb.R;

/**
 * 名称：星级评分的星星，每个位置一个 ImageView，按评分显示空、半、满
 */
public class SimpleRatingView implements IRatingView {

    @Override
    public ImageView getRatingView(Context context, int position, int totalNumber) {
        return new ImageView(context);
    }

    @Override
    public int getStateRes(int state, int position) {
        switch (state) {
            case STATE_FULL:
                return R.mipmap.icon_star_full;
            case STATE_HALF:
                return R.mipmap.icon_star_half;
            default:
                return R.mipmap.icon_star_none;
        }
    }

    //position 从 0 开始：评分不小于 position+1 为满星，不小于 position+0.5 为半星
    @Override
    public int getCurrentState(float ratingValue, int position, int ratingCount) {
        // Take a rating of 2.5. Position 1 is full because 2.5 >= 2. Position 2 is half because
        // 2.5 < 3 but >= 2.5. Position 3 is none.
        if (ratingValue >= position + 1) {
            return STATE_FULL;
        } else if (ratingValue >= position + 0.5f) {
            return STATE_HALF;
        }
        return STATE_NONE;
    }
}
