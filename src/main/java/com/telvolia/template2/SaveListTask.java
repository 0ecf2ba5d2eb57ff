/*
 * A queued job that writes a given album list of a given TemplateJson type to a path through
 * TemplateManager.writeList; callers pass a copy, and writeList's lock orders the write with other
 * reads and writes.
 */
package com.telvolia.template2;

import com.telvolia.model.Album;

import java.util.List;

/**
 * Writes a copy of a list to its file on the background queue, so the list itself can change
 * while the file is written.
 */
class SaveListTask implements Runnable {
	private final List<Album> list;
	private final int type;
	private final String path;

	SaveListTask(List<Album> list, int type, String path) {
		this.list = list;
		this.type = type;
		this.path = path;
	}

	@Override
	public void run() {
		TemplateManager.writeList(list, type, path);
	}
}
