/*
 * Stand-in for the Umeng update SDK (no registry serves it; there is no update server). A check
 * finds no newer version, so no prompt is shown.
 */
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
    public static void update(Context context) {
    }
}
