/*
 * Central constants for the template app (request, message and type codes, size limits and file
 * names) plus static helpers that build storage paths, create the directory tree and size video
 * frames per template type. Every path getter concatenates onto ROOT_PATH, which is read once from
 * external storage when the class loads. SCREEN_WIDTH, SCREEN_HEIGHT and SCREEN_PADDING are
 * mutable statics shared by all callers. setScreenSize writes all three, and computeVideoHeight
 * overwrites SCREEN_PADDING as a side effect, so whichever ran last decides the padding.
 */
package com.telvolia.template;

import android.os.Environment;

import com.telvolia.template.util.FileUtil;
import com.telvolia.model.TemplateItem;

public class TemplateConfig {
	public static final int REQUEST_TEMPLATE = 1004;
	public static final int REQUEST_ALBUM = 1005;
	public static final int REQUEST_MUSIC = 1006;
	public static final int REQUEST_PICTURE = 1007;
  
	public final static String ROOT_DIR_NAME = "qq3dwz";
	public final static String TEMPLATE_DIR_NAME = "template";
	public final static String TEMPLATE_SO_NAME = "template.so";
	public final static String ALBUM_DIR_NAME = "photoalbum";
	public final static String ALBUM_SO_NAME = "photoalbom.so";
	public final static String MUSIC_DIR_NAME = "music";
	public final static String MYMS_DIR_NAME = "MYMS";
	public final static String VIDEO_INFO_FILE_NAME = "myvideoinfo";
	public final static String EDIT_PHOTO_LIST_FILE_NAME = "myeditphotolist";
	public final static String PICTURE_DIR_NAME = "picture";
	public final static String TEMPLATE_INFO_SO_NAME = "templateinfo.so";
	public final static boolean DEBUG = true;
	public final static String BG_SUFFIX = ".bg";
	public final static String BGM_SUFFIX = ".bgm";
	public final static int MAX_PHOTO_COUNT = 100;
	/**
	 * The download codes run 201 start, 202 done, 203 failed in numeric order, which differs from
	 * the declaration order here.
	 */
	public final static int MSG_DOWNLOAD_DONE = 202;
	public final static int MSG_DOWNLOAD_START = 201;
	public final static int MSG_DOWNLOAD_FAILED = 203;

	public final static String MARKET_URL = "http://zhushou.360.cn/detail/index/soft_id/2876849";
	public final static String DOWNLOAD_BASE_URL = "http://203.0.113.10/download/qique3d/";
	public final static int MIN_PHOTO_COUNT = 100;
	public final static int PREVIEW_WIDTH = 800;
	public final static int PREVIEW_HEIGHT = 800;

	public final static int MAX_VIDEO_COUNT = 10;
	public final static int MAX_MUSIC_COUNT =100;
	public final static int MAX_ALBUM_COUNT = 10;
	public final static int RATIO_MODE_TWO = 2;
	public final static int RATIO_MODE_ONE = 1;
	public final static int RATIO_MODE_NONE = 0;
	public final static int MSG_LOAD_START = 1000;
	public final static int MSG_LOAD_DONE = 1004;
	public final static int MSG_PLAY_START = 1001;
	public final static int MSG_PLAY_DONE = 1002;
	public final static int MSG_SAVE_DONE = 1003;

	/**
	 * Template type ids are plain ints compared with == in computeVideoHeight and scaleByRatio.
	 * There is no 16, 18 or 19, and an id missing from a branch there falls through to that
	 * method's default.
	 */
	public static class TemplateType {
		public final static int TYPE_0 = 0;
		public final static int TYPE_1 = 1;
		public final static int TYPE_2 = 2;
		public final static int TYPE_3 = 3;
		public final static int TYPE_4 = 4;
		public final static int TYPE_5 = 5;
		public final static int TYPE_6 = 6;
		public final static int TYPE_7 = 7;
		public final static int TYPE_8 = 8;
		public final static int TYPE_9 = 9;
		public final static int TYPE_10 = 10;
		public final static int TYPE_11 = 11;
		public final static int TYPE_12 = 12;
		public final static int TYPE_13 = 13;
		public final static int TYPE_14 = 14;
		public final static int TYPE_15 = 15;
		public final static int TYPE_17 = 17;
		public final static int TYPE_101 = 101;

		public final static int TYPE_20 = 20;
		public final static int TYPE_21= 21;
		public final static int TYPE_22= 22;
		public final static int TYPE_23= 23;
		public final static int TYPE_24= 24;
		public final static int TYPE_25= 25;
		public final static int TYPE_26= 26;
	}

	/**
	 * These default to 480 by 480 until setScreenSize replaces them. They are not final, so every
	 * reader sees the latest write.
	 */
	public static int SCREEN_WIDTH =480;
	public static int SCREEN_HEIGHT =480;

	/**
	 * computeVideoHeight also overwrites this with the width minus the height it computed.
	 */
	public static int SCREEN_PADDING=0;
	public static void setScreenSize(int width,int height,int padding){
		SCREEN_WIDTH=width;
		SCREEN_HEIGHT=height;
		SCREEN_PADDING=padding;
	}

	/**
	 * This is evaluated once at class load, so the path getters do not pick up a storage change
	 * made afterwards.
	 */
	public static String ROOT_PATH = Environment.getExternalStorageDirectory().getPath();

	// Returns the video height for the given width; the leftover is stored in SCREEN_PADDING.
	public static int computeVideoHeight(TemplateItem templateItem, int type, int width) {
		// With no matching branch the frame stays square and SCREEN_PADDING keeps its previous
		// value. templateItem is dereferenced, so it must not be null.
		int height = width;
		// A template item whose own type is 0 or 1 starts at 4:3, and the type argument may then
		// narrow it. Width 640 gives 480 and padding 160. With TYPE_4 it gives 640*6/9 = 426,
		// because integer division drops the .67, and padding 214.
		if (templateItem.getTemplateType() == 0
				|| templateItem.getTemplateType() == 1) {
			height = width * 3 / 4;
			SCREEN_PADDING=width-height;
			if (type == TemplateType.TYPE_7) {
				height = width * 9 / 16;
				SCREEN_PADDING=width-height;
			} else if (type == TemplateType.TYPE_8) {
				height = width * 9 / 16;
				SCREEN_PADDING=width-height;
			} else if (type == TemplateType.TYPE_11) {
				height = width * 9 / 16;
				SCREEN_PADDING=width-height;
			} else if (type == TemplateType.TYPE_12) {
				height = width * 9 / 16;
				SCREEN_PADDING=width-height;
			} else if (type == TemplateType.TYPE_4) {
				height = width * 6 / 9;
				SCREEN_PADDING=width-height;
			} else if(type==TemplateType.TYPE_13){
				height=width*9/16;
				SCREEN_PADDING=width-height;
			}
			else if (type==TemplateType.TYPE_15){
				height = width * 9 / 16;
				SCREEN_PADDING=width-height;
			}
		}
		// This runs whatever the first block did, so types 5 and 1 always end at 4:3, even for
		// other template items.
		if (type == TemplateType.TYPE_5 || type == TemplateType.TYPE_1) {
			height = width * 3 / 4;
			SCREEN_PADDING=width-height;
		}

		// This check runs last, so it wins for these types: 11, 13 and 15 reach 16:9 here even
		// when the first block did not run. Width 640 gives 640*9/16 = 360 and padding 280.
		if (type == TemplateType.TYPE_9 || type == TemplateType.TYPE_10 ||
                type == TemplateType.TYPE_11||type==TemplateType.TYPE_14||type==TemplateType.TYPE_13
                ||type==TemplateType.TYPE_15||type==TemplateType.TYPE_17||type==TemplateType.TYPE_22
                ||type==TemplateType.TYPE_21||type==TemplateType.TYPE_23||type==TemplateType.TYPE_24
                ||type==TemplateType.TYPE_25||type==TemplateType.TYPE_26) {
			height = width * 9 / 16;
			SCREEN_PADDING=width-height;
		}
		return height;
	}

	/**
	 * Scales a length by a fixed per-type fraction in integer math, multiplying before dividing so
	 * truncation happens only once. Types not listed anywhere, such as 2, return the value
	 * unchanged, the same as 6, 20, 22 and 23.
	 */
	public static int scaleByRatio(int type,int value){
		int scaledValue=value;
		// For value 640: types 0, 1, 3 and 4 give 427; 7 gives 255; the 9/16 group gives 360; 5
		// gives 800; 12 and 15 give 1024; 17 gives 853.
		if (type == TemplateType.TYPE_3 || type == TemplateType.TYPE_0
				|| type == TemplateType.TYPE_4 || type == TemplateType.TYPE_1) {
			scaledValue = value * 427 / 640;
		} else if (type == TemplateType.TYPE_6
                ||type== TemplateType.TYPE_22 || type== TemplateType.TYPE_20|| type== TemplateType.TYPE_23) {
			scaledValue = value ;
		} else if (type == TemplateType.TYPE_5) {
			scaledValue = value * 5 / 4;
		} else if (type == TemplateType.TYPE_7) {
			scaledValue = value * 255 / 640;
		} else if (type == TemplateType.TYPE_8 || type == TemplateType.TYPE_9 ||
                type == TemplateType.TYPE_10 || type == TemplateType.TYPE_11 ||
                type == TemplateType.TYPE_13 || type == TemplateType.TYPE_14 || type==TemplateType.TYPE_24
                || type==TemplateType.TYPE_25 || type==TemplateType.TYPE_26) {
			scaledValue = value * 9 / 16;
		} else if (type == TemplateType.TYPE_12 || type== TemplateType.TYPE_15) {
			scaledValue = value * 8 / 5;
		}  else if (type == TemplateType.TYPE_17) {
			scaledValue = value * 4/3;
		}
		return scaledValue;
	}

	/**
	 * The path getters join parts with "/" and leave no trailing slash. Only getTemplateDirPath
	 * ends with one, so a file name can be appended to it directly.
	 */
	public static String getTemplateSoPath() {
		return ROOT_PATH + "/" + ROOT_DIR_NAME + "/" + TEMPLATE_SO_NAME;
	}

	public static String getPhotoAlbumSoPath() {
		return ROOT_PATH+"/"+ROOT_DIR_NAME+"/"+ALBUM_SO_NAME;
	}

	/**
	 * This folder lives under DCIM, beside the app root directory rather than inside it.
	 */
	public static String getMymsPath(){
		return ROOT_PATH+"/DCIM"+"/"+MYMS_DIR_NAME;
	}

	/**
	 * Creates the root before its subdirectories, then the DCIM one. The picture directory
	 * returned by getPicturePath is not created here.
	 */
	public static void createDirectories() {
		FileUtil.createDirectory(ROOT_PATH + "/" + ROOT_DIR_NAME);
		FileUtil.createDirectory(ROOT_PATH + "/" + ROOT_DIR_NAME + "/" + TEMPLATE_DIR_NAME);
		FileUtil.createDirectory(ROOT_PATH + "/" + ROOT_DIR_NAME + "/" + ALBUM_DIR_NAME);
		FileUtil.createDirectory(ROOT_PATH + "/" + ROOT_DIR_NAME + "/"+MUSIC_DIR_NAME);
		FileUtil.createDirectory(ROOT_PATH+"/DCIM"+"/"+MYMS_DIR_NAME);
	}
	
	public static String getTemplateInfoPath() {
		return ROOT_PATH + "/" + ROOT_DIR_NAME +"/"+ TEMPLATE_DIR_NAME +"/"+ TEMPLATE_INFO_SO_NAME;
	}

	public static String getVideoInfoPath(){
		return ROOT_PATH+"/"+ROOT_DIR_NAME+"/"+VIDEO_INFO_FILE_NAME;
	}

	public static String getEditPhotoListPath(){
		return ROOT_PATH+"/"+ROOT_DIR_NAME+"/"+EDIT_PHOTO_LIST_FILE_NAME;
	}

	public static String getMusicPath(){
		return ROOT_PATH+"/"+ROOT_DIR_NAME+"/"+MUSIC_DIR_NAME;
	}

	public static String getPicturePath(){
		return ROOT_PATH+"/"+ROOT_DIR_NAME+"/"+PICTURE_DIR_NAME;
	}

	public static String getTemplateDirPath() {
		return ROOT_PATH + "/" + ROOT_DIR_NAME + "/"+TEMPLATE_DIR_NAME+"/";
	}

	/**
	 * System.gc only requests a collection, and the VM may ignore the request.
	 */
	public static void runGarbageCollection(){
		System.gc();
	}


	/**
	 * Although this is an inner, non-static class, its compile-time constants are reachable as
	 * TemplateConfig.ResultCode.CODE_0 without any instance.
	 */
	public class ResultCode{

		public final static int CODE_0=0;
		public final static int CODE_1=1;
		public final static int CODE_2=2;

	}
}
