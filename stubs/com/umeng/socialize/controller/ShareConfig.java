/*
 * Stand-in for the Umeng social SDK's settings (no registry serves the SDK): one for the whole SDK,
 * keeping the handlers added and the platforms chosen for the board.
 */
package com.umeng.socialize.controller;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareConfig {
    static final ShareConfig sdk = new ShareConfig();

    private final List<UMSsoHandler> handlers = new ArrayList<>();
    private List<SHARE_MEDIA> platforms = new ArrayList<>();

    public static void addHandler(UMSsoHandler handler) {
        sdk.handlers.add(handler);
    }

    public void setSsoHandler(UMSsoHandler handler) {
        handlers.add(handler);
    }

    public void setPlatforms(SHARE_MEDIA... chosen) {
        platforms = new ArrayList<>(Arrays.asList(chosen));
    }
}
