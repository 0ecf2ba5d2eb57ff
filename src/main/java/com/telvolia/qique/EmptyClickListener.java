/*
 * Click handler that does nothing.
 */
package com.telvolia.qique;

import android.view.View;

/**
 * MyActivity registers this on loading_bg_view, and a view with a click listener becomes
 * clickable, so taps on that view are consumed there.
 */
class EmptyClickListener implements View.OnClickListener {

    final MyActivity activity;

    EmptyClickListener(MyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
