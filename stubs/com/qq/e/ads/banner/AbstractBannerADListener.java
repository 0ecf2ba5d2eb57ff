/* Stand-in for the Tencent GDT ad SDK's banner callbacks (no registry serves the SDK). */
package com.qq.e.ads.banner;

public abstract class AbstractBannerADListener {
    public abstract void onNoAD(int code);

    public abstract void onADReceiv();
}
