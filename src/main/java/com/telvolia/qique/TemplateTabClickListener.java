/*
 * Tab header handler that switches the pager to index 2, the template page in MyActivity's page
 * order.
 */
package com.telvolia.qique;

import android.view.View;

class TemplateTabClickListener implements View.OnClickListener {

    final MyActivity activity;

    TemplateTabClickListener(MyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.viewPager.setCurrentItem(2);
    }
}
