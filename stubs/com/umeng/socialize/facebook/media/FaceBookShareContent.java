/* Stand-in for the Umeng social SDK's FaceBookShareContent (no registry serves the SDK): what is shared to FACEBOOK. */
package com.umeng.socialize.facebook.media;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseShareContent;

public class FaceBookShareContent extends BaseShareContent {
    private String caption;
    private String description;

    public FaceBookShareContent(String shareContent) {
        super(SHARE_MEDIA.FACEBOOK);
        setShareContent(shareContent);
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
