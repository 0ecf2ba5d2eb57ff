/*
 * Binds a list of albums to rows, with one extra trailing row that offers adding an album, and
 * drives the album actions. Each album row shows a name and a cover loaded through ImageLoader. It
 * also hands the adapter, album and position to separate click listeners for preview, edit, video
 * export and delete. The delete confirmation and the video export dialog are built here. The
 * export dialog's resolution choices depend on screen width, SDK level, template type and two mode
 * flags that stay on the adapter between dialogs.
 */
package com.telvolia.texiao.photoselect;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.picture.loader.core.queue.ImageLoader;
import com.picture.loader.core.request.ImageRequest;
import com.umeng.analytics.MobclickAgent;
import com.telvolia.qique.MyActivity;
import com.telvolia.qique.R;
import com.telvolia.template2.TemplateRegistry;
import com.telvolia.model.Album;
import com.telvolia.model.MediaItem;

import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends BaseAdapter {
	protected Activity activity;
	protected LayoutInflater inflater;
	List<Album> albums = new ArrayList<Album>();
	/**
	 * Bound to the thread that constructs the adapter, so work posted here runs on that thread's
	 * looper.
	 */
	Handler handler = new Handler();
	/**
	 * Export mode flags kept across dialogs: setupModeGroups restores the radio choices from them,
	 * and compatMode is forced true on SDKs below JELLY_BEAN_MR2.
	 */
	boolean compatMode = false;
	boolean videoSaveMode = true;
	
	public AlbumAdapter(Activity a) {
		activity = a;
		inflater = activity.getLayoutInflater();    
	}
	
	/**
	 * The list reference is replaced at once, but notifyDataSetChanged is posted to the handler's
	 * thread rather than called inline.
	 */
	public void setAlbums(List<Album> list) {
		albums = list;
		handler.post(new Runnable() {
			public void run() {
				notifyDataSetChanged();
			}
		});
	}

	@Override
	public int getCount() {
		if(albums == null) {
			return 1;
		} else {
			return albums.size() + 1;
		}
	}

	/**
	 * getItem and getItemId carry no data; getView reads albums directly.
	 */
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
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled views keep visibility, listeners and the image tag from their previous row, so
		// both branches below reset them.
		if(convertView==null){
			convertView = inflater.inflate(R.layout.item_button_img, null);
		}
		
		// the last row is the "add" entry
		if(albums == null || albums.size() == 0 || position == albums.size()) {
			convertView.findViewById(R.id.add_view).setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.itemlyout).setVisibility(View.GONE);
			// With a null or empty list getCount is 1, so position 0 lands here.
			convertView.findViewById(R.id.add_photo).setOnClickListener(new AddPhotoClickListener(this));
			return convertView;
		}
		convertView.findViewById(R.id.add_view).setVisibility(View.GONE);
		convertView.findViewById(R.id.itemlyout).setVisibility(View.VISIBLE);
		TextView nameView = (TextView) convertView.findViewById(R.id.name);
		ImageView button_imageview = (ImageView) convertView.findViewById(R.id.button_imageview);
		// Each entry is cast to MediaItem, which supplies the album name, cover path, photos and
		// template id used below.
		final MediaItem photo = (MediaItem) albums.get(position);
		
        nameView.setText(photo.getAlbumName());
        
        // Falls back to the album's first photo as cover when none is set, and stores it on the
        // item so later binds skip this step; exceptions from the photo list are printed and leave
        // the cover empty.
        if(photo.getAlbumCoverPath() == null || photo.getAlbumCoverPath().length() == 0) {
        	try {
				if(photo.getAlbumPhotos() != null && photo.getAlbumPhotos().size() > 0) {
					photo.setAlbumCoverPath(photo.getAlbumPhotos().get(0));
				}
        	} catch (Exception e) {
				e.printStackTrace();
			}
        }
        // The placeholder is shown only when the view's tag, set by loadImage, names a different
        // path, so a recycled view already showing this cover keeps its image.
        if(photo.getAlbumCoverPath() == null || !photo.getAlbumCoverPath().equals(button_imageview.getTag())) {
        	button_imageview.setImageResource(R.drawable.ic_launcher);
        }
        loadImage(button_imageview, photo.getAlbumCoverPath());
        
        // Each listener receives this adapter, the album and its position so it can call back into
        // the dialogs below.
        convertView.findViewById(R.id.button_imageview).setOnClickListener(new EditPlayerPhotoClickListener(this,photo,position));
        convertView.findViewById(R.id.edit_photo_view).setOnClickListener(new EditPhotoClickListener(this,photo,position));
        convertView.findViewById(R.id.save_video_view).setOnClickListener(new SaveVideoClickListener(this,photo,position));
        convertView.findViewById(R.id.delete_photo_view).setOnClickListener(new DeletePhotoClickListener(this,photo));
        
		return convertView;
	}
	
	void showDeleteDialog(final MediaItem photo) {
		// The dialog is shown first and its window content is then replaced with the custom
		// layout; OK hands the album and dialog to ConfirmDeletePhotoListener.
		final AlertDialog dlg = new AlertDialog.Builder(activity).create();
		dlg.show();
		Window window = dlg.getWindow();
		window.setContentView(R.layout.my_dailog_layout);
		TextView description = (TextView) window.findViewById(R.id.tishi_text);
		description.setText("确定要删除此相册？");
		window.findViewById(R.id.ok).setOnClickListener(new ConfirmDeletePhotoListener(this,photo,dlg));
		window.findViewById(R.id.cancel).setOnClickListener(new CancelDialogClickListener(this,dlg));
	}
    
	/**
	 * Tags the view with the path before submitting, so getView can tell on rebind whether the
	 * view already holds this cover; a null path submits nothing.
	 */
	private void loadImage(ImageView imageView, String path) {
		if (path != null) {
			imageView.setTag(path);
			ImageRequest request = new ImageRequest(path);
			request.setCallback(new PhotoLoadCallback(this,path,imageView));
			ImageLoader.submit(request);
		}
	}
	
	public void showVideoDialog(final MediaItem photo, final int position) {
		final Dialog dlg = new Dialog(activity, R.style.Lam_Dialog_FullScreen);
		dlg.setContentView(R.layout.dailog_photo_to_video_layout);
		
		// The same listener is shared by the background root and all five resolution rows.
		View.OnClickListener listener = new ResolutionClickListener(this,dlg,photo,position);
		dlg.getWindow().findViewById(R.id.dailog_root_view).setOnClickListener(listener);
		dlg.getWindow().findViewById(R.id.video_320_view)  .setOnClickListener(listener);
		dlg.getWindow().findViewById(R.id.video_480_view)  .setOnClickListener(listener);
		dlg.getWindow().findViewById(R.id.video_640_view)  .setOnClickListener(listener);
		dlg.getWindow().findViewById(R.id.video_1080_view) .setOnClickListener(listener);
		dlg.getWindow().findViewById(R.id.video_1280_view) .setOnClickListener(listener);
		
		// Order matters: setupModeGroups may set compatMode to true on old SDKs, and
		// updateVideoOptions reads the field afterwards.
		setupModeGroups(dlg, photo);
		updateVideoOptions(dlg, photo, compatMode);
		
		dlg.show();
	}
	
	private void setupModeGroups(Dialog dlg, final MediaItem photo) {
		int sdk = android.os.Build.VERSION.SDK_INT;
		
		RadioGroup moshiselect = (RadioGroup) dlg.getWindow().findViewById(R.id.moshiselect);
		// Listeners are attached before check(), so restoring a saved choice also fires them as if
		// the user had picked it.
		moshiselect.setOnCheckedChangeListener(new SpeedModeCheckListener(this,dlg,photo));
		
		if(compatMode) {
			moshiselect.check(R.id.tonyonmoshi);
		}
		
		// The forced compatMode stays in the field for later dialogs too.
		if(sdk < android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
			moshiselect.setVisibility(View.GONE);
			compatMode = true;
		}
		
		RadioGroup savetype = (RadioGroup) dlg.getWindow().findViewById(R.id.savetype);
		savetype.setOnCheckedChangeListener(new SaveVideoCheckListener(this,dlg,photo));
		
		if(!videoSaveMode) {
			savetype.check(R.id.savegif);
		}
	}
	
	/**
	 * Example: screenWidth 720, template type 2, SDK 21, compat false: the width test hides 1080,
	 * then the SDK block shows 1280, 1080, 640 and 480 again. With compat true the SDK block is
	 * skipped, leaving 320, 480 and 640.
	 */
	final void updateVideoOptions(Dialog dlg, final MediaItem photo, boolean compat) {
		dlg.getWindow().findViewById(R.id.video_1280_view).setVisibility(View.GONE);
		
		// GIF saving hides the mode group and always takes the compatibility path.
		if(!videoSaveMode) {
			dlg.getWindow().findViewById(R.id.moshiselect).setVisibility(View.GONE);
			compat = true;
		} else {
			dlg.getWindow().findViewById(R.id.moshiselect).setVisibility(View.VISIBLE);
		}
		
		// Template types 0 and 1, or screens narrower than 1080, lose the 1080 row; narrower
		// screens also lose 640 below 640 pixels and 480 below 480.
		if(MyActivity.screenWidth<1080 || TemplateRegistry.findById(photo.getTemplateId()).getTemplateType()==0 || TemplateRegistry.findById(photo.getTemplateId()).getTemplateType()==1) {
			dlg.getWindow().findViewById(R.id.video_1080_view).setVisibility(View.GONE);
			
			if(MyActivity.screenWidth<640) {  
				dlg.getWindow().findViewById(R.id.video_640_view).setVisibility(View.GONE);
			}
			if(MyActivity.screenWidth<480) {  
				dlg.getWindow().findViewById(R.id.video_480_view).setVisibility(View.GONE);
			}
		}
		
		int sdk = android.os.Build.VERSION.SDK_INT;
		// compatibility mode behaves like an old SDK, so the options below stay as set above
		if(compat) {
			sdk = android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1;
		}
		
		// On this path the width limits above are undone: 1080, 640 and 480 are shown, and 1280
		// only for template types other than 0 and 1.
		if(sdk>=android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
			if(TemplateRegistry.findById(photo.getTemplateId()).getTemplateType()==0 || TemplateRegistry.findById(photo.getTemplateId()).getTemplateType()==1) {
				dlg.getWindow().findViewById(R.id.video_1280_view).setVisibility(View.GONE);
			} else {
				dlg.getWindow().findViewById(R.id.video_1280_view).setVisibility(View.VISIBLE);
			}
			
			dlg.getWindow().findViewById(R.id.video_1080_view).setVisibility(View.VISIBLE);
			dlg.getWindow().findViewById(R.id.video_640_view).setVisibility(View.VISIBLE);
			dlg.getWindow().findViewById(R.id.video_480_view).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Reports the named event to Umeng analytics with the activity as context.
	 */
	public void trackEvent(String string) {
		MobclickAgent.onEvent(activity, string);
	}
}
