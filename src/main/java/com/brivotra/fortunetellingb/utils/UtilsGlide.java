/*
 * Loads an image into an ImageView with Glide, through a single shared instance.
 */
package com.brivotra.fortunetellingb.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 名称：图片加载工具
 */
public class UtilsGlide {

    public static UtilsGlide getInstance() {
        return SingletonInstance.INSTANCE;
    }

    private static class SingletonInstance {
        private static final UtilsGlide INSTANCE = new UtilsGlide();
    }

    /**
     * source 为网址文本或资源id；tag 是调用处的标记（"" 或 "banner"），不影响加载。
     */
    public void setImage(Context context, Object source, ImageView imageView, String tag) {
        // The cast selects Glide's load(Integer) overload for resource ids. Anything else, such as
        // a URL string, goes through load(Object).
        if (source instanceof Integer) {
            Glide.with(context).load((Integer) source).into(imageView);
        } else {
            Glide.with(context).load(source).into(imageView);
        }
    }
}
