/*
 * Holds the shipped templates, parsed once from an asset and each linked to its drawable, and
 * looks them up by id. load fills templates under the class lock, getTemplates returns the live
 * list, and findById scans it.
 */
package com.telvolia.template2;

import android.content.Context;

import com.base.common.log.Logger;
import com.telvolia.model.Album;
import com.telvolia.model.TemplateItem;
import com.telvolia.template.json.TemplateJson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The templates that ship with the app: the TemplateJson type-1 list in assets/, read once, each
 * with its picture from res/drawable.
 * Whether each is unlocked is set afterwards (TextureHelper.restoreItemStates).
 */
public class TemplateRegistry {
	private static final String TAG = "TemplateRegistry";
	public static final String TEMPLATE_LIST_ASSET = "templatelist.json";

	private static volatile List<TemplateItem> templates = new ArrayList<TemplateItem>();

	public static synchronized void load(Context context) {
		// Only a non-empty list counts as loaded, so after a failed asset read a later call tries
		// again.
		if (!templates.isEmpty()) {
			return;
		}
		List<Album> parsed = new ArrayList<Album>();
		try {
			String json = TemplateManager.readText(context.getAssets().open(TEMPLATE_LIST_ASSET));
			TemplateJson.parseTemplateList(parsed, json, 1);
		} catch (IOException e) {
			Logger.log(TAG, "read " + TEMPLATE_LIST_ASSET + " failed: " + e);
		}
		List<TemplateItem> loaded = new ArrayList<TemplateItem>();
		for (Album album : parsed) {
			// Because of this cast, type-1 parsing must yield TemplateItem objects.
			TemplateItem item = (TemplateItem) album;
			// A template's picture ships as the drawable template_<id>; 0 where none does.
			item.setResImageId(context.getResources().getIdentifier("template_" + item.getTemplateId(),
					"drawable", context.getPackageName()));
			loaded.add(item);
		}
		// The finished list is swapped in at once, so readers never see it half filled.
		templates = loaded;
	}

	public static List<TemplateItem> getTemplates() {
		return templates;
	}

	/**
	 * Null when no shipped template has this id.
	 */
	public static TemplateItem findById(int id) {
		// A linear scan that returns the first match; before load, every id gives null.
		for (TemplateItem item : templates) {
			if (item.getTemplateId() == id) {
				return item;
			}
		}
		return null;
	}
}
