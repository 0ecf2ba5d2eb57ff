/*
 * Tab header handler that switches the pager to index 1, the photo page in MyActivity's page
 * order.
 */
package com.telvolia.qique;

import android.view.View;

class PhotoTabClickListener implements View.OnClickListener {

    final MyActivity activity;

    PhotoTabClickListener(MyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.viewPager.setCurrentItem(1);
    }
}
