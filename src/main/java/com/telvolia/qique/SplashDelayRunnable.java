/*
 * Timer task that SplashActivity posts with a 2500 ms delay. It moves on to MyActivity and closes
 * the splash, and jumpToMain skips the start if an ad callback has already done it.
 */
package com.telvolia.qique;

import com.base.common.log.Logger;

class SplashDelayRunnable implements Runnable {

    final SplashActivity activity;

    SplashDelayRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Logger.debug("wlb","  ssddfsdf  ");
        this.activity.jumpToMain();
        this.activity.finish();
    }
}
