/* Stand-in for the Umeng social SDK's platform list (no registry serves the SDK): the platforms that ShareManager names. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA, TENCENT, DOUBAN, RENREN,
    EMAIL, EVERNOTE, FACEBOOK, GOOGLEPLUS, INSTAGRAM, LAIWANG, LAIWANG_DYNAMIC, LINKEDIN,
    PINTEREST, POCKET, SMS, TWITTER, YIXIN, YIXIN_CIRCLE, YNOTE, WHATSAPP, LINE, TUMBLR,
    FLICKR, KAKAO
}
