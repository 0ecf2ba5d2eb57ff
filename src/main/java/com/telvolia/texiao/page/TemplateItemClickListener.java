/*
 * Turns a tap on a row of the template list into TemplatePage.unlock for the item at that
 * position, read back through the list's adapter.
 */
package com.telvolia.texiao.page;

import android.view.View;
import android.widget.AdapterView;

import com.telvolia.model.TemplateItem;

/**
 * A tap on a template row asks the page to unlock that template.
 */
class TemplateItemClickListener implements AdapterView.OnItemClickListener {

	final TemplatePage page;

	TemplateItemClickListener(TemplatePage page) {
		this.page = page;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		page.unlock((TemplateItem) parent.getItemAtPosition(position));
	}
}
