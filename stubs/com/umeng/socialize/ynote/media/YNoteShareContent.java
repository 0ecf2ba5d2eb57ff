/* Stand-in for the Umeng social SDK's YNoteShareContent (no registry serves the SDK): what is shared to YNOTE. */
package com.umeng.socialize.ynote.media;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseShareContent;

public class YNoteShareContent extends BaseShareContent {
    public YNoteShareContent() {
        super(SHARE_MEDIA.YNOTE);
    }
}
