/*
 * Shows photos in a grid of three cells per row, where the first cell of row 0 is an add button
 * and photo i occupies cell i+1. Each photo cell loads its thumbnail through ImageLoader and gets
 * a tap listener. Those listeners call finishWithPath to return that single path as the activity
 * result and close the activity. The add button instead opens a file list activity for a result.
 * Thumbnails come back through ThumbnailCallback, which posts each bitmap to this adapter's
 * handler.
 */
package com.telvolia.texiao.photoselect;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.picture.loader.core.queue.ImageLoader;
import com.picture.loader.core.request.ImageRequest;
import com.umeng.analytics.MobclickAgent;
import com.telvolia.qique.R;
import com.telvolia.qique.view.localfileimg.ImgFileListActivity;
import com.telvolia.model.Album;
import com.telvolia.model.PhotoItem;
import com.telvolia.texiao.share.ShareManager;

import java.util.ArrayList;
import java.util.List;

public class ImagePickAdapter extends BaseAdapter {
	final public static int RESULT_NONE = -1;
	protected Activity activity;
	protected LayoutInflater inflater;
	private List<Album> photos = new ArrayList<Album>();
	/**
	 * Bound to the constructing thread; setPhotos and ThumbnailCallback post their UI work through
	 * it.
	 */
	Handler handler = new Handler();
	private ShareManager shareManager;
	
	public ImagePickAdapter(Activity a) {
		activity = a;
		inflater = activity.getLayoutInflater();    
		shareManager =ShareManager.getInstance(a);
	}
	
	public void setPhotos(List<Album> photos) {
		this.photos = photos;
		handler.post(new NotifyDataRunnable(this));
	}

	@Override
	public int getCount() {
		// Rounds (n + 1) / 3 up, the +1 being the add cell. Example: 4 photos make 5 cells, 5 / 3
		// = 1 plus 1 for the remainder, so 2 rows; a null list shows no rows.
		if(photos == null)
			return 0;
		else {
			// three cells per row, the first cell is the "add" button
			return (photos.size()+1)/3 + ((photos.size()+1)%3 > 0 ? 1 : 0);
		}
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}


	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			convertView = inflater.inflate(R.layout.item_photoselect_img, null);
		}
		
		ImageView button_imageview_one = (ImageView) convertView.findViewById(R.id.button_imageview_one);
		ImageView button_imageview_two = (ImageView) convertView.findViewById(R.id.button_imageview_two);
		ImageView button_imageview_three = (ImageView) convertView.findViewById(R.id.button_imageview_three);
		// Rows are recycled, so the second and third cells are made visible again before each
		// branch hides what it doesn't need.
		button_imageview_two.setVisibility(View.VISIBLE);
		button_imageview_three.setVisibility(View.VISIBLE);
		// Row 0 holds the add button, then photos 0 and 1; any later row p holds photos 3p-1, 3p
		// and 3p+1, shifted by one for the add cell.
		if(position == 0) {
			button_imageview_one.setOnClickListener(new AddPhotoListener(this));
			button_imageview_one.setImageResource(R.drawable.aaz);
			if(photos.isEmpty()) {
				// No pictures: the row holds the add button alone.
				button_imageview_two.setVisibility(View.GONE);
				button_imageview_three.setVisibility(View.GONE);
				return convertView;
			}
			// position is 0 here, so the indexes are photos 0 and 1.
			final PhotoItem photoOne = (PhotoItem) photos.get(position*3);
			button_imageview_two.setImageResource(R.drawable.ic_launcher);
			button_imageview_two.setOnClickListener(new SelectFirstPhotoListener(this,photoOne));
			loadImage(button_imageview_two, photoOne.getPath());
			
			if(photos.size() > 1) {
				final PhotoItem photoTwo = (PhotoItem) photos.get(position*3+1);
				button_imageview_three.setImageResource(R.drawable.ic_launcher);
				button_imageview_three.setOnClickListener(new SelectSecondPhotoListener(this,photoTwo));
				loadImage(button_imageview_three, photoTwo.getPath());
			} else {
				button_imageview_three.setVisibility(View.GONE);
			}	
		} else if(position*3 == photos.size()) {
			button_imageview_two.setVisibility(View.GONE);
			button_imageview_three.setVisibility(View.GONE);
			PhotoItem photoOne = (PhotoItem) photos.get(position*3 -1);
			button_imageview_one.setOnClickListener(new SelectLeftPhotoListener(this,photoOne));
			loadImage(button_imageview_one, photoOne.getPath());
		} else if(position*3+1 == photos.size()) {
			button_imageview_three.setVisibility(View.GONE);
			PhotoItem leftPhoto = (PhotoItem) photos.get(position*3 -1);
			button_imageview_one.setOnClickListener(new SelectPairLeftPhotoListener(this,leftPhoto));
			loadImage(button_imageview_one, leftPhoto.getPath());
			
			final PhotoItem middlePhoto = (PhotoItem) photos.get(position*3);
			button_imageview_two.setImageResource(R.drawable.ic_launcher);
			button_imageview_two.setOnClickListener(new SelectMiddlePhotoListener(this,middlePhoto));
			loadImage(button_imageview_two, middlePhoto.getPath());
		} else {					
			PhotoItem leftPhoto = (PhotoItem) photos.get(position*3 -1);
			button_imageview_one.setOnClickListener(new SelectFullLeftPhotoListener(this,leftPhoto));
			loadImage(button_imageview_one, leftPhoto.getPath());
			
			final PhotoItem middlePhoto = (PhotoItem) photos.get(position*3);
			button_imageview_two.setImageResource(R.drawable.ic_launcher);
			button_imageview_two.setOnClickListener(new SelectFullMiddlePhotoListener(this,middlePhoto));
			loadImage(button_imageview_two, middlePhoto.getPath());
			
			final PhotoItem rightPhoto = (PhotoItem) photos.get(position*3+1);
			button_imageview_three.setImageResource(R.drawable.ic_launcher);
			button_imageview_three.setOnClickListener(new SelectFullRightPhotoListener(this,rightPhoto));
			loadImage(button_imageview_three, rightPhoto.getPath());
		} 
		
		return convertView;
	}
	
	/**
	 * The choice comes back to the activity's onActivityResult under request code 1000, not to
	 * this adapter.
	 */
	final void openFileList() {
		Intent i = new Intent(activity, ImgFileListActivity.class);
		i.putExtra("photocount", 1);
		activity.startActivityForResult(i, 1000); 
	}
	
	/**
	 * Ends the picker: the single path is wrapped in a list under the "files" key, marked
	 * RESULT_OK, and the activity finishes.
	 */
	final void finishWithPath(String path) {
		ArrayList<String> files = new ArrayList<String>(); 
		files.add(path);

		Intent intent = new Intent();
		Bundle b = new Bundle();
		b.putStringArrayList("files", files);
		intent.putExtras(b);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
	
	/**
	 * The bitmap arrives through ThumbnailCallback, which hands it to this adapter's handler; a
	 * null path submits nothing.
	 */
	private void loadImage(ImageView imageView, String path) {
		if (path != null) {
			ImageRequest request = new ImageRequest(activity, path, ImageRequest.TYPE_PICTURE);
			request.setCallback(new ThumbnailCallback(this,imageView));
			ImageLoader.submit(request);
		}
	}
	
	/**
	 * Reports the named event to Umeng analytics with the activity as context.
	 */
	public void trackEvent(String string) {
		MobclickAgent.onEvent(activity, string);
	}
}
