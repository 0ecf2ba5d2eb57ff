/*
 * A file browser built for Activity.showDialog. setFileList and setSuffix set static state that
 * every chooser shares, so the row list must be supplied before createDialog. createDialog wires a
 * ListView and a SimpleAdapter over that list, then list fills it for a folder. onItemClick either
 * opens a folder or reports a file and counts it, dismissing after selectCount files.
 */
package com.telvolia.qique.view.localfileimg;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A file chooser dialog. It lists, under the start folder, the folders and the files that end with
 * the suffix; a folder opens, a file is handed to the listener. The first rows go back to the start
 * folder ("sdcard") and up one folder. Icons come from the images map: "sdcard", "返回上层目录",
 * "." for a folder, a file's extension, or "" for any other file.
 */
public class OpenFileDialog implements AdapterView.OnItemClickListener {

	/** Told the path of each chosen file. */
	public interface OnFileSelectedListener {
		void onFileSelected(String path);
	}

	private static final String ROOT = "sdcard";
	private static final String UP = "返回上层目录";

	/**
	 * Static and shared: every chooser clears and refills this same list, and its adapter reads
	 * the list by reference.
	 */
	private static List<Map<String, Object>> fileList;
	private static String suffix = "";

	private final String rootPath;
	private final OnFileSelectedListener callback;
	private final int selectCount;
	private final String[] filter;
	private final Map<String, Integer> images;
	private SimpleAdapter adapter;
	private Dialog dialog;
	private int chosen = 0;

	/** The list that holds the rows, kept by the caller. */
	public static void setFileList(List<Map<String, Object>> list) {
		fileList = list;
	}

	/** The suffix that listed files end with, such as ".mp3". */
	public static void setSuffix(String fileSuffix) {
		// The suffix is lower-cased once here, so matches can compare it against lower-cased
		// names.
		suffix = fileSuffix == null ? "" : fileSuffix.toLowerCase();
	}

	/**
	 * Builds the dialog for showDialog(id). It closes once selectCount files have been chosen.
	 * filter holds further suffixes, each entry a list ending in ';' such as ".mp3;.wav;".
	 */
	public static Dialog createDialog(int id, Activity activity, String title, String path,
			OnFileSelectedListener callback, int selectCount, String[] filter, Map<String, Integer> images) {
		OpenFileDialog chooser = new OpenFileDialog(path, callback, selectCount, filter, images);
		ListView listView = new ListView(activity);
		listView.setId(android.R.id.list);
		chooser.adapter = new SimpleAdapter(activity, fileList, android.R.layout.activity_list_item,
				new String[] { "img", "name" }, new int[] { android.R.id.icon, android.R.id.text1 });
		listView.setAdapter(chooser.adapter);
		listView.setOnItemClickListener(chooser);
		chooser.dialog = new AlertDialog.Builder(activity).setTitle(title).setView(listView).create();
		// list runs only after the adapter is set, because it ends by notifying the adapter.
		chooser.list(path);
		return chooser.dialog;
	}

	private OpenFileDialog(String rootPath, OnFileSelectedListener callback, int selectCount,
			String[] filter, Map<String, Integer> images) {
		this.rootPath = rootPath;
		this.callback = callback;
		this.selectCount = selectCount;
		this.filter = filter == null ? new String[0] : filter;
		this.images = images;
	}

	private boolean matches(String name) {
		String lower = name.toLowerCase();
		// With suffix ".mp3" and filter {".wav;.ogg;"}, "Song.WAV" misses the suffix, then matches
		// ".wav" after lower-casing.
		if (suffix.length() != 0 && lower.endsWith(suffix)) {
			return true;
		}
		for (String entry : filter) {
			for (String s : entry.toLowerCase().split(";")) {
				// split drops trailing empty parts but not inner ones, such as in ".wav;;.ogg",
				// and every name ends with an empty part, so the length check is needed.
				if (s.length() != 0 && lower.endsWith(s)) {
					return true;
				}
			}
		}
		return false;
	}

	private void addRow(String name, String path, String imageKey) {
		Map<String, Object> row = new HashMap<String, Object>();
		row.put("name", name);
		row.put("path", path);
		Integer image = images.get(imageKey);
		// An image key with no entry falls back to the icon stored under ""; the images map
		// therefore must not be null.
		row.put("img", image != null ? image : images.get(""));
		fileList.add(row);
	}

	/** Fills the rows with the content of one folder. */
	final void list(String path) {
		fileList.clear();
		// The root row always comes first and points at rootPath, whatever folder is shown.
		addRow(ROOT, rootPath, ROOT);
		File dir = new File(path);
		// The up row is left out at the start folder itself and at a path with no parent.
		if (!path.equals(rootPath) && dir.getParent() != null) {
			addRow(UP, dir.getParent(), UP);
		}
		File[] files = dir.listFiles();
		if (files != null) {
			// File's natural order compares path names, so each group below comes out sorted by
			// name, and folders are listed before files.
			Arrays.sort(files);
			for (File f : files) {
				// Hidden folders are skipped; files are filtered only by matches.
				if (f.isDirectory() && !f.isHidden()) {
					addRow(f.getName(), f.getPath(), ".");
				}
			}
			for (File f : files) {
				if (f.isFile() && matches(f.getName())) {
					String name = f.getName();
					// The icon key is the lower-cased extension: "Song.MP3" gives "mp3"; a name
					// without a dot gives the whole name, because lastIndexOf returns -1.
					addRow(name, f.getPath(), name.substring(name.lastIndexOf('.') + 1).toLowerCase());
				}
			}
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String path = (String) fileList.get(position).get("path");
		// The root and up rows also hold folder paths, so they navigate through this branch.
		if (new File(path).isDirectory()) {
			list(path);
			return;
		}
		callback.onFileSelected(path);
		// The count is kept for the chooser's lifetime; with selectCount 1 or less, the first file
		// dismisses the dialog.
		chosen++;
		if (chosen >= selectCount) {
			dialog.dismiss();
		}
	}
}
