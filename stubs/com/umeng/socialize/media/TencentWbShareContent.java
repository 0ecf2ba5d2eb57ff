/* Stand-in for the Umeng social SDK's TencentWbShareContent (no registry serves the SDK): what is shared to TENCENT. */
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class TencentWbShareContent extends BaseShareContent {
    public TencentWbShareContent() {
        super(SHARE_MEDIA.TENCENT);
    }
}
