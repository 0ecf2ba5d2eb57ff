/*
 * Shares this app's videos and photos through one static Umeng UMSocialService, and can also send
 * image files straight to WeChat's timeline screen with an explicit intent. The service is created
 * once when the class loads. A lazily created singleton holds the Activity that every handler and
 * share board call uses. Building the singleton registers the Sina, Tencent Weibo and Renren SSO
 * handlers, then the QQ, QZone and WeChat handlers. shareVideo and sharePhoto fill one content
 * object per platform through shareToPlatforms before they open the share board, so content is
 * always in place before openShare runs.
 */
package com.telvolia.texiao.share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMEvernoteHandler;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.media.EvernoteShareContent;
import com.umeng.socialize.facebook.controller.UMFacebookHandler;
import com.umeng.socialize.facebook.media.FaceBookShareContent;
import com.umeng.socialize.flickr.controller.UMFlickrHandler;
import com.umeng.socialize.flickr.media.FlickrShareContent;
import com.umeng.socialize.instagram.controller.UMInstagramHandler;
import com.umeng.socialize.instagram.media.InstagramShareContent;
import com.umeng.socialize.kakao.controller.UMKakaoHandler;
import com.umeng.socialize.kakao.media.KakaoShareContent;
import com.umeng.socialize.laiwang.controller.UMLWHandler;
import com.umeng.socialize.line.controller.UMLineHandler;
import com.umeng.socialize.line.media.LineShareContent;
import com.umeng.socialize.linkedin.controller.UMLinkedInHandler;
import com.umeng.socialize.linkedin.media.LinkedInShareContent;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.RenrenShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.TencentWbShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.pinterest.controller.UMPinterestHandler;
import com.umeng.socialize.pinterest.media.PinterestShareContent;
import com.umeng.socialize.pocket.controller.UMPocketHandler;
import com.umeng.socialize.pocket.media.PocketShareContent;
import com.umeng.socialize.sso.EmailHandler;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.RenrenSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.SmsHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.tumblr.controller.UMTumblrHandler;
import com.umeng.socialize.tumblr.media.TumblrShareContent;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;
import com.umeng.socialize.whatsapp.controller.UMWhatsAppHandler;
import com.umeng.socialize.whatsapp.media.WhatsAppShareContent;
import com.umeng.socialize.yixin.controller.UMYXHandler;
import com.umeng.socialize.ynote.controller.UMYNoteHandler;
import com.umeng.socialize.ynote.media.YNoteShareContent;
import com.telvolia.qique.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

public class ShareManager {
    /**
     * Descriptor passed to UMServiceFactory for the single service that every method here
     * configures. The local appKey in addYixinPlatform shadows it.
     */
    public static final String appKey = "com.telvolia.qique";

    /**
     * Static, so it is shared by every ShareManager and outlives reset(). Handlers and content set
     * by an earlier instance stay on it.
     */
    private static final UMSocialService socialService;
    static {
        socialService = UMServiceFactory
                .getUMSocialService(appKey);
    }
    private static ShareManager instance;
    /**
     * Context for every handler, UMImage and share board call. It is fixed when the singleton is
     * built.
     */
    private Activity activity;

    /**
     * Only the first call's activity is kept. Later calls return the same instance even when they
     * pass a different Activity, until reset() clears it.
     */
    public static ShareManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new ShareManager(activity);
        }
        return instance;
    }

    /**
     * The next getInstance then binds its own Activity and runs initPlatforms again against the
     * same static service.
     */
    public static void reset() {
        instance = null;
    }

    private ShareManager(Activity activity) {
        // This must be assigned before initPlatforms, because the handlers built there read
        // getActivity().
        this.activity = activity;
        initPlatforms();
    }

    /**
     * Returns true only if startActivity returned normally. Any exception it throws, such as
     * ActivityNotFoundException when the target app is missing, is printed and yields false.
     */
    public boolean shareImagesToTimeline(File...files) {
        boolean ret = false;
        Intent intent = new Intent();
        // Explicit component, so the system chooser is skipped and only that one activity can
        // receive the intent.
        ComponentName comp = new ComponentName("com.tencent.mm",
                "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        intent.setComponent(comp);
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        ArrayList<Uri> uris = new ArrayList<>();
        for (File file : files) {
            uris.add(Uri.fromFile(file));
        }
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        try {
            activity.startActivity(intent);
            ret = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Three SSO handlers go through getConfig().setSsoHandler, and the QQ/QZone and WeChat
     * handlers register themselves with addToSocialSDK.
     */
    private void initPlatforms() {
        // init sina sso
        socialService.getConfig().setSsoHandler(new SinaSsoHandler());

        // init tencent sso
        socialService.getConfig().setSsoHandler(new TencentWBSsoHandler());

        // init renren sso
        RenrenSsoHandler renrenSsoHandler = new RenrenSsoHandler(
                getActivity(),
                "YOUR_RENREN_APP_ID",// APP ID
                "YOUR_RENREN_API_KEY",// API Key
                "YOUR_RENREN_SECRET_KEY");// Secret Key
        socialService.getConfig().setSsoHandler(renrenSsoHandler);

        // QQ and QZone are registered before WeChat. shareToAllPlatforms repeats these two calls
        // in the opposite order.
        addQqPlatforms();
        addWeixinPlatform();
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Used only for the launcher-icon fallback in shareToPlatforms.
     */
    private Resources getResources () {
        return activity.getResources();
    }

    public static UMSocialService getSocialService() {
        return socialService;
    }

    /**
     * The content text is a fixed prefix followed by the title. A null title becomes "", so the
     * text is the prefix alone instead of ending in "null". For example, title "Trip" gives the
     * prefix plus "Trip".
     */
    public void shareVideo(String url,String title,Bitmap bitmap) {
        if (title == null) {
            title = "";
        }
        shareToPlatforms(url, title, bitmap,"我制作了一个视频"+title);
        // Opens the board only after shareToPlatforms has set every platform's content, so each
        // choice already has its text, link and image.
        socialService.openShare(activity, false);
    }

    /**
     * Unlike shareVideo, the title is passed through unchanged, null included, and the content
     * text is fixed.
     */
    public void sharePhoto(String url,String title,Bitmap bitmap) {
        shareToPlatforms(url, title, bitmap, "我用美影美视创作了一张照片");
        socialService.openShare(activity, false);
    }

    /**
     * Builds one content object per platform and sets each on the shared service. The url becomes
     * the target link everywhere, and it is also appended to the text for the three
     * microblog-style platforms.
     */
    private void shareToPlatforms(String url,String title,Bitmap bitmap,String content) {
        // A null or recycled bitmap falls back to the launcher icon, so every content object below
        // still gets a usable image.
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        }
        // This one UMImage is shared by every platform's content below except QZone's.
        UMImage localImage = new UMImage(getActivity(), bitmap);
        UMVideo umVideo = new UMVideo(url);

        // 微信
        WeiXinShareContent weixinContent = new WeiXinShareContent();
        // WeChat chat gets content as text and title as title.
        weixinContent.setShareContent(content);
        weixinContent.setTitle(title);
        weixinContent.setTargetUrl(url);
        weixinContent.setShareImage(localImage);
        socialService
                .setShareMedia(weixinContent);

        // 微信朋友圈
        CircleShareContent circleMedia = new CircleShareContent();
        // The moments target has the two swapped: the title is the share text and the content is
        // the title. With sharePhoto and title "X", the text is "X" and the title is the fixed
        // sentence.
        circleMedia.setShareContent(title);
        circleMedia.setTitle(content);
        circleMedia.setTargetUrl(url);
        circleMedia.setShareImage(localImage);
        socialService.setShareMedia(circleMedia);

        // QQ空间
        QZoneShareContent qzone = new QZoneShareContent();
        // No share image is set on qzone. The call at 188 gives the thumbnail to umVideo, not to
        // qzone.
        qzone.setTargetUrl(url);
        qzone.setTitle(title);
        qzone.setShareContent(content);
        umVideo.setThumb(localImage);
        socialService.setShareMedia(qzone);

        // QQ
        QQShareContent qqShareContent = new QQShareContent();
        qqShareContent.setShareContent(content);
        qqShareContent.setTitle(title);
        qqShareContent.setTargetUrl(url);
        qqShareContent.setShareImage(localImage);
        socialService.setShareMedia(qqShareContent);

        // 腾讯微博
        TencentWbShareContent tencent = new TencentWbShareContent();
        tencent.setShareContent(content + url);
        tencent.setTitle(title);
        tencent.setTargetUrl(url);
        tencent.setShareImage(localImage);
        socialService.setShareMedia(tencent);

        // 新浪微博
        SinaShareContent sinaContent = new SinaShareContent();
        sinaContent.setShareContent(content + url);
        sinaContent.setTitle(title);
        sinaContent.setTargetUrl(url);
        sinaContent.setShareImage(localImage);
        socialService.setShareMedia(sinaContent);

        // 人人网
        RenrenShareContent renrenShareContent = new RenrenShareContent();
        renrenShareContent.setShareContent(content + url);
        renrenShareContent.setTitle(title);
        renrenShareContent.setTargetUrl(url);
        renrenShareContent.setShareImage(localImage);
        socialService.setShareMedia(renrenShareContent);
    }

    /**
     * Registers the WeChat and QQ handlers again, then lists the board's platforms in display
     * order, and opens the board with whatever content is currently on the service.
     */
    private void shareToAllPlatforms() {
        addWeixinPlatform();
        addQqPlatforms();
        socialService
                .getConfig()
                .setPlatforms(
                        SHARE_MEDIA.WEIXIN, // 微信好友平台
                        SHARE_MEDIA.WEIXIN_CIRCLE, // 微信朋友圈

                        SHARE_MEDIA.QQ, // 腾讯QQ好友平台
                        SHARE_MEDIA.QZONE, // QQ空间

                        SHARE_MEDIA.SINA, // 新浪微博
                        SHARE_MEDIA.TENCENT, // 腾讯微博
                        SHARE_MEDIA.DOUBAN, // 豆瓣
                        SHARE_MEDIA.RENREN, // 人人网

                        SHARE_MEDIA.EMAIL, // 邮箱分享
                        SHARE_MEDIA.EVERNOTE, // 印象笔记
                        SHARE_MEDIA.FACEBOOK, // FACEBOOK
                        SHARE_MEDIA.GOOGLEPLUS, // GOOGLEPLUS
                        SHARE_MEDIA.INSTAGRAM, // INSTAGRAM
                        SHARE_MEDIA.LAIWANG, // 来往好友平台
                        SHARE_MEDIA.LAIWANG_DYNAMIC, // 来往动态平台
                        SHARE_MEDIA.LINKEDIN, // LINKEDIN
                        SHARE_MEDIA.PINTEREST, // Pinterest
                        SHARE_MEDIA.POCKET, // Pocket服务
                        SHARE_MEDIA.SMS, // SMS信息
                        SHARE_MEDIA.TWITTER, // Twitter

                        SHARE_MEDIA.YIXIN, // 易信好友平台
                        SHARE_MEDIA.YIXIN_CIRCLE, // 易信动态平台
                        SHARE_MEDIA.YNOTE, // 有道云笔记

                        SHARE_MEDIA.WHATSAPP, // WhatsApp
                        SHARE_MEDIA.LINE, // Line
                        SHARE_MEDIA.TUMBLR, // Tumblr
                        SHARE_MEDIA.FLICKR, // Flickr
                        SHARE_MEDIA.KAKAO); // Kakao
        socialService.openShare(getActivity(), false);
    }

    private void addSmsHandler() {
        // Registers a handler but sets no content, so this channel uses whatever content is
        // already on the service.
        SmsHandler smsHandler = new SmsHandler();
        smsHandler.addToSocialSDK();
    }

    private void addEmailHandler() {
        // 添加email
        EmailHandler emailHandler = new EmailHandler();
        // Like SMS, no content is set here.
        emailHandler.addToSocialSDK();
    }

    private void addPocketPlatform() {
        // Registers the handler, then sets default Pocket content whose text is a fixed link.
        new UMPocketHandler(getActivity()).addToSocialSDK();
        PocketShareContent pocketShareContent = new PocketShareContent();
        String shareContent = "http://www.umeng.com/social";
        pocketShareContent.setShareContent(shareContent);
        socialService.setShareMedia(pocketShareContent);
    }

    /**
     * Registers the LinkedIn handler, then sets fixed default text for that platform.
     */
    private void addLinkedInPlatform() {
        new UMLinkedInHandler(getActivity()).addToSocialSDK();
        LinkedInShareContent linkedInShareContent = new LinkedInShareContent();
        String text = "来自友盟社会化组件（SDK）让移动应用快速整合社交分享功能-LinkedIn。http://www.umeng.com/social";
        linkedInShareContent.setShareContent(text);
        socialService.setShareMedia(linkedInShareContent);
    }

    private void addYNotePlatform() {
        // The YNote content gets a fixed title, fixed text and the launcher icon as its image.
        new UMYNoteHandler(getActivity()).addToSocialSDK();
        YNoteShareContent yue = new YNoteShareContent();
        yue.setShareContent("美影美视");
        yue.setTitle("友美影美视");
        yue.setShareImage(new UMImage(getActivity(),
                R.drawable.ic_launcher));
        socialService.setShareMedia(yue);
    }

    private void addEvernotePlatform() {
        new UMEvernoteHandler(getActivity()).addToSocialSDK();
        // The text goes into the constructor, and the image goes in through setShareMedia rather
        // than setShareImage.
        EvernoteShareContent share = new EvernoteShareContent("美影美视");

        share.setShareMedia(new UMImage(getActivity(),
                R.drawable.ic_launcher));

        socialService.setShareMedia(share);
    }

    private void addPinterestPlatform() {
        // The handler takes a client id alongside the Activity. The content text goes into the
        // constructor.
        new UMPinterestHandler(getActivity(), "YOUR_PINTEREST_CLIENT_ID")
                .addToSocialSDK();
        String text = "来自友盟社会化组件（SDK）让移动应用快速整合社交分享功能-Pinterest。http://www.umeng.com/social";
        PinterestShareContent share = new PinterestShareContent(text);

        share.setShareMedia(new UMImage(getActivity(),
                R.drawable.shake_umeng_socialize_close));

        socialService.setShareMedia(share);
    }

    /**
     * Registers a plain handler, then a second one with setToCircle(true). This is the same pair
     * pattern used by addWeixinPlatform and addYixinPlatform.
     */
    private void addLaiwangPlatform() {
        new UMLWHandler(getActivity(), "YOUR_LAIWANG_APP_ID",
                "YOUR_LAIWANG_APP_KEY").addToSocialSDK();
        UMLWHandler lwHandler = new UMLWHandler(getActivity(),
                "YOUR_LAIWANG_APP_ID", "YOUR_LAIWANG_APP_KEY");
        lwHandler.setToCircle(true);
        lwHandler.addToSocialSDK();
    }

    /**
     * Both handlers use the same id and secret. The second differs only by setToCircle(true).
     */
    private void addWeixinPlatform() {
        // 添加微信平台
        new UMWXHandler(getActivity(), "YOUR_WEIXIN_APP_ID",
                "YOUR_WEIXIN_APP_SECRET").addToSocialSDK();

        // 支持微信朋友圈
        UMWXHandler wxCircleHandler = new UMWXHandler(getActivity(),
                "YOUR_WEIXIN_APP_ID",
                "YOUR_WEIXIN_APP_SECRET");
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.addToSocialSDK();
    }

    private void addQqPlatforms() {
        // Only the QQ handler gets a target URL. The QZone handler below is built with the same id
        // and key but gets no target URL.
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(getActivity(),
                "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        qqSsoHandler.setTargetUrl("http://www.umeng.com/social");
        qqSsoHandler.addToSocialSDK();

        // 添加QZone平台
        QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(
                getActivity(), "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        qZoneSsoHandler.addToSocialSDK();
    }

    private void addYixinPlatform() {
        // Shadows the static appKey. Both Yixin handlers use this local value.
        String appKey = "YOUR_YIXIN_APP_KEY";
        UMYXHandler yxHandler = new UMYXHandler(getActivity(), appKey);
        // The loading dialog is turned off only on the first handler. The circle handler keeps its
        // default.
        yxHandler.enableLoadingDialog(false);
        yxHandler.setTargetUrl("http://www.umeng.com/social");
        yxHandler.addToSocialSDK();

        // 支持易信朋友圈
        UMYXHandler yxCircleHandler = new UMYXHandler(getActivity(),
                appKey);
        yxCircleHandler.setToCircle(true);
        yxCircleHandler.addToSocialSDK();
    }

    private void addFacebookPlatform() {
        UMImage defaultImage = new UMImage(getActivity(),
                R.drawable.shake_umeng_socialize_close);

        // PostType.FEED is passed to the handler's constructor.
        UMFacebookHandler faceBookHandler = new UMFacebookHandler(
                getActivity(), "YOUR_FACEBOOK_APP_ID", UMFacebookHandler.PostType.FEED);
        faceBookHandler.addToSocialSDK();

        FaceBookShareContent facebookContent = new FaceBookShareContent(
                "facebook 分享组件");
        facebookContent.setShareImage(defaultImage);
        facebookContent.setShareContent(
                "This is my facebook social share sdk."
                        + new Date().toString());
        facebookContent.setTitle("Title - FB");
        facebookContent.setCaption("Caption - Fb");
        facebookContent.setDescription("独立拆分测试");
        facebookContent.setTargetUrl("http://www.umeng.com/social");
        socialService.setShareMedia(facebookContent);

        // seting shareboard Content
        socialService.setShareContent("facebook share");
        socialService.setShareMedia(defaultImage);
    }

    private void addInstagramPlatform() {
        // The Instagram content is built from an image alone, with no text or link.
        new UMInstagramHandler(getActivity()).addToSocialSDK();
        UMImage localImage = new UMImage(getActivity(),
                R.drawable.shake_umeng_socialize_close);
        InstagramShareContent instagramContent = new InstagramShareContent(
                localImage);
        socialService.setShareMedia(instagramContent);
    }

    private void addWhatsAppPlatform() {
        // The WhatsApp content is given only an image.
        new UMWhatsAppHandler(getActivity()).addToSocialSDK();
        WhatsAppShareContent whatsAppShareContent = new WhatsAppShareContent();
        UMImage localImage = new UMImage(getActivity(),
                R.drawable.shake_umeng_socialize_close);
        whatsAppShareContent.setShareImage(localImage);
        socialService.setShareMedia(whatsAppShareContent);
    }

    private void addLinePlatform() {
        // Like WhatsApp, the Line content carries only an image.
        new UMLineHandler(getActivity()).addToSocialSDK();
        LineShareContent lineShareContent = new LineShareContent();
        UMImage localImage = new UMImage(getActivity(),
                R.drawable.shake_umeng_socialize_close);
        lineShareContent.setShareImage(localImage);
        socialService.setShareMedia(lineShareContent);
    }

    private void addTumblrPlatform() {
        new UMTumblrHandler(getActivity()).addToSocialSDK();
        TumblrShareContent tumblrShareContent = new TumblrShareContent();
        // Tumblr is the only platform in this group whose content also gets a title and text.
        tumblrShareContent.setTitle("title");
        tumblrShareContent.setShareContent("share test");
        UMImage localImage = new UMImage(getActivity(),
                R.drawable.shake_umeng_socialize_close);
        tumblrShareContent.setShareImage(localImage);
        socialService.setShareMedia(tumblrShareContent);
    }

    private void addKakaoPlatform() {
        // The Kakao content is given only an image.
        new UMKakaoHandler(getActivity()).addToSocialSDK();
        KakaoShareContent kakaoShareContent = new KakaoShareContent();
        UMImage localImage = new UMImage(getActivity(),
                R.drawable.shake_umeng_socialize_close);
        kakaoShareContent.setShareImage(localImage);
        socialService.setShareMedia(kakaoShareContent);
    }

    private void addFlickrPlatform() {
        // The Flickr content is given only an image.
        new UMFlickrHandler(getActivity()).addToSocialSDK();
        FlickrShareContent flickrShareContent = new FlickrShareContent();
        UMImage localImage = new UMImage(getActivity(),
                R.drawable.shake_umeng_socialize_close);
        flickrShareContent.setShareImage(localImage);
        socialService.setShareMedia(flickrShareContent);
    }
}
