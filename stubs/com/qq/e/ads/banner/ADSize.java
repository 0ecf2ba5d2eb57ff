/* Stand-in for the Tencent GDT ad SDK's banner sizes (no registry serves the SDK). */
package com.qq.e.ads.banner;

public enum ADSize {
    BANNER
}
