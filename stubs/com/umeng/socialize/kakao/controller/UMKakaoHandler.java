/* Stand-in for the Umeng social SDK's UMKakaoHandler (no registry serves the SDK): the KAKAO platform, added to the SDK's handlers. */
package com.umeng.socialize.kakao.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

public class UMKakaoHandler extends UMSsoHandler {
    public UMKakaoHandler(Activity activity) {
        super(SHARE_MEDIA.KAKAO, activity);
    }
}
