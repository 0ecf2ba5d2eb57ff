/*
 * Stand-in for the Tencent GDT ad SDK's splash ad (no registry serves the SDK; ad services are not
 * rebuilt). It shows nothing: once the caller's view is up, the main thread is told there is no ad.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class SplashAD {
    /** The code sent with onNoAD: no ad service is reachable. */
    public static final int NO_AD = 1;

    public SplashAD(Activity activity, ViewGroup container, String appId, String posId,
            final SplashADListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(NO_AD);
            }
        });
    }
}
