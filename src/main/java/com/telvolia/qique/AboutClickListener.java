/*
 * Click handler for the top-bar left button that MyActivity wires up. It opens the about screen by
 * action string, then reports an "about_logo" event through MyActivity.reportPage.
 */
package com.telvolia.qique;

import android.content.Intent;
import android.view.View;

class AboutClickListener implements View.OnClickListener {

    final MyActivity activity;

    AboutClickListener(MyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent("com.telvolia.qique.activity.AboutActivity");
        this.activity.startActivity(intent);
        this.activity.reportPage("about_logo");
    }
}
