package com.example.xlhratingbar_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brivotra.fortunetellingb.view.IRatingView;

/**
 * Stand-in for XLHRatingBar (com.example.xlhratingbar_lib): a row of five star images. The
 * IRatingView makes the star view for each position (0 to 4) and picks its image from the state
 * it gives for the rating. While enabled, a touch sets the rating to the touched star.
 */
public class XLHRatingBar extends LinearLayout {

    private static final int NUM_STARS = 5;

    private IRatingView ratingView;
    private float rating;

    public XLHRatingBar(Context context) {
        this(context, null);
    }

    public XLHRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setRatingView(IRatingView ratingView) {
        this.ratingView = ratingView;
        removeAllViews();
        for (int i = 0; i < NUM_STARS; i++) {
            addView(ratingView.getRatingView(getContext(), i, NUM_STARS));
        }
        showRating();
    }

    public void setRating(float rating) {
        this.rating = rating;
        showRating();
    }

    private void showRating() {
        if (ratingView == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            int state = ratingView.getCurrentState(rating, i, NUM_STARS);
            ((ImageView) getChildAt(i)).setImageResource(ratingView.getStateRes(state, i));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || ratingView == null || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        int star = (int) (event.getX() * NUM_STARS / getWidth());
        setRating(Math.max(0, Math.min(NUM_STARS - 1, star)) + 1);
        return true;
    }
}
