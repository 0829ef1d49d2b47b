/*
 * Supplies banner entries to the XBanner library by extending its SimpleBannerInfo. The four
 * Object values are set once in the constructor and exposed only through getters.
 */
package com.brivotra.fortunetellingb.net.entiy;

import com.stx.xhb.androidx.entity.SimpleBannerInfo;

public class EntiyXBannerInfo extends SimpleBannerInfo {
    private Object url;
    private Object intent;
    private Object type;
    private Object webUrl;

    public EntiyXBannerInfo(Object url,Object intent,Object type,Object webUrl) {
        this.url = url;
        this.intent = intent;
        this.type = type;
        this.webUrl = webUrl;
    }

    /**
     * The banner base type reads its source through this override, which returns the url argument
     * and not webUrl.
     */
    @Override
    public Object getXBannerUrl() {
        return url;
    }

    public Object getIntent() {
        return intent;
    }

    public Object getType() {
        return type;
    }

    public Object getWebUrl() {
        return webUrl;
    }
}
