/*
 * Edits one MediaItem: its title, two text fields, photo list, template, cover, background, front
 * and back images, two colors and background music. loadModel takes the item from the "model"
 * intent extra, or builds a new one with defaults, and the other setup in onCreate reads that
 * model, so it must run first. Picker and crop activities report back through onActivityResult by
 * request code, which updates the model and the matching view. saveModel copies the text fields
 * into the model, inserts it into or replaces it in TemplateManager.getItems(), and persists. A
 * 500 ms handler loop keeps the music progress and play button current.
 */
package com.telvolia.qique.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.base.common.log.Logger;
import com.picture.loader.core.request.ImageRequest;
import com.picture.loader.core.queue.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.telvolia.template.TemplateConfig;
import com.telvolia.template2.TemplateManager;
import com.telvolia.template2.TemplateRegistry;
import com.telvolia.model.MediaItem;
import com.telvolia.model.TemplateItem;
import com.telvolia.template.util.FileUtil;
import com.telvolia.qique.R;
import com.telvolia.qique.colorselect.ColorPickerDialog;
import com.telvolia.qique.view.ColorPickerView;
import com.telvolia.qique.view.localfileimg.OpenFileDialog;
import com.telvolia.texiao.glview.music.MusicPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddPhotoActivity extends Activity {

	/**
	 * Every template from TemplateRegistry, including ones that are hidden from the spinner.
	 */
	private List<TemplateItem> albums;
	/**
	 * Templates with state 1, in registry order; a spinner position is an index into this list.
	 */
	private List<TemplateItem> visibleAlbums = new ArrayList<TemplateItem>();

	private ImageView topImageView;

	LinearLayout photoImageLayout;
	/**
	 * Ordered photo paths shown in the strip; the list is handed to the model through
	 * setAlbumPhotos.
	 */
	private List<String> photoPaths = new ArrayList<String>();
	private EditText titleEdit;
	private ImageView coverImageView;
	ImageView bgImageView;
	private Spinner albumSpinner;
	private TextView countView;

	MediaItem photoModel = null;
	private EditText editText1;
	private EditText editText2;

	/**
	 * Index into visibleAlbums, not albums, of the model's template; stays 0 when no visible
	 * template matches.
	 */
	private int selectedAlbumIndex = 0;

	/**
	 * True when no "model" extra came in; it decides whether Back asks before leaving and whether
	 * saving inserts or replaces.
	 */
	private boolean isNewPhoto = true;
	Handler handler = new Handler();
	SeekBar progressBar;

	TextView timeView;
	ImageView playButton;
	/**
	 * Photo limit shown in the count text; it stays 6 until a matching template sets it.
	 */
	int maxPhotos = 6;
	TextView musicNameView = null;
	ImageView frontImageView = null;
	ImageView backImageView = null;

	String[] textItems = new String[5];

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Kept so pickColor can later restore the color dialog from this bundle.
		savedState = savedInstanceState;
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because a window feature cannot be requested once
		// content is set.
		requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		setContentView(R.layout.layout_editphoto_view);

		topImageView = (ImageView) findViewById(R.id.image_top_view);
		photoImageLayout = (LinearLayout) findViewById(R.id.photo_image_layout);
		titleEdit = (EditText) findViewById(R.id.name_edittextview);
		titleEdit.clearFocus();
		editText1 = (EditText) findViewById(R.id.edit_text_1);
		editText1.clearFocus();
		editText2 = (EditText) findViewById(R.id.edit_text_2);
		editText2.clearFocus();

		countView = (TextView) findViewById(R.id.imgcountview);
		musicNameView = (TextView) findViewById(R.id.music_name);
		musicNameView.setOnClickListener(new MusicNameClickListener(this));
		// Must follow the lookups of the edit fields and musicNameView, which it fills, and
		// precede every later line that reads photoModel.
		loadModel();
		coverImageView = (ImageView) findViewById(R.id.photo_cover_view);
		coverImageView.setOnClickListener(new CoverClickListener(this));
		coverImageView.setImageResource(R.drawable.ic_launcher);
		bgImageView = (ImageView) findViewById(R.id.photo_bg_view);
		bgImageView.setOnClickListener(new BackgroundClickListener(this));
		bgImageView.setImageResource(R.drawable.aaz);
		ImageView imageview_remove_bg = (ImageView) findViewById(R.id.imageview_remove_bg);
		imageview_remove_bg.setOnClickListener(new RemoveBackgroundClickListener(this));
		// The background image loads only for a non-empty getZmPhoto path; the remove button below
		// uses the same test.
		if (photoModel.getZmPhoto() != null && photoModel.getZmPhoto().length() != 0) {
			loadImageWithSize(bgImageView, photoModel.getZmPhoto());
		}
		updateBgRemoveButton();
		// loadAlbums fills visibleAlbums and selectedAlbumIndex, which initAlbumSpinner needs, so
		// this order matters.
		loadAlbums();
		initAlbumSpinner();
		findViewById(R.id.save_button).setOnClickListener(new SaveClickListener(this));
		findViewById(R.id.delete_button).setOnClickListener(new DeleteClickListener(this));

		initPlayer();

		// Both colors are ARGB ints stored in the model; a new item starts with 0xFFdd0000 on top
		// and 0xFFdddddd on the side.
		findViewById(R.id.view_topcolor).setBackgroundColor(photoModel.getTextTwoSize());
		findViewById(R.id.view_topcolor).setOnClickListener(new TopColorClickListener(this));

		findViewById(R.id.cemiancolor).setBackgroundColor(photoModel.getTextOneSize());
		findViewById(R.id.cemiancolor).setOnClickListener(new SideColorClickListener(this));
		initSideImages();
	}

	/**
	 * Wires the front image to the getCmColor path and the back image to the getZmColor path, each
	 * with a remove button shown only when its path is set.
	 */
	private void initSideImages() {
		frontImageView = (ImageView) findViewById(R.id.imageviewphoto_zhengmian);
		frontImageView.setOnClickListener(new FrontImageClickListener(this));

		ImageView imageview_remove_zhengmian = (ImageView) findViewById(R.id.imageview_remove_zhengmian);
		imageview_remove_zhengmian.setOnClickListener(new RemoveFrontClickListener(this));
		updateFrontRemoveButton();
		if (photoModel.getCmColor() != null && photoModel.getCmColor().length() != 0) {
			loadImageWithSize(frontImageView, photoModel.getCmColor());
		}

		backImageView = (ImageView) findViewById(R.id.imageviewphoto_cemian);
		backImageView.setOnClickListener(new BackImageClickListener(this));

		ImageView imageview_remove_cemian = (ImageView) findViewById(R.id.imageview_remove_cemian);
		imageview_remove_cemian.setOnClickListener(new RemoveBackClickListener(this));
		updateBackRemoveButton();

		if (photoModel.getZmColor() != null && photoModel.getZmColor().length() != 0) {
			loadImageWithSize(backImageView, photoModel.getZmColor());
		}
	}

	/**
	 * Called after each change to the getCmColor path, so the button stays in step with the model.
	 */
	final void updateFrontRemoveButton() {
		ImageView imageview_remove_zhengmian = (ImageView) findViewById(R.id.imageview_remove_zhengmian);
		if (photoModel.getCmColor() != null && photoModel.getCmColor().length() != 0) {
			imageview_remove_zhengmian.setVisibility(View.VISIBLE);
		} else {
			imageview_remove_zhengmian.setVisibility(View.GONE);
		}
	}

	/**
	 * Same rule as the front button, driven by the getZmColor path.
	 */
	final void updateBackRemoveButton() {
		ImageView imageview_remove_cemian = (ImageView) findViewById(R.id.imageview_remove_cemian);
		if (photoModel.getZmColor() != null && photoModel.getZmColor().length() != 0) {
			imageview_remove_cemian.setVisibility(View.VISIBLE);
		} else {
			imageview_remove_cemian.setVisibility(View.GONE);
		}
	}

	/**
	 * Same rule, driven by the getZmPhoto background path.
	 */
	final void updateBgRemoveButton() {
		ImageView imageview_remove_bg = (ImageView) findViewById(R.id.imageview_remove_bg);
		if (photoModel.getZmPhoto() != null && photoModel.getZmPhoto().length() != 0) {
			imageview_remove_bg.setVisibility(View.VISIBLE);
		} else {
			imageview_remove_bg.setVisibility(View.GONE);
		}
	}

	private void initPlayer() {
		progressBar = (SeekBar) findViewById(R.id.seekbar_view);
		timeView = (TextView) findViewById(R.id.time_view);
		progressBar.setOnSeekBarChangeListener(new ProgressSeekBarListener(this));

		playButton = (ImageView) findViewById(R.id.player_button);
		playButton.setOnClickListener(new PlayClickListener(this));
		findViewById(R.id.moreng_buton).setOnClickListener(new DefaultMusicClickListener(this));

		// Starts the refresh loop once the views it touches exist.
		updatePlayerState();
	}

	// Refreshes the progress and play button, then schedules the next refresh.
	final void updatePlayerState() {
		updateProgress(MusicPlayer.getPosition(), MusicPlayer.getDuration());
		if (MusicPlayer.isPlaying() == true) {
			playButton.setBackgroundResource(R.drawable.guide_paus_a);
		} else {
			playButton.setBackgroundResource(R.drawable.guide_play_a);
		}
		// Each call posts a new PlayerStateRunnable to run 500 ms later on the same handler.
		handler.postDelayed(new PlayerStateRunnable(this), 500);
	}

	/**
	 * Set in onDestroy; updateProgress checks it so that no progress update is posted after
	 * destruction.
	 */
	boolean isDestroyed = false;

	public void updateProgress(final int position, final int duration) {
		if (!isDestroyed) {
			// The runnable gets duration before position, the reverse of this method's parameter
			// order.
			handler.post(new ProgressUpdateRunnable(this, duration, position));
		}
	}

	final void playMusic(String musicPath) {
		MusicPlayer.play(musicPath, this);
	}

	int dialogId = 0;

	/**
	 * Builds the mp3 file dialog only when id equals dialogId (0); any other id returns null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		if (id == dialogId) {

			// Maps folder names and extensions to the icons OpenFileDialog draws for each entry.
			Map<String, Integer> images = new HashMap<String, Integer>();
			OpenFileDialog.setFileList(fileList);
			OpenFileDialog.setSuffix(".mp3");
			String mPath = Environment.getExternalStorageDirectory().getPath();
			images.put("sdcard", R.drawable.filedialog_root);
			images.put("返回上层目录", R.drawable.filedialog_folder_up);
			images.put(".", R.drawable.filedialog_folder);
			images.put("mp4", R.drawable.filedialog_wavfile);
			images.put("mp3", R.drawable.filedialog_wavfile);
			images.put("", R.drawable.filedialog_root);

			String[] filter = new String[1];
			filter[0] = ".mp3;";

			// The chosen file goes to MusicFileSelectedListener; the filter limits the listing to
			// ".mp3".
			dialog = OpenFileDialog.createDialog(id, this, "选择音乐", mPath, new MusicFileSelectedListener(this),
					1, filter, images);
			Logger.log("applog", " dialog  " + dialog);
		}
		return dialog;
	}

	/**
	 * Static, so every instance of this activity shares one list, and it is handed to
	 * OpenFileDialog each time the dialog is built.
	 */
	static private List<Map<String, Object>> fileList = new ArrayList<Map<String, Object>>();

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back on a new item opens the unsaved-exit dialog and consumes the key. On an existing
		// item it saves first, and only a successful save lets the default Back run; an empty
		// title keeps the user here.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (isNewPhoto) {
				showExitDialog(2);
				return true;
			} else {
				if (!saveModel()) {
					return true;
				}
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@SuppressLint("NewApi")
	final boolean saveModel() {
		if (titleEdit.getText().toString().isEmpty()) {
			Toast.makeText(getApplicationContext(), "标题不能为空", 2000).show();

		} else {
			// A null text is stored as an empty string, so the model never receives null from
			// these fields.
			if (editText1.getText() != null) {
				photoModel.setBgMusicEnd(editText1.getText().toString());
			} else {
				photoModel.setBgMusicEnd("");
			}
			if (editText2.getText() != null) {
				photoModel.setCurveFilter(editText2.getText().toString());
			} else {
				photoModel.setCurveFilter("");
			}
			photoModel.setAlbumName(titleEdit.getText().toString());

			if (!isNewPhoto) {
				// Replace the stored copy that has the same id.
				for (int i = 0; i < TemplateManager.getItems().size(); i++) {
					MediaItem item = (MediaItem) TemplateManager.getItems().get(i);
					if (photoModel.getAlbumId().equals(item.getAlbumId())) {
						// Removing and re-inserting at the same index keeps the item's position;
						// the break stops after the first matching id.
						TemplateManager.getItems().remove(item);
						TemplateManager.getItems().add(i, photoModel);
						break;
					}
				}
			} else {
				// The indexOf check keeps a repeated save from adding the model a second time.
				if (TemplateManager.getItems().indexOf(photoModel) == -1) {
					TemplateManager.getItems().add(photoModel);
				}
			}
			trackEvent("creat_photo_win");
			// The event id carries the template id, so template 3 gives "win_c_p_3".
			trackEvent("win_c_p_" + photoModel.getTemplateId());
			// Persists only after the list holds the updated model.
			TemplateManager.save();
			return true;
		}
		return false;

	}

	private void loadModel() {
		Intent intent = getIntent();
		intent.getIntExtra("photoindex", -1);
		// A null result means the activity opened with no item, so a new one is built below.
		photoModel = (MediaItem) intent.getSerializableExtra("model");

		if (photoModel != null) {
			if (photoModel.getAlbumPhotos() != null) {
				// Copies the item's photos into photoPaths so the strip and the model then work
				// from that list.
				photoPaths.addAll(photoModel.getAlbumPhotos());
			}
			photoModel.setAlbumPhotos(photoPaths);
			findViewById(R.id.add_photo_layout).setVisibility(View.GONE);
			isNewPhoto = false;
		} else {
			findViewById(R.id.add_photo_layout_Tishi).setVisibility(View.GONE);
			photoModel = new MediaItem();
			// A new item's id is the current epoch millisecond count as a decimal string.
			photoModel.setAlbumId(System.currentTimeMillis() + "");
			photoModel.setTemplateId(0);
			photoModel.setAlbumName("");
			photoModel.setAlbumPhotos(photoPaths);
			photoModel.setBgMusicEnd("文字Logo");
			photoModel.setCurveFilter("Fashion");
			photoModel.setTextOneSize(0xFFdddddd);
			photoModel.setTextTwoSize(0xFFdd0000);
			isNewPhoto = true;
		}
		titleEdit.setText(photoModel.getAlbumName());
		editText1.setText(photoModel.getBgMusicEnd());
		editText2.setText(photoModel.getCurveFilter());

		String musicName = photoModel.getBgMusicName();
		// Shows "--" when the item has no music name.
		if (musicName != null && musicName.length() != 0) {
			musicNameView.setText(musicName);
		} else {
			try {
				musicNameView.setText("--");
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		String musicPath = photoModel.getBgMusic();
		// The item's own music plays only if its file still exists. Otherwise the template's music
		// plays, and any failure finding it is only printed.
		if (musicPath != null && musicPath.length() != 0
				&& FileUtil.fileExists(musicPath)) {
			playMusic(musicPath);
		} else {
			try {
				playMusic(TemplateRegistry.findById(photoModel.getTemplateId()).getTemplateMusicBg());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void loadAlbums() {
		// Matching selects by template id; if none of the state-1 templates matches, both
		// selectedAlbumIndex and maxPhotos keep their defaults.
		albums = TemplateRegistry.getTemplates();
		for (int i = 0; i < albums.size(); i++) {
			TemplateItem album = albums.get(i);
			if (album.getState() == 1) {
				visibleAlbums.add(album);
				if (photoModel.getTemplateId() == album.getTemplateId()) {
					// Position inside visibleAlbums: with states [1, 0, 1] and a match on the
					// third template, visibleAlbums holds two entries, so the index is 1.
					selectedAlbumIndex = visibleAlbums.size() - 1;
					maxPhotos = album.getTemplatePhotoMaxCount();
				}
			}
		}
		// Builds the photo strip once maxPhotos is known, so the count text uses the right limit.
		refreshPhotoList(photoPaths);
		countView.setText(photoPaths.size() + "/" + maxPhotos + "   "
				+ "点击照片可以裁剪照片");
	}

	private void initAlbumSpinner() {
		albumSpinner = (Spinner) findViewById(R.id.spinner1);

		// The names array is parallel to visibleAlbums, so spinner position i names
		// visibleAlbums.get(i); selectAlbum relies on that.
		String[] albumNames = new String[visibleAlbums.size()];
		for (int i = 0; i < visibleAlbums.size(); i++) {
			albumNames[i] = visibleAlbums.get(i).getTemplateName();
		}
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
				R.layout.spinner_item, albumNames);
		albumSpinner.setAdapter(dataAdapter);
		albumSpinner.setOnItemSelectedListener(new AlbumSelectedListener(this));

		// Preselects the model's template so the spinner opens on it.
		albumSpinner.setSelection(selectedAlbumIndex);
	}

	/**
	 * index is a spinner position, therefore an index into visibleAlbums.
	 */
	void selectAlbum(int index) {
		TemplateItem album = visibleAlbums.get(index);
		// A non-zero resource id shows the bundled image; otherwise the cover is fetched from its
		// URL.
		if (album.getResImageId() != 0) {
			topImageView.setImageResource(album.getResImageId());
		} else {
			String url = album.getTemplateCoverUrl();
			loadImage(topImageView, url);
		}

		photoModel.setTemplateId(visibleAlbums.get(index).getTemplateId());
		// Switching template also changes the photo limit, so the count text is rewritten right
		// after.
		maxPhotos = album.getTemplatePhotoMaxCount();
		countView.setText(photoPaths.size() + "/" + maxPhotos + "   "
				+ "点击照片可以裁剪照片");
		// The template's music replaces the current one only when the item has no music of its own.
		if (photoModel.getBgMusic() == null || photoModel.getBgMusic().length() == 0) {
			playMusic(TemplateRegistry.findById(photoModel.getTemplateId()).getTemplateMusicBg());
		}
	}

	/**
	 * The load runs on ImageLoader's queue and sets the view through the callback; a null path does nothing.
	 */
	private void loadImage(final ImageView imageView, final String imagePath) {
		if (imagePath != null) {
			ImageRequest request = new ImageRequest(imagePath, ImageRequest.TYPE_PICTURE);
			request.setCallback(new ImageLoadedCallback(this, imageView));
			ImageLoader.submit(request);
		}
	}

	/**
	 * Like loadImage, but the request also gets this activity and the view is set through
	 * SizedImageLoadedCallback; a null path does nothing.
	 */
	private void loadImageWithSize(final ImageView imageView,
			final String imagePath) {
		if (imagePath != null) {
			ImageRequest request = new ImageRequest(this, imagePath, ImageRequest.TYPE_PICTURE);
			request.setCallback(new SizedImageLoadedCallback(this, imageView));
			ImageLoader.submit(request);
		}
	}

	/**
	 * Queues a LocalImageLoadTask for a file on the device; a null path does nothing.
	 */
	private void loadLocalImage(final ImageView imageView,
			final String imagePath) {
		if (imagePath != null) {

			ImageLoader.submit(new LocalImageLoadTask(this, imagePath, imageView));

		}
	}

	/**
	 * Path of the photo being cropped; replacePhoto looks up its index in photoPaths.
	 */
	String originalPath;
	/**
	 * Set by cropImage from buildCropPath and read by replacePhoto when request 1003 returns.
	 */
	private String cropOutputPath;

	/**
	 * Runs only with a live bitmap. The crop result is written to a new numbered file at a
	 * width-to-height ratio of 1024 to scaleByRatio(templateId, 1024), and comes back as request
	 * 1003.
	 */
	void cropImage(String file, Bitmap bitmap) {
		if (bitmap != null && !bitmap.isRecycled()) {
			// Chosen before the intent is built so the same path serves as EXTRA_OUTPUT and,
			// later, as the replacement.
			cropOutputPath = buildCropPath(file);
			int templateId = photoModel.getTemplateId();
			Uri output = Uri.fromFile(new File(cropOutputPath));
			Intent intent = new Intent("com.android.camera.action.CROP");
			intent.setDataAndType(Uri.fromFile(new File(file)), "image/*");
			intent.putExtra("crop", "true");
			intent.putExtra("aspectX", 1024);
			intent.putExtra("aspectY", TemplateConfig
					.scaleByRatio(templateId, 1024));
			intent.putExtra("scale", true);
			// With return-data false the crop comes back as the file at EXTRA_OUTPUT rather than
			// as a bitmap in the result.
			intent.putExtra("return-data", false);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
			intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
			intent.putExtra("noFaceDetection", true);
			startActivityForResult(intent, 1003);
		}
	}

	@SuppressLint("InflateParams")
	void refreshPhotoList(List<String> pathList) {
		// Stops before the last child, the add-photo tile. A photo whose tag is not a Bitmap
		// throws, and that is only printed.
		for (int i = 0; i < photoImageLayout.getChildCount() - 1; i++) {
			try {
				((Bitmap) photoImageLayout.getChildAt(i).findViewById(R.id.imageviewphoto).getTag()).recycle();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		// Removes every child, including the old add tile, because the strip is rebuilt from
		// pathList.
		photoImageLayout.removeAllViews();
		for (int j = 0; j < pathList.size(); j++) {
			View view = getLayoutInflater().inflate(
					R.layout.item_addphoto_imag, null);
			ImageView imageView = (ImageView) view
					.findViewById(R.id.imageviewphoto);
			loadLocalImage(imageView, pathList.get(j));

			ImageView imageView_remove = (ImageView) view
					.findViewById(R.id.imageview_remove);

			// Each remove listener gets its own row view, the list and the row index j.
			imageView_remove.setOnClickListener(new RemovePhotoClickListener(this, imageView, view,
					pathList, j));
			photoImageLayout.addView(view);
		}
		// For example 3 paths with a limit of 6 show "3/6" followed by the hint.
		countView.setText(pathList.size() + "/" + maxPhotos + "   "
				+ "点击照片可以裁剪照片");
		// Trailing item used to add more photos.
		View view = getLayoutInflater().inflate(R.layout.item_addphoto_imag,
				null);
		ImageView imageView = (ImageView) view.findViewById(R.id.imageviewphoto);
		imageView.setOnClickListener(new AddPhotoClickListener(this, pathList));
		ImageView imageView_remove = (ImageView) view
				.findViewById(R.id.imageview_remove);
		imageView_remove.setVisibility(View.GONE);
		photoImageLayout.addView(view);
	}

	@SuppressLint("NewApi")
	public static void hideKeyboard(View view) {
		InputMethodManager inputMethodManager = (InputMethodManager) view
				.getContext().getSystemService(INPUT_METHOD_SERVICE);

		// Hides the keyboard only when the input method manager reports it is active, using the
		// view's application window token.
		if (inputMethodManager.isActive()) {
			inputMethodManager.hideSoftInputFromWindow(
					view.getApplicationWindowToken(), 0);
		}
	}

	@SuppressLint("NewApi")
	public static void showKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_FORCED keeps the keyboard open until it is explicitly hidden.
		imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
	}

	void showPreview(Bitmap bitmap) {
		final Dialog imageDialog = 			new Dialog(this, R.style.Lam_Dialog_FullScreen); 
		// The dialog is shown before its window gets the layout, so findViewById below can find
		// the image view.
		imageDialog.show();
		Window window = imageDialog.getWindow();
		window.setContentView(R.layout.image_dialog_layout);

		ImageView previewView = (ImageView) imageDialog
				.findViewById(R.id.imageview);
		// Touching outside the image or tapping it, through PreviewClickListener, can close the
		// preview.
		imageDialog.setCanceledOnTouchOutside(true);
		imageDialog.findViewById(R.id.imageview).setOnClickListener(
				new PreviewClickListener(this, imageDialog));
		previewView.setImageBitmap(bitmap);

	}

	Bundle savedState;

	void pickColor(ColorPickerView.ColorListener listener, int color) {
		// OR-ing with 0xff000000 forces full alpha, so 0x00dd0000 becomes 0xffdd0000.
		ColorPickerDialog colorDialog = new ColorPickerDialog(this, 0xff000000 | color);
		colorDialog.setOnColorChangedListener(new ColorChangedListener(this, listener));
		// Restores the dialog from the bundle given to onCreate when there was one.
		if (savedState != null) {
			colorDialog.onRestoreInstanceState(savedState);
		}
		colorDialog.show();
	}

	void showExitDialog(int tishi) {
		final AlertDialog exitDialog = new AlertDialog.Builder(this).create();
		exitDialog.show();
		Window window = exitDialog.getWindow();
		window.setContentView(R.layout.my_dailog_layout);

		TextView tishi_text = (TextView) exitDialog.getWindow().findViewById(
				R.id.tishi_text);
		// Only 1 and 2 set a message; any other value leaves the layout's own text.
		if (tishi == 1) {
			tishi_text.setText("确定放弃编辑吗？");
		} else if (tishi == 2) {
			tishi_text.setText("还未保存，确定退出吗？");
		}

		exitDialog.getWindow().findViewById(R.id.ok)
				.setOnClickListener(new ExitConfirmListener(this, exitDialog));

		exitDialog.getWindow().findViewById(R.id.cancel)
				.setOnClickListener(new ExitCancelListener(this, exitDialog));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent imageReturnedIntent) {
		// Request codes: 1001 adds photos, 1002 sets the cover, 1003 is a crop result, 1005 sets
		// the front image, 1006 the back image and 1007 the background. Results other than
		// RESULT_OK are ignored.
		TemplateConfig.runGarbageCollection();
		Logger.log("applog", "  onActivityResultroot requestCode   " + requestCode
				+ " resultCode  " + resultCode);
		if (requestCode == 1001) {
			if (resultCode == Activity.RESULT_OK) {
				ArrayList<String> pathArray = getPickedFiles(imageReturnedIntent);
				// Every picked path is appended, so the list can grow past maxPhotos here.
				if (pathArray != null && pathArray.size() != 0) {
					photoPaths.addAll(pathArray);
					refreshPhotoList(photoPaths);
				}
			}
		} else if (requestCode == 1002) {
			if (resultCode == Activity.RESULT_OK) {
				ArrayList<String> pathArray = getPickedFiles(imageReturnedIntent);
				if (pathArray != null && pathArray.size() != 0) {
					// Single-image requests use only the first picked path.
					String filePath = pathArray.get(0);
					loadImage(coverImageView, filePath);
					photoModel.setAlbumCoverPath(filePath);
					updateFrontRemoveButton();
				}
			}
		} else if (requestCode == 1003) {
			if (resultCode == Activity.RESULT_OK) {
				// The crop output was already written to cropOutputPath; this puts it into the
				// list.
				replacePhoto(imageReturnedIntent);
			}

		} else if (requestCode == 1005) {
			if (resultCode == Activity.RESULT_OK) {
				ArrayList<String> pathArray = getPickedFiles(imageReturnedIntent);
				if (pathArray != null && pathArray.size() != 0) {
					String filePath = pathArray.get(0);
					loadImageWithSize(frontImageView, filePath);
					photoModel.setCmColor(filePath);
					updateFrontRemoveButton();
				}
			}
		} else if (requestCode == 1006) {
			if (resultCode == Activity.RESULT_OK) {
				ArrayList<String> pathArray = getPickedFiles(imageReturnedIntent);
				if (pathArray != null && pathArray.size() != 0) {
					String filePath = pathArray.get(0);
					loadImageWithSize(backImageView, filePath);
					photoModel.setZmColor(filePath);
					updateBackRemoveButton();

				}
			}
		} else if (requestCode == 1007) {
			if (resultCode == Activity.RESULT_OK) {
				ArrayList<String> pathArray = getPickedFiles(imageReturnedIntent);
				if (pathArray != null && pathArray.size() != 0) {
					String filePath = pathArray.get(0);
					loadImageWithSize(bgImageView, filePath);
					photoModel.setZmPhoto(filePath);
					updateBgRemoveButton();
				}
			}
		}
	}

	/**
	 * For example, [a, b, c] with originalPath b becomes [a, crop, c]; when originalPath is not in
	 * the list or the intent is null, nothing changes.
	 */
	private void replacePhoto(Intent imageReturnedIntent) {
		int index = photoPaths.indexOf(originalPath);
		if (index >= 0) {
			if (imageReturnedIntent != null) {
				photoPaths.remove(index);
				photoPaths.add(index, cropOutputPath);
				refreshPhotoList(photoPaths);
			}
		}
	}

	public void addToGallery(String filePath) {
		try {
			String[] pathArr = filePath.split("/");
			// The file name is the last "/" segment, so "/x/y/p.png" gives "p.png".
			String fileName = pathArr[pathArr.length - 1];
			MediaStore.Images.Media.insertImage(getContentResolver(), filePath,
					fileName, null);
			// Inserts the image into MediaStore, then asks the media scanner to index the file;
			// any failure, out of memory included, is only printed.
			sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
					Uri.parse("file://" + filePath)));
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private String buildCropPath(String sourcePath) {
		String cropPath = sourcePath;
		try {
			String[] pathArr = sourcePath.split("/");
			String fileName = pathArr[pathArr.length - 1];
			// The base name stops at the first ".", so "img.1.jpg" gives "img". A name with no "."
			// makes substring throw, and the method then returns sourcePath unchanged.
			String baseName = fileName.substring(0, fileName.indexOf("."));
			// Find the first numbered file name that is not taken yet.
			int i = 0;
			while (FileUtil.fileExists(TemplateConfig.ROOT_PATH
					+ "/DCIM/MYMS/" + baseName + i + ".png")) {
				i++;
			}
			cropPath = TemplateConfig.ROOT_PATH
					+ "/DCIM/MYMS/" + baseName + i + ".png";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cropPath;

	}

	/**
	 * Returns the "files" string list from the result extras, or null when there are no extras.
	 */
	public ArrayList<String> getPickedFiles(Intent intent) {
		final Bundle extras = intent.getExtras();
		return extras != null ? extras
				.getStringArrayList("files") : null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Set so that updateProgress posts nothing more once the activity is gone.
		isDestroyed = true;
		MusicPlayer.release();
		int count = photoImageLayout.getChildCount();
		Logger.log("applog", " count " + count);
		// Skips the last child, the add tile; a tag that is not a Bitmap throws, and that is only
		// printed.
		for (int i = 0; i < count - 1; i++) {
			Logger.log("applog", " i " + i);
			try {
				ImageView imageView = (ImageView) photoImageLayout.getChildAt(i)
						.findViewById(R.id.imageviewphoto);
				((Bitmap) imageView.getTag()).recycle();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		TemplateConfig.runGarbageCollection();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Starts the MobclickAgent session; onPause ends it.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// The music stops whenever the activity leaves the foreground.
		MusicPlayer.pause();
	}

	public void trackEvent(String eventId) {
		// Sends the id as a MobclickAgent event for this activity.
		MobclickAgent.onEvent(this, eventId);
	}

}
