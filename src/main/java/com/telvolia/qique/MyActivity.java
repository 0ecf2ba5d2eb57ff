/*
 * Main tabbed screen with three pages in a ViewPager: video at index 0, photo at 1 and template at
 * 2. onCreate records a static instance, reads screen metrics into static fields, builds the pages
 * and pager, then sets up analytics, the banner ad and the MaterialManager, and starts texture
 * loading. Separate listener classes hold this activity and read its package-private fields
 * (viewPager, pageViews, videoTab, lastPage) to switch and track tabs. Lifecycle calls fan out to
 * the three pages: reload on resume, pause on pause, and release of the player, log session,
 * material manager, share state and banner on destroy.
 */
package com.telvolia.qique;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.base.common.log.Logger;
import com.base.common.log.session.LogSession;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.telvolia.template.TemplateConfig;
import com.telvolia.template2.TextTemplateManager;
import com.telvolia.texiao.glview.playphoto.player.PhotoPlayer;
import com.telvolia.texiao.material.MaterialManager;
import com.telvolia.texiao.page.PhotoPage;
import com.telvolia.texiao.page.TemplatePage;
import com.telvolia.texiao.page.VideoPage;
import com.telvolia.texiao.share.ShareManager;
import com.telvolia.texiao.texture.TextureHelper;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class MyActivity extends Activity {

    /**
     * onActivityResult handles only this request code, taking a picked file as a video.
     */
    public final static int REQUEST_PICK_FILE = 300;


    /**
     * These are set in onCreate before the views are built. SlideOutRunnable reads screenWidth.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static float screenDensity;

    /**
     * Set at the start of onCreate and cleared in onDestroy, so getInstance returns null before
     * creation and after destruction.
     */
    private static MyActivity instance;

    ViewPager viewPager;
    private PagerAdapter pagerAdapter = null;
    List<View> pageViews;
    VideoPage videoTab = null;
    private Handler handler = new Handler();
    private PhotoPage photoTab = null;
    private TemplatePage templateTab = null;
    /**
     * -1 means no page has been selected yet, and TabPageChangeListener keeps it at the last
     * selected position.
     */
    int lastPage = -1;
    private MaterialManager materialManager = null;
    /**
     * Result of TextureHelper.initPriceIfAbsent, handed on to TextureHelper.startLoading.
     */
    private boolean firstRun = false;
    private ViewGroup bannerContainer;
    private BannerView bannerView;

    public static MyActivity getInstance() {
        return instance;
    }

    public VideoPage getVideoTab() {
        return videoTab;
    }

    public PhotoPage getPhotoTab() {
        return photoTab;
    }

    public Handler getHandler() {
        return handler;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public TemplatePage getTemplateTab() {
        return templateTab;
    }

    public MaterialManager getMaterialManager() {
        return materialManager;
    }

    /** Called when the activity is first created. */
    @SuppressLint("NewApi")
	@Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before anything else runs, so getInstance already returns this activity while
        // the pages are built.
        instance = this;
        super.onCreate(savedInstanceState);
        LogSession.start(this);

        // Must come before setContentView, which initViews calls.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        initScreenMetrics();
        
        initViews();

        if (FeatureFlags.enabled) {
            initAd();
        }
        firstRun = TextureHelper.initPriceIfAbsent(this);
        TextureHelper.startLoading(this, firstRun);
    }


    private void initAd() {
        // materialManager is assigned only here, and onDestroy calls release on it, so that call
        // depends on this method having run.
        materialManager = new MaterialManager(this);
        MobclickAgent.init(this);
        UmengUpdateAgent.update(this);
        bannerContainer = (ViewGroup)this.findViewById(R.id.bannerContainer);
        //加载一次广告之前清理之前个 可存在的bannerView
        this.bannerContainer.removeAllViews();
        // The banner is added to the container before loadAD, so the ad has a place on screen to
        // show.
        this.bannerView = new BannerView(this, ADSize.BANNER,"YOUR_GDT_APP_ID","YOUR_BANNER_POS_ID");
        //此处设置为30s
        this.bannerView.setRefresh(30);
        // BannerAdListener only logs, so a failed load leaves the container holding an empty
        // banner.
        this.bannerView.setADListener(new BannerAdListener(this));
        this.bannerContainer.addView(this.bannerView);
        this.bannerView.loadAD();
    }

    private void initViews() {
        // Sets the layout before any findViewById call in this method, since those lookups need
        // it.
        this.setContentView(R.layout.layout_root_view);

        findViewById(R.id.top_bar_lift_button).setOnClickListener(new AboutClickListener(this));

        // Pages are appended in the order video, photo, template. That order fixes indexes 0, 1
        // and 2, which the tab click listeners and TabPageChangeListener rely on.
        if (pageViews == null)
            pageViews = new ArrayList<View>();

        // Here, we create a list of views which will be used by
        // the PagerAdapter.
        videoTab = new VideoPage(this);
        pageViews.add(videoTab.createView(this));
        photoTab = new PhotoPage(this);
        pageViews.add(photoTab.createView(this));
        templateTab = new TemplatePage(this);
        pageViews.add(templateTab.createView(this));

        viewPager = (android.support.v4.view.ViewPager) findViewById(R.id.viewpager);

        pagerAdapter = new TabPagerAdapter(this);

        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
        // Opens on the photo page.
        viewPager.setCurrentItem(1);

        findViewById(R.id.mytvideo_layout).setOnClickListener(new VideoTabClickListener(this));
        findViewById(R.id.mytphoto_layout).setOnClickListener(new PhotoTabClickListener(this));
        findViewById(R.id.mytemplate_layout).setOnClickListener(new TemplateTabClickListener(this));

        // Runs SlideOutRunnable 1500 ms later on the handler created with this activity.
        handler.postDelayed(new SlideOutRunnable(this), 1500);

        findViewById(R.id.loading_bg_view).setOnClickListener(new EmptyClickListener(this));
       
    
	}

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads all three pages and refreshes the video controller, so their content
        // tracks changes made elsewhere.
        photoTab.reload();
        videoTab.reload();
        videoTab.getController().refresh();
        TextureHelper.checkGoodReviewReward(this);
        templateTab.reload();
        MobclickAgent.onResume(this);

        // When TextTemplateManager was loading, the flag is cleared and the video page reloads a
        // second time.
        if (TextTemplateManager.isLoading()) {
            TextTemplateManager.setLoading(false);
            videoTab.reload();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the video page is paused here, and the others get no pause call.
        videoTab.pause();
        MobclickAgent.onPause(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared first so getInstance returns null while teardown runs.
        instance = null;
        PhotoPlayer.release();
        LogSession.stop();
        materialManager.release();
        ShareManager.reset();

        // Exceptions from the banner teardown are printed and swallowed, so
        // TemplateConfig.runGarbageCollection still runs.
        try{
            MyActivity.this.bannerView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        TemplateConfig.runGarbageCollection();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reads the default display's pixel size and density into the static fields that other code
     * reads.
     */
    private void initScreenMetrics() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        screenDensity = dm.density;
    }

    /**
     * Clears the content of all three pages without reloading them.
     */
    public void refreshTabs() {
        videoTab.clear();
        photoTab.clear();
        templateTab.clear();
    }


   

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only REQUEST_PICK_FILE with RESULT_OK. Any other result, including a cancelled
        // pick, is ignored.
        if(requestCode==REQUEST_PICK_FILE && RESULT_OK==resultCode) {
            try {
                Uri uri = data.getData();
                // Asks the content resolver for the file-path column of the returned URI.
                Cursor cursor = getContentResolver().query(uri,
                        new String[] { MediaStore.Files.FileColumns.DATA }, null, null, null);
                // Only the first row is used. An empty cursor adds nothing, and an error in
                // addVideo is printed inside, so close below still runs.
                if (cursor.moveToFirst()) {
                    try {
                        String filePath = cursor.getString(0);
                        Logger.debug("wlb", "otherfile  "+ filePath);
                        videoTab.getController().addVideo( filePath );
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                  
                }
                cursor.close();
            } catch (Exception e) {
                // An error in getting or querying the URI is printed and the result is dropped.
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the given page string as an event id to MobclickAgent.
     */
    public void reportPage(String page) {
        MobclickAgent.onEvent(this,page);
    }

    @Override
    public void openOptionsMenu() {
		
        super.openOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu( menu );
        // Item ids 1 and 2 are what onOptionsItemSelected switches on.
        menu.add(1, 1, 1, "关于");
        menu.add(1, 2, 2, "退出");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Id 1 opens the same about screen as AboutClickListener, id 2 finishes this activity, and
        // any other id goes to super. Handled ids return true.
        switch (id){
            case 1 :
                Intent intent = new Intent(  "com.telvolia.qique.activity.AboutActivity" );
                startActivity( intent );
                break;
            case 2 :
                finish();
                break;
            default:
                return super.onOptionsItemSelected( item );
        }

        return true;
    }
}
