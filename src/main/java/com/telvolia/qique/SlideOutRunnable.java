/*
 * Must run on the UI thread, since it starts an animation on loading_bg_view. The listener it
 * attaches reads the activity back through this runnable's field and hides the cover when the
 * slide ends.
 */
package com.telvolia.qique;

import android.view.animation.TranslateAnimation;

class SlideOutRunnable implements Runnable {

    final MyActivity activity;

    SlideOutRunnable(MyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Moves the cover left by one full screen width over 300 ms, which takes it fully off
        // screen. screenWidth must already be set by initScreenMetrics.
        TranslateAnimation animation = new TranslateAnimation(0.0F, (float)(-MyActivity.screenWidth), 0.0F, 0.0F);
        animation.setDuration(300L);
        animation.setAnimationListener(new LoadingAnimationListener(this));
        this.activity.findViewById(R.id.loading_bg_view).startAnimation(animation);
    }
}
