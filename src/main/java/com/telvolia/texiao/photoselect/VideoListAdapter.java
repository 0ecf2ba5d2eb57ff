/*
 * Backs a list of recorded videos and GIFs: getView binds each VideoEntry row, sizes its views,
 * loads a cover through ImageLoader and sets the action button from the entry's audit state. One
 * row at a time plays, tracked in playingItem and playingView. updatePlayback switches or toggles
 * it, while pausePlayback, stopPlayback, onItemsRemoved and removeVideo wind it down through the
 * static PhotoPlayer. Delete, upload and share dialogs pass clicks to small listener classes that
 * call back into deleteVideo, removeVideo, reportEvent and the share methods. Background results
 * are posted to handler, so list changes run on the thread that built the adapter.
 */
package com.telvolia.texiao.photoselect;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.common.log.Logger;
import com.picture.loader.core.request.ImageRequest;
import com.picture.loader.core.queue.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.telvolia.qique.MyActivity;
import com.telvolia.qique.R;
import com.telvolia.qique.gif.decoder.GifImageView;
import com.telvolia.template2.TextTemplateManager;
import com.telvolia.template2.VideoApi;
import com.telvolia.model.Album;
import com.telvolia.model.VideoEntry;
import com.telvolia.template.util.FileUtil;
import com.telvolia.texiao.glview.playphoto.player.PhotoPlayer;
import com.telvolia.texiao.share.ShareManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoListAdapter extends BaseAdapter {

	/**
	 * Every element must be a VideoEntry, because getView casts it without checking; index 0 is
	 * the top row, where addVideo inserts.
	 */
	List<Album> videos = new ArrayList<Album>();
	protected Activity activity;
	protected LayoutInflater inflater;
	/**
	 * A Handler built with no arguments binds to the constructing thread's Looper, so the adapter
	 * must be created on a thread that has one; setVideos and DeleteVideoThread post through it.
	 */
	Handler handler = new Handler();

	/**
	 * Reads the layout inflater and ShareManager from the activity once; every row inflates from
	 * this inflater.
	 */
	public VideoListAdapter(Activity context) {
		this.activity = context;
		inflater = activity.getLayoutInflater();
		shareManager = ShareManager.getInstance(activity);
	}

	public void setVideos(List<Album> videos) {
		// Keeps the caller's list by reference, so later add and remove calls change that same
		// list.
		this.videos = videos;
		// The audit-status refresh starts synchronously, before the posted NotifyVideosRunnable
		// gets its turn on the handler's thread.
		refresh();
		handler.post(new NotifyVideosRunnable(this));
	}

	@Override
	public int getCount() {
		// A null list from setVideos counts as empty.
		return videos == null ? 0 : videos.size();
	}

	@Override
	public Object getItem(int position) {
		// Rows read videos directly, so getItem and getItemId carry no data.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint({ "CutPasteId", "InflateParams" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row keeps its tags, listeners and visibility from the last bind; the steps
		// below reset what each bind needs.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_only_img_surfaceview, null);
		}
		Logger.log("wlb", "gitview adapter");
		long currentTime = System.currentTimeMillis();
		// Throws ClassCastException if this element is an Album that is not a VideoEntry.
		final VideoEntry item = (VideoEntry) videos.get(position);
		TextView titleView = (TextView) convertView.findViewById(R.id.name);

		ImageView buttonView = (ImageView) convertView.findViewById(R.id.button_imageview);

		SurfaceView surfaceView = (SurfaceView) convertView.findViewById(R.id.surfaceview);
		View coverView = convertView.findViewById(R.id.button_imageview);

		View itemLayout = convertView.findViewById(R.id.itemlyout);
		GifImageView gifView = (GifImageView) convertView.findViewById(R.id.gif_imageView);
		titleView.setText(item.getVideoName());
		// A width of 0 means the size is unknown, so all four views fall back to a 4:3 box at full
		// screen width; applyAspectSize would divide by that 0.
		if (item.getWidth() != 0) {
			// 得到合适的长和宽
			applyAspectSize(itemLayout, item.getWidth(), item.getHeight());
			applyAspectSize(buttonView, item.getWidth(), item.getHeight());
			applyAspectSize(surfaceView, item.getWidth(), item.getHeight());
			applyAspectSize(gifView, item.getWidth(), item.getHeight());

		} else {
			applyFullScreenSize(itemLayout);
			applyFullScreenSize(buttonView);
			applyFullScreenSize(surfaceView);
			applyFullScreenSize(gifView);
		}

		boolean isGif = false;
		// A path counts as GIF when .gif appears after its first character, as in /sdcard/a.gif;
		// GIF rows hide the full-screen play button.
		if (item.getVideoPath() != null && item.getVideoPath().indexOf(".gif") > 0) {
			isGif = true;
			convertView.findViewById(R.id.screenquanping_play).setVisibility(View.GONE);
		} else {
			convertView.findViewById(R.id.screenquanping_play).setVisibility(View.VISIBLE);
		}
		// Shows the placeholder icon unless the surface or GIF view is already tagged with this
		// path by an earlier loadCover, so a recycled row does not keep another entry's cover
		// while the new one loads.
		if (item.getVideoPath() == null || (!item.getVideoPath().equals(surfaceView.getTag()) && !item.getVideoPath().equals(gifView.getTag()))) {
			buttonView.setImageResource(R.drawable.ic_launcher);
		}
		Logger.log("wlb", "time 0 " + (System.currentTimeMillis() - currentTime));
		// Sets the tags tested above and queues the cover load; a null path leaves the placeholder
		// in place.
		loadCover(buttonView, surfaceView, gifView, convertView.findViewById(R.id.itemlyout), item.getVideoPath(), item);
		Logger.log("wlb", "time 1 " + (System.currentTimeMillis() - currentTime));
		itemLayout.setOnClickListener(new PlayVideoToggleListener(this, isGif, surfaceView, gifView, item, itemLayout, coverView));
		convertView.findViewById(R.id.screenquanping_play).setOnClickListener(new OpenVideoIntentListener(this, item));
		// Each bind returns the row to its idle look: cover shown, surface and GIF hidden, play
		// button shown.
		coverView.setVisibility(View.VISIBLE);
		surfaceView.setVisibility(View.INVISIBLE);
		gifView.setVisibility(View.INVISIBLE);
		convertView.findViewById(R.id.playerbutton).setVisibility(View.VISIBLE);

		convertView.findViewById(R.id.delete_photo_view).setOnClickListener(new DeleteVideoListener(this, item));
		Button saveButton = (Button) convertView.findViewById(R.id.save_video_view);
		// Disabled by default; only GIF rows, state normal, and unrecognized states enable it.
		saveButton.setEnabled(false);
		if (isGif) {
			saveButton.setText("分享");
			saveButton.setEnabled(true);
		} else {
			// The literal is compared first, so a null state is safe and falls through to the
			// upload branch; encoding and in_review share the under-review label.
			if ("normal".equals(item.getVideoState())) {
				saveButton.setText("分享");
				saveButton.setEnabled(true);
			} else if ("encoding".equals(item.getVideoState()) || "in_review".equals(item.getVideoState())) {
				saveButton.setText("审核中");
			} else if ("fail".equals(item.getVideoState())) {
				saveButton.setText("转码失败");
			} else if ("blocked".equals(item.getVideoState())) {
				saveButton.setText("已被屏蔽");
			} else {

				saveButton.setText("上传");
				saveButton.setEnabled(true);
			}
		}
		convertView.findViewById(R.id.save_video_view).setOnClickListener(new VideoActionClickListener(this, isGif, item, buttonView));

		Logger.log("wlb", "time 2 " + (System.currentTimeMillis() - currentTime));
		return convertView;
	}

	/**
	 * Uses the full screen width with no margin and a 4:3 height: a screen width of 1080 gives
	 * 1080*480/640 = 810.
	 */
	private void applyFullScreenSize(View view) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		int w = (int) (MyActivity.screenWidth - 0 * MyActivity.screenDensity);
		lp.height = w * 480 / 640;
		lp.width = w;
		view.setLayoutParams(lp);
	}

	/**
	 * Fits the view to screen width minus 20 scaled units and keeps the ratio. For example, screen
	 * 1080, density 3 and entry 640x360 give w 1020 and height 1020*360/640 = 573 (integer
	 * division). width must not be 0.
	 */
	void applyAspectSize(View view, int width, int height) {
		// The view must already have layout params; they are edited in place and set back.
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		int w = (int) (MyActivity.screenWidth - 20 * MyActivity.screenDensity);
		lp.height = w * height / width;
		lp.width = w;
		view.setLayoutParams(lp);
	}

	/**
	 * Queues one ImageLoader task per bind: GifLoadTask with LoadCoverCallback for GIF paths, or
	 * an ImageRequest of TYPE_VIDEO with LoadThumbCallback otherwise; both callbacks get the row's
	 * views.
	 */
	private void loadCover(final ImageView buttonView, final View surfaceView, final GifImageView gifImageView, final View itemLayout, final String videoPath,
			final VideoEntry item) {
		if (videoPath == null) {
			return;
		}

		// getView compares this tag on the next bind to decide whether to reset the cover.
		surfaceView.setTag(videoPath);
		if (item.getVideoPath() != null && item.getVideoPath().indexOf(".gif") > 0) {
			gifImageView.setTag(videoPath);

			GifLoadTask task = new GifLoadTask(gifImageView, item.getVideoPath());
			task.setCallback(new LoadCoverCallback(this, buttonView, item, surfaceView, itemLayout, gifImageView));
			ImageLoader.submit(task);
		} else {
			ImageRequest task = new ImageRequest(videoPath, ImageRequest.TYPE_VIDEO);
			task.setCallback(new LoadThumbCallback(this, item, buttonView, surfaceView, itemLayout, gifImageView));
			ImageLoader.submit(task);
		}
	}

	/**
	 * Toggles or switches playback for a tapped row; view must be the row holding gif_imageView,
	 * playerbutton and screenquanping_play, and holder is that row's surface. Afterwards
	 * playingItem and playingView point at this row, except in the same-item toggle branch, which
	 * leaves them as they were.
	 */
	void updatePlayback(SurfaceHolder holder, final VideoEntry item, final View view) {
		GifImageView gifImageView = (GifImageView) view.findViewById(R.id.gif_imageView);
		GifImageView oldImageView = null;
		// Captured before any switch, so oldImageView is the GIF view of the row that was playing.
		if (playingView != null) {
			oldImageView = (GifImageView) playingView.findViewById(R.id.gif_imageView);
		}

		boolean isGif = false;
		if (item.getVideoPath() != null && item.getVideoPath().indexOf(".gif") > 0) {
			isGif = true;
			if (!gifImageView.getTag().equals(item.getVideoPath())) {
			}
		}

		// GIF branch: a different previous row gets its play button back and its GIF paused, any
		// video in PhotoPlayer stops, then this GIF flips between playing and paused.
		if (isGif) {
			if (playingView != null && playingView != view) {
				playingView.findViewById(R.id.playerbutton).setVisibility(View.VISIBLE);
				playingView.findViewById(R.id.screenquanping_play).setVisibility(View.GONE);

				if (oldImageView != null) {// 1 .停止 上一次播放的
					oldImageView.pause();
				}
			}

			// A running video is stopped so only one thing plays, and the old row gets its
			// full-screen button back.
			if (PhotoPlayer.isPlaying()) {
				PhotoPlayer.stop();

				if (playingView != null) {
					playingView.findViewById(R.id.screenquanping_play).setVisibility(View.VISIBLE);
				}
			}

			// Paused GIF rows show the play button and playing ones hide it; GIF rows keep the
			// full-screen button hidden here.
			if (gifImageView.isPlaying()) {

				view.findViewById(R.id.playerbutton).setVisibility(View.VISIBLE);
				view.findViewById(R.id.screenquanping_play).setVisibility(View.GONE);

				gifImageView.pause();

			} else {
				view.findViewById(R.id.playerbutton).setVisibility(View.GONE);
				view.findViewById(R.id.screenquanping_play).setVisibility(View.GONE);

				gifImageView.start();
			}
			playingItem = item;
			playingView = view;
		} else {

			// Video branch: a different previous row is reset the same way as in the GIF branch.
			if (playingView != null && playingView != view) {
				playingView.findViewById(R.id.playerbutton).setVisibility(View.VISIBLE);
				playingView.findViewById(R.id.screenquanping_play).setVisibility(View.GONE);

				if (oldImageView != null) {
					oldImageView.pause();
				}
			}

			// This pauses the old GIF view even when the tapped row is the same row.
			if (oldImageView != null) {// 1 .停止 上一次播放的
				oldImageView.pause();
			}

			// The same item, with either its GIF playing or PhotoPlayer already bound to this
			// holder, is treated as a toggle. Buttons show if playback was running and hide if
			// not, and the path then goes to the one-argument play.
			if (item == playingItem && ((oldImageView != null && oldImageView.isPlaying()) || PhotoPlayer.getSurfaceHolder().equals(holder))) {

				if (PhotoPlayer.isPlaying() || (oldImageView != null && oldImageView.isPlaying())) {

					if (playingView != null) {
						playingView.findViewById(R.id.playerbutton).setVisibility(View.VISIBLE);
						playingView.findViewById(R.id.screenquanping_play).setVisibility(View.VISIBLE);
					}

				} else {
					if (playingView != null) {
						playingView.findViewById(R.id.playerbutton).setVisibility(View.GONE);
						playingView.findViewById(R.id.screenquanping_play).setVisibility(View.GONE);
					}
				}
				PhotoPlayer.play(playingItem.getVideoPath());

			} else {
				// Switching to a new item: PhotoPlayer's playback state is stored on the old item
				// and the old row gets both buttons back. Playback then starts on the new holder,
				// with a PlayerEventCallback bound to this item and row.
				if (playingItem != null) {
					playingItem.setPlaybackState(PhotoPlayer.getPlaybackState());
				}
				if (playingView != null) {
					playingView.findViewById(R.id.playerbutton).setVisibility(View.VISIBLE);
					playingView.findViewById(R.id.screenquanping_play).setVisibility(View.VISIBLE);
				}
				playingItem = item;
				playingView = view;

				// 点击一个没有正在播放的item
				PhotoPlayer.play(holder, item, item.getVideoPath());
				PhotoPlayer.setEventCallback(new PlayerEventCallback(this, item, view));
			}
		}
	}

	/**
	 * 正在播放的项不在给定范围内时停止播放
	 * 
	 * @param positionStart
	 * @param itemCount
	 */
	public void onItemsRemoved(int positionStart, int itemCount) {
		if (playingItem == null) {
			return;
		}

		// With positionStart 2 and itemCount 3, indices 2 to 4 are covered, so index 4 keeps
		// playing; index 5, or -1 when the entry is not in the list, stops it. Stopping stores the
		// state, pauses the row's GIF, stops and releases the player, and clears both fields.
		int index = videos.indexOf(playingItem);
		if (index >= positionStart && index < positionStart + itemCount) {
			return;
		}

		if (playingItem != null) {
			playingItem.setPlaybackState(PhotoPlayer.getPlaybackState());

			if (playingView != null) {
				GifImageView oldImageView = (GifImageView) playingView.findViewById(R.id.gif_imageView);
				oldImageView.pause();
			}
		}

		PhotoPlayer.stop();
		PhotoPlayer.release();
		playingItem = null;
		playingView = null;
	}

	/**
	 * Stops PhotoPlayer without releasing it and keeps playingItem and playingView, unlike
	 * stopPlayback. The row shows its play buttons again, with the full-screen one hidden for
	 * GIFs, and its GIF view is paused.
	 */
	public void pausePlayback() {

		if (playingItem != null) {
			playingItem.setPlaybackState(PhotoPlayer.getPlaybackState());
		}
		PhotoPlayer.stop();

		if (playingView != null) {
			playingView.findViewById(R.id.playerbutton).setVisibility(View.VISIBLE);
			playingView.findViewById(R.id.screenquanping_play).setVisibility(View.VISIBLE);

			boolean isGif = false;
			if (playingItem != null && playingItem.getVideoPath() != null && playingItem.getVideoPath().indexOf(".gif") > 0) {
				isGif = true;
			}
			if (isGif) {
				playingView.findViewById(R.id.screenquanping_play).setVisibility(View.GONE);
			}
			GifImageView oldImageView = (GifImageView) playingView.findViewById(R.id.gif_imageView);
			oldImageView.pause();
		}
	}

	/**
	 * Returns the playing row to its cover look, stores the playback state on the item, stops and
	 * releases PhotoPlayer, and forgets the row. The next tap therefore takes updatePlayback's
	 * switching branch.
	 */
	public void stopPlayback() {

		if (playingView != null) {
			playingView.findViewById(R.id.surfaceview).setVisibility(View.INVISIBLE);
			playingView.findViewById(R.id.button_imageview).setVisibility(View.VISIBLE);
			playingView.findViewById(R.id.playerbutton).setVisibility(View.VISIBLE);
			playingView.findViewById(R.id.screenquanping_play).setVisibility(View.VISIBLE);
			GifImageView oldImageView = (GifImageView) playingView.findViewById(R.id.gif_imageView);
			oldImageView.pause();
		}

		if (playingItem != null) {
			playingItem.setPlaybackState(PhotoPlayer.getPlaybackState());
		}
		PhotoPlayer.stop();
		PhotoPlayer.release();
		playingItem = null;
		playingView = null;
	}

	/**
	 * Shared playback state: the entry and row view that updatePlayback last started. playingView
	 * is a recycled row, so getView may rebind it to another entry while it is still held here.
	 */
	private VideoEntry playingItem = null;
	private View playingView = null;

	/**
	 * The custom layout is set after show() because AlertDialog installs its own content when
	 * first shown, which would replace a layout set earlier.
	 */
	void showDeleteDialog(final VideoEntry item) {
		AlertDialog dialog = new AlertDialog.Builder(activity).create();
		dialog.show();
		dialog.getWindow().setContentView(R.layout.my_dailog_layout);

		TextView textView = (TextView) dialog.getWindow().findViewById(R.id.tishi_text);
		// A non-empty id marks an uploaded video, so the message warns that the uploaded copy goes
		// too; deleteVideo makes the same id test.
		if (item.getId() != null && item.getId().length() > 0) {
			textView.setText("此操作会删除已上传到优酷的视频，确定删除吗？");
		} else {
			textView.setText("确定删除吗？");
		}
		dialog.getWindow().findViewById(R.id.delete_local).setVisibility(View.VISIBLE);
		// The ok button goes to ConfirmDeleteClickListener, delete_local to
		// DeleteLocalClickListener, which also removes the local file, and cancel only dismisses
		// the dialog.
		dialog.getWindow().findViewById(R.id.ok).setOnClickListener(new ConfirmDeleteClickListener(this, item, dialog, textView));

		dialog.getWindow().findViewById(R.id.delete_local).setOnClickListener(new DeleteLocalClickListener(this, textView, item, dialog));

		dialog.getWindow().findViewById(R.id.cancel).setOnClickListener(new DismissClickListener(this, dialog));
	}

	ShareManager shareManager;

	/**
	 * Releases PhotoPlayer when the removed entry is the playing one, and only stops it otherwise.
	 * Either way playingItem is cleared while playingView is kept; remove takes only the first
	 * equal element.
	 */
	void removeVideo(VideoEntry item) {
		if (playingItem == item) {
			PhotoPlayer.release();
		} else {
			PhotoPlayer.stop();
		}

		playingItem = null;
		videos.remove(item);
		notifyDataSetChanged();
		TextTemplateManager.startLoadThread();
	}

	@SuppressLint("ShowToast")
	void showUploadDialog(final VideoEntry item) {
		AlertDialog dialog = new AlertDialog.Builder(activity).create();
		dialog.show();
		dialog.getWindow().setContentView(R.layout.my_dailog_layout);

		TextView textView = (TextView) dialog.getWindow().findViewById(R.id.tishi_text);
		textView.setText("视频将被上传到优酷，审核通过后才能分享，确定上传视频吗？");
		dialog.getWindow().findViewById(R.id.ok).setOnClickListener(new UploadClickListener(this, item, dialog));
		dialog.getWindow().findViewById(R.id.cancel).setOnClickListener(new CancelClickListener(this, dialog));
	}

	public void refresh() {
		// Hands the live list to VideoApi with an AuditStatusCallback; the runnables built with
		// that callback reach this adapter through its adapter field to toast errors or redraw
		// rows.
		VideoApi.refreshAuditStatus(videos, new AuditStatusCallback(this));
	}

	/**
	 * An entry with an id is deleted on the server by a DeleteVideoThread queued on ImageLoader,
	 * and the posted runnables report the outcome and close the dialog. Without an id, the entry
	 * is removed at once, the file is deleted if deleteLocal is set, and the dialog is dismissed
	 * here.
	 */
	void deleteVideo(VideoEntry item, boolean deleteLocal, final AlertDialog dialog) {
		String id = item.getId();
		Logger.log("wlb", "id  " + id);
		// Both a null id and an empty id take the local-only path.
		if (id != null && id.length() != 0) {
			ImageLoader.submit(new DeleteVideoThread(this, id, deleteLocal, item, dialog));
		} else {
			removeVideo(item);
			if (deleteLocal) {
				Logger.log("wlb", "delete local   " + item.getVideoPath());
				FileUtil.deleteFile(item.getVideoPath());
			}
			dialog.dismiss();
		}
	}

	// 友盟统计
	public void reportEvent(String string) {
		// Passes the event id with the activity to MobclickAgent; callers pass ids such as
		// delvideoloc and uploadvideo.
		MobclickAgent.onEvent(activity, string);
	}

	public void addVideo(String saveOutputPath) {
		VideoEntry entry = new VideoEntry();
		String[] split = saveOutputPath.split("/");
		// The name is the last path segment minus its last four characters, so
		// /sdcard/out/clip.mp4 gives clip; a segment shorter than four characters makes substring
		// throw.
		entry.setVideoName(split[split.length - 1].substring(0, split[split.length - 1].length() - 4));
		entry.setVideoPath(saveOutputPath);
		// The newest entry goes to index 0, the top row.
		videos.add(0, entry);
		notifyDataSetChanged();
		TextTemplateManager.startLoadThread();
	}

	void showShareDialog(final VideoEntry item) {
		// Full-screen dialog with three share targets, each listener getting the entry and the
		// dialog; a tap on the root view goes to DismissOnClickListener.
		Dialog dialog = new Dialog(activity, R.style.Lam_Dialog_FullScreen);
		dialog.setContentView(R.layout.dailog_gifshar_layout);
		dialog.getWindow().findViewById(R.id.qqshare).setOnClickListener(new ShareToQqListener(this, item, dialog));
		dialog.getWindow().findViewById(R.id.weixinshaer).setOnClickListener(new ShareToWeixinListener(this, item, dialog));
		dialog.getWindow().findViewById(R.id.pengyouquanshare).setOnClickListener(new ShareToMomentsListener(this, item, dialog));

		dialog.getWindow().findViewById(R.id.dailog_root_view).setOnClickListener(new DismissOnClickListener(this, dialog));
		dialog.show();
	}

	void shareToQq(String path) {
		Intent it = new Intent();
		ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
		it.setComponent(comp);
		it.setAction(Intent.ACTION_SEND);
		it.setType("image/*");
		it.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
		it.putExtra(Intent.EXTRA_TEXT, "ssssss");
		activity.startActivity(it);
	}

	void shareToWeixin(String path) {
		Intent it = new Intent();
		ComponentName com = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
		it.setComponent(com);
		it.setAction(Intent.ACTION_SEND);
		it.setType("image/*");
		it.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
		activity.startActivity(it);
	}

	/**
	 * Same send as shareToWeixin but to another activity in that package; the File exists only to
	 * build the Uri.
	 */
	final void shareToMoments(String path) {

		File file = new File(path);

		Intent it = new Intent();
		ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
		it.setComponent(comp);
		it.setAction(Intent.ACTION_SEND);
		it.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		it.setType("image/*");
		activity.startActivity(it);
	}

}
