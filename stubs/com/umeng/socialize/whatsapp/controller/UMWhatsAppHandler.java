/* Stand-in for the Umeng social SDK's UMWhatsAppHandler (no registry serves the SDK): the WHATSAPP platform, added to the SDK's handlers. */
package com.umeng.socialize.whatsapp.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

public class UMWhatsAppHandler extends UMSsoHandler {
    public UMWhatsAppHandler(Activity activity) {
        super(SHARE_MEDIA.WHATSAPP, activity);
    }
}
