package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

import java.lang.reflect.Field;

/**
 * Stand-in for BottomNavigationViewEx (com.github.ittianyu:BottomNavigationViewEx): material's
 * BottomNavigationView with switches for the label size change and shifting, and a size and top
 * margin for one item's icon. Material 1.1.0 keeps an item's icon offset and label scale in
 * private fields, so those are set by reflection.
 */
public class BottomNavigationViewEx extends BottomNavigationView {

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * false: the checked item's label keeps the unchecked size and its icon does not move up.
     */
    public void enableAnimation(boolean enable) {
        if (enable) {
            return;
        }
        ViewGroup menuView = (ViewGroup) getChildAt(0);
        for (int i = 0; i < menuView.getChildCount(); i++) {
            BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
            TextView small = item.findViewById(com.google.android.material.R.id.smallLabel);
            TextView large = item.findViewById(com.google.android.material.R.id.largeLabel);
            large.setTextSize(TypedValue.COMPLEX_UNIT_PX, small.getTextSize());
            setField(item, "shiftAmount", 0f);
            setField(item, "scaleUpFactor", 1f);
            setField(item, "scaleDownFactor", 1f);
            refresh(item);
        }
    }

    /**
     * false: every item shows its label; true: only the checked one does.
     */
    public void enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? LabelVisibilityMode.LABEL_VISIBILITY_SELECTED : LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
    }

    /**
     * false: the items keep their places when the checked item changes.
     */
    public void enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
    }

    /**
     * Width and height in dp of the icon of the item at index.
     */
    public void setIconSizeAt(int index, float width, float height) {
        View icon = getItemView(index).findViewById(com.google.android.material.R.id.icon);
        ViewGroup.LayoutParams params = icon.getLayoutParams();
        params.width = dp2px(getContext(), width);
        params.height = dp2px(getContext(), height);
        icon.setLayoutParams(params);
    }

    /**
     * Top margin in px of the icon of the item at index.
     */
    public void setIconMarginTop(int index, int marginTop) {
        BottomNavigationItemView item = getItemView(index);
        setField(item, "defaultMargin", marginTop);
        refresh(item);
    }

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private BottomNavigationItemView getItemView(int index) {
        return (BottomNavigationItemView) ((ViewGroup) getChildAt(0)).getChildAt(index);
    }

    // setChecked lays the icon and labels out again from the fields
    private static void refresh(BottomNavigationItemView item) {
        if (item.getItemData() != null) {
            item.setChecked(item.getItemData().isChecked());
        }
    }

    private static void setField(Object target, String name, Object value) {
        try {
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
