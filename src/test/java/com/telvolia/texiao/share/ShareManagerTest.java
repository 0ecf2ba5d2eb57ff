package com.telvolia.texiao.share;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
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
    public void shareVideoWithoutTitleOrImageSharesEmptyTitle() {
        ShareManager.getInstance(activity).shareVideo("url", null, null);

        BaseShareContent weixin = ShareManager.getSocialService().getShareMedia(SHARE_MEDIA.WEIXIN);
        assertEquals("", weixin.getTitle());
        assertEquals("我制作了一个视频", weixin.getShareContent());
        // Moments takes the body text as its title.
        assertEquals("我制作了一个视频", ShareManager.getSocialService().getShareMedia(SHARE_MEDIA.WEIXIN_CIRCLE).getTitle());
    }
}
