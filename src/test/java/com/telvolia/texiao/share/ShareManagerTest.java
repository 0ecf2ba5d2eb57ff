package com.telvolia.texiao.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Bitmap;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.BaseShareContent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareManagerTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareManager.reset();
    }

    @Test
    public void shareVideoGivesEveryPlatformTheUrlAndTitleAndOpensTheBoard() {
        ShareManager.getInstance(activity).shareVideo("url", "title",
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));

        UMSocialService service = ShareManager.getSocialService();
        for (SHARE_MEDIA platform : new SHARE_MEDIA[] { SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE,
                SHARE_MEDIA.TENCENT, SHARE_MEDIA.SINA, SHARE_MEDIA.RENREN }) {
            BaseShareContent content = service.getShareMedia(platform);
            assertEquals(platform.name(), "url", content.getTargetUrl());
            // Moments takes the title as its body text.
            assertEquals(platform.name(), "title", platform == SHARE_MEDIA.WEIXIN_CIRCLE
                    ? content.getShareContent() : content.getTitle());
        }
        assertSame(activity, service.getBoardActivity());
    }

    @Test
    public void shareVideoWithoutTitleOrImageSharesEmptyTitle() {
        ShareManager.getInstance(activity).shareVideo("url", null, null);

        BaseShareContent weixin = ShareManager.getSocialService().getShareMedia(SHARE_MEDIA.WEIXIN);
        assertEquals("", weixin.getTitle());
        assertEquals("我制作了一个视频", weixin.getShareContent());
    }
}
