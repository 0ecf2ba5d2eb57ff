/*
 * Runs the app's start-up reads off the UI thread in a fixed order, then posts one
 * PagesReloadRunnable to the activity's handler. The activity is read from TextureHelper.activity
 * when run begins, so that field must be set before the thread runs. The reload is posted last, so
 * the pages redraw only after every load has finished; the folders are made first on a first run
 * so the reads that follow find them.
 */
package com.telvolia.texiao.texture;

import com.telvolia.model.Album;
import com.telvolia.qique.MyActivity;
import com.telvolia.template.TemplateConfig;
import com.telvolia.template2.TemplateManager;
import com.telvolia.template2.TemplateRegistry;
import com.telvolia.template2.TextTemplateManager;

import java.util.ArrayList;

/**
 * The start-up load: the shipped templates with their unlock states, the saved albums and the
 * saved videos. When they are read, the pages of the activity that started the load show them,
 * on the UI thread.
 */
public class BackgroundLoadTask extends Thread {

	/**
	 * True on the first run, when the app's folders are made before anything is read.
	 */
	private final boolean firstRun;

	public BackgroundLoadTask(boolean firstRun) {
		this.firstRun = firstRun;
	}

	@Override
	public void run() {
		MyActivity activity = TextureHelper.activity;
		if (firstRun) {
			TemplateConfig.createDirectories();
		}
		TemplateRegistry.load(activity);
		// A new ArrayList copy of the registry's templates is handed over, so restoreItemStates
		// works on a list object of its own.
		TextureHelper.restoreItemStates(activity,
				new ArrayList<Album>(TemplateRegistry.getTemplates()));
		TemplateManager.load();
		TextTemplateManager.load();
		activity.getHandler().post(new PagesReloadRunnable(activity));
	}
}
