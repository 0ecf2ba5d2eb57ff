/*
 * Pager listener that keeps MyActivity's three tab headers in step with the selected page, stops
 * or refreshes playback as the page changes, reports each page view by name, and records the
 * position in activity.lastPage.
 */
package com.telvolia.qique;

import android.support.v4.view.ViewPager;

import com.telvolia.texiao.glview.playphoto.player.PhotoPlayer;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    final MyActivity activity;

    TabPageChangeListener(MyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Positions follow MyActivity's page order: 0 video, 1 photo, 2 template. Any other
        // position changes no header and only updates lastPage.
        if(position == 0) {
            this.activity.findViewById(R.id.myvideo_button).setSelected(true);
            this.activity.findViewById(R.id.myphoto_button).setSelected(false);
            this.activity.findViewById(R.id.mytemplate_button).setSelected(false);
            this.activity.findViewById(R.id.myvideo_img).setSelected(true);
            this.activity.findViewById(R.id.myphoto_img).setSelected(false);
            this.activity.findViewById(R.id.mytemplate_img).setSelected(false);
            // Entering the video page refreshes its controller, so its content is current when
            // shown.
            this.activity.videoTab.getController().refresh();
            this.activity.reportPage("videopage");
        } else if(position == 1) {
            this.activity.findViewById(R.id.myvideo_button).setSelected(false);
            this.activity.findViewById(R.id.myphoto_button).setSelected(true);
            this.activity.findViewById(R.id.mytemplate_button).setSelected(false);
            this.activity.findViewById(R.id.myvideo_img).setSelected(false);
            this.activity.findViewById(R.id.myphoto_img).setSelected(true);
            this.activity.findViewById(R.id.mytemplate_img).setSelected(false);
            // Leaving for the photo or template page stops every PhotoPlayer.
            PhotoPlayer.stopAll();
            this.activity.reportPage("photopage");
        } else if(position == 2) {
            this.activity.findViewById(R.id.myvideo_button).setSelected(false);
            this.activity.findViewById(R.id.myphoto_button).setSelected(false);
            this.activity.findViewById(R.id.mytemplate_button).setSelected(true);
            this.activity.findViewById(R.id.myvideo_img).setSelected(false);
            this.activity.findViewById(R.id.myphoto_img).setSelected(false);
            this.activity.findViewById(R.id.mytemplate_img).setSelected(true);
            PhotoPlayer.stopAll();
            this.activity.reportPage("templatepage");
        }

        // Stops the video page only when moving away from page 0. For example, going from 0 to 2
        // has lastPage 0 and position 2, so it stops. The first selection has lastPage -1, so it
        // never stops anything.
        if(position != this.activity.lastPage && this.activity.lastPage == 0) {
            this.activity.videoTab.stop();
        }

        this.activity.lastPage = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
