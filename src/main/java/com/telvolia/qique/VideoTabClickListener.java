/*
 * Tab header handler that switches the pager to index 0, the video page in MyActivity's page
 * order.
 */
package com.telvolia.qique;

import android.view.View;

class VideoTabClickListener implements View.OnClickListener {

    final MyActivity activity;

    VideoTabClickListener(MyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.viewPager.setCurrentItem(0);
    }
}
