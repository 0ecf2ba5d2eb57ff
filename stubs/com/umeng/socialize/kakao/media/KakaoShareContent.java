/* Stand-in for the Umeng social SDK's KakaoShareContent (no registry serves the SDK): what is shared to KAKAO. */
package com.umeng.socialize.kakao.media;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseShareContent;

public class KakaoShareContent extends BaseShareContent {
    public KakaoShareContent() {
        super(SHARE_MEDIA.KAKAO);
    }
}
