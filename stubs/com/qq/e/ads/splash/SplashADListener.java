/* Stand-in for the Tencent GDT ad SDK's splash ad callbacks (no registry serves the SDK). */
package com.qq.e.ads.splash;

public interface SplashADListener {
    void onADPresent();

    void onADDismissed();

    void onNoAD(int code);
}
