/*
 * SlideOutRunnable.run builds one for each slide, and it finds the cover through that runnable's
 * activity; only the end callback does anything.
 */
package com.telvolia.qique;

import android.view.View;
import android.view.animation.Animation;

/**
 * Ends the loading cover's slide. When the slide is over the cover is gone, so the pages under it
 * take taps again.
 */
class LoadingAnimationListener implements Animation.AnimationListener {

    final SlideOutRunnable runnable;

    LoadingAnimationListener(SlideOutRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The slide moves only the drawing, not the view itself. Without GONE, the cover would
        // jump back and keep its place once the animation ends.
        this.runnable.activity.findViewById(R.id.loading_bg_view).setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
