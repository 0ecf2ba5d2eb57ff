/* Stand-in for the Umeng social SDK's share video (no registry serves the SDK): a video url and its thumbnail. */
package com.umeng.socialize.media;

public class UMVideo {
    private final String url;
    private UMImage thumb;

    public UMVideo(String url) {
        this.url = url;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
