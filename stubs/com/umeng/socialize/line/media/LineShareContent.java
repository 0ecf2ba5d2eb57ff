/* Stand-in for the Umeng social SDK's LineShareContent (no registry serves the SDK): what is shared to LINE. */
package com.umeng.socialize.line.media;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseShareContent;

public class LineShareContent extends BaseShareContent {
    public LineShareContent() {
        super(SHARE_MEDIA.LINE);
    }
}
