/*
 * Lets the user pick a set number of device pictures while browsing by folder. onCreate reads
 * every picture path from MediaStore into folders, keyed by parent folder; showFolder refills
 * rows, the adapter's backing list, with the folder list or one folder's files; onItemClick opens
 * a folder or toggles a file, and returns chosen once it is full. chosen lives across folders, so
 * picks from several folders add up.
 */
package com.telvolia.qique.view.localfileimg;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.telvolia.qique.R;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's picture files by folder. A folder opens its files; tapping files chooses them
 * (tapping again unchooses) until "photocount" are chosen, and then they go back as a "files"
 * list. Back in a folder returns to the folders.
 */
public class ImgFileListActivity extends Activity implements AdapterView.OnItemClickListener {

	/**
	 * Insertion order matters: the folder rows are built by iterating this map, and a tapped row
	 * is matched back to its key in the same order.
	 */
	private final Map<String, List<String>> folders = new LinkedHashMap<String, List<String>>();
	private final List<String> rows = new ArrayList<String>();
	private final ArrayList<String> chosen = new ArrayList<String>();
	private ArrayAdapter<String> adapter;
	private TextView titleView;
	private String currentFolder;
	private int photoCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.layout_img_file_list);
		// With no photocount extra, one file is picked; a value of 0 or less still returns after
		// the first pick.
		photoCount = getIntent().getIntExtra("photocount", 1);
		titleView = (TextView) findViewById(R.id.file_list_title);
		ListView listView = (ListView) findViewById(R.id.file_list);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, null, null, MediaStore.Images.Media.DATA);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				String path = cursor.getString(0);
				String folder = new File(path).getParent();
				if (!folders.containsKey(folder)) {
					folders.put(folder, new ArrayList<String>());
				}
				folders.get(folder).add(path);
			}
			cursor.close();
		}
		showFolder(null);
	}

	/** Lists the folders when folder is null, else that folder's files. */
	private void showFolder(String folder) {
		currentFolder = folder;
		rows.clear();
		if (folder == null) {
			titleView.setText("选择文件夹");
			for (Map.Entry<String, List<String>> entry : folders.entrySet()) {
				rows.add(new File(entry.getKey()).getName() + " (" + entry.getValue().size() + ")");
			}
		} else {
			// The title shows the running count, for example "Camera  2/3" after two picks with
			// photocount 3.
			titleView.setText(new File(folder).getName() + "  " + chosen.size() + "/" + photoCount);
			for (String path : folders.get(folder)) {
				rows.add((chosen.contains(path) ? "✓ " : "") + new File(path).getName());
			}
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (currentFolder == null) {
			// Rows were added in the map's iteration order, so the row position indexes the key
			// list directly.
			showFolder(new ArrayList<String>(folders.keySet()).get(position));
			return;
		}
		String path = folders.get(currentFolder).get(position);
		// remove returns false when the path was not chosen, so one tap chooses a file and a
		// second tap unchooses it.
		if (!chosen.remove(path)) {
			chosen.add(path);
		}
		// Once the count is reached, for example on the third pick with photocount 3, the chosen
		// paths go back as "files" with RESULT_OK; otherwise the folder is redrawn to show the new
		// tick and count.
		if (chosen.size() >= photoCount) {
			Intent intent = new Intent();
			intent.putStringArrayListExtra("files", chosen);
			setResult(RESULT_OK, intent);
			finish();
		} else {
			showFolder(currentFolder);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && currentFolder != null) {
			showFolder(null);
			return true;
		}
		// At the folder list, Back falls through to the default, which finishes the activity, so
		// the caller gets RESULT_CANCELED.
		return super.onKeyDown(keyCode, event);
	}
}
