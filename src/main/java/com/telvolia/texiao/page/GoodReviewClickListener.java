/*
 * Handles a tap on a TemplatePage's good-review button, using that page's activity both to record
 * the time and to open the market link.
 */
package com.telvolia.texiao.page;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.telvolia.template.TemplateConfig;
import com.telvolia.texiao.texture.TextureHelper;

/**
 * The good-review button: notes when the user went to review the app and opens its market page.
 * The main screen grants the reward on a later return (TextureHelper.checkGoodReviewReward).
 */
class GoodReviewClickListener implements View.OnClickListener {

	final TemplatePage page;

	GoodReviewClickListener(TemplatePage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		// The time is recorded before the market page opens, so it is saved even if starting that
		// page throws.
		TextureHelper.initGoodReviewTime(page.activity);
		page.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(TemplateConfig.MARKET_URL)));
	}
}
