/*
 * Launch screen that shows a splash ad and then hands over to MyActivity. Three events can end it:
 * the ad being dismissed, the ad failing to load, or a 2500 ms timer posted in onCreate through
 * SplashDelayRunnable. Each one calls jumpToMain and finish, and the jumped flag makes sure
 * MyActivity is started at most once.
 */
package com.telvolia.qique;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;

import com.base.common.log.Logger;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;

public class SplashActivity extends Activity implements SplashADListener {
    private ViewGroup splashContainer;
    private SplashAD splashAd;
    /**
     * Set by the first jumpToMain call. Later calls see it and start nothing.
     */
    private boolean jumped = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash_layout);


        splashContainer = (ViewGroup) findViewById(R.id.splash_container);
        // This activity is passed as the listener, so the SDK reports presentation, dismissal and
        // failure through the methods below.
        splashAd= new SplashAD(this,splashContainer,"YOUR_GDT_APP_ID","YOUR_SPLASH_POS_ID",this);

        int duration = 2500;
        // The timer path, like the ad callbacks, starts MyActivity and finishes this activity.
        new Handler().postDelayed(new SplashDelayRunnable(this),duration);
    }


    @Override
    public void onADPresent() {
        Logger.info("AD_DEMO", "SplashADPresent");
    }

    @Override
    public void onADDismissed() {
        Logger.info("AD_DEMO", "SplashADDismissed");
        jumpToMain();
        finish();

    }

    /**
     * Package-private so SplashDelayRunnable can call it. Of the three possible triggers, only the
     * first one starts MyActivity.
     */
    final void jumpToMain(){
        Logger.debug("wlb","  ssddfsdf 22 ");
        if(!jumped){
            jumped = true;
            startActivity(new Intent(this,MyActivity.class));
        }
    }

    @Override
    public void onNoAD(int code) {
        // A failed load goes straight to the main screen instead of waiting for the timer.
        Logger.info("AD_DEMO", "LoadSplashADFail,ecode=" + code);
        jumpToMain();
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home are swallowed while the splash is shown
        if(keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
