package com.stx.xhb.androidx.entity;

/**
 * Stand-in for XBanner's (com.github.xiaohaibin:XBanner, AndroidX build) SimpleBannerInfo:
 * one banner page's data; the page image is what getXBannerUrl returns.
 */
public abstract class SimpleBannerInfo {
    public abstract Object getXBannerUrl();
}
