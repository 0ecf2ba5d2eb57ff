/* Stand-in for the Umeng social SDK's WhatsAppShareContent (no registry serves the SDK): what is shared to WHATSAPP. */
package com.umeng.socialize.whatsapp.media;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseShareContent;

public class WhatsAppShareContent extends BaseShareContent {
    public WhatsAppShareContent() {
        super(SHARE_MEDIA.WHATSAPP);
    }
}
