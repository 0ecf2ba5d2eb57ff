/*
 * Holds the activity that TextureHelper needs to write the points balance. release drops that
 * activity, so a later initPrice would pass a null activity.
 */
package com.telvolia.texiao.material;

import com.telvolia.qique.MyActivity;
import com.telvolia.texiao.texture.TextureHelper;

/**
 * Keeps the main screen's points balance. The balance lives in the same store that
 * TextureHelper.getPrice reads and subtractPrice spends from.
 */
public class MaterialManager {

	private MyActivity activity;

	public MaterialManager(MyActivity activity) {
		this.activity = activity;
	}

	/**
	 * Sets the balance a new install starts with.
	 */
	public void initPrice(int price) {
		TextureHelper.setPrice(activity, price);
	}

	public void release() {
		activity = null;
	}
}
