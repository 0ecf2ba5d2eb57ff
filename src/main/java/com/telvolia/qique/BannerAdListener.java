/*
 * Banner ad callback that MyActivity registers, and which only logs.
 */
package com.telvolia.qique;

import com.base.common.log.Logger;
import com.qq.e.ads.banner.AbstractBannerADListener;

class BannerAdListener extends AbstractBannerADListener {

    final MyActivity activity;

    BannerAdListener(MyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoAD(int code) {
        // Logs the failure code under the "AD_DEMO" tag.
        Logger.debug("AD_DEMO", "BannerNoAD\u951b\u5b94Code=" + code);
    }

    @Override
    public void onADReceiv() {
        Logger.debug("AD_DEMO", "ONBannerReceive");
    }
}
