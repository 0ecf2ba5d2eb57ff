/*
 * Converts between JSON text and model objects, with an int type choosing the model: 0
 * GeneralTemplate, 1 TemplateItem, 2 VideoEntry, 3 MediaItem, 4 VideoItem. toJson wraps a whole
 * list in a "templatearray" object, and parseTemplateList reads that shape back with the same keys
 * and type. parseItem and serializeItem handle one bare object of type 0 or 1. parseVideoList
 * reads a separate "videos" array into VideoStatus. All reads go through helpers that swallow
 * JSONException and yield null, -1 or an empty list, so a missing key never throws.
 */
package com.telvolia.template.json;

import com.base.common.log.Logger;
import com.telvolia.model.Album;
import com.telvolia.model.MediaItem;
import com.telvolia.model.VideoEntry;
import com.telvolia.model.VideoItem;
import com.telvolia.model.TemplateItem;
import com.telvolia.model.VideoStatus;
import com.telvolia.model.GeneralTemplate;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TemplateJson {

	/**
	 * Appends one VideoStatus to list for each object in the "videos" array and always returns
	 * null, so the caller's list is the only result. Unparseable JSON only prints a stack trace,
	 * and it or a missing array leaves list unchanged.
	 */
	public static Object parseVideoList(List<Album> list, String json, int type){

		JSONObject jb=null;
		try {
			jb=new JSONObject(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if(jb!=null){
			JSONArray videoArray = getJsonArray(jb,"videos");
			if(videoArray!=null){
				int arrayCount=videoArray.length();
				for(int i=0;i<arrayCount;i++){
					JSONObject jbItem=null;
					try {
						jbItem=videoArray.getJSONObject(i);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if(jbItem!=null){
						VideoStatus item=parseVideo(jbItem);
						if(item!=null)
							list.add(item);
					}else{
						// Stops at the first element that is not an object and keeps the items
						// already added; later elements are not read.
						break;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Every field is read as a string, so a missing key leaves that field null; the result itself
	 * is never null.
	 */
	private static VideoStatus parseVideo(JSONObject jbItem){
		VideoStatus videoStatus = new VideoStatus();
		String title = getStringValue(jbItem, "title");
		String id= getStringValue(jbItem, "id");
		String state=getStringValue(jbItem, "state");
		String link=getStringValue(jbItem, "link");
		videoStatus.setTitle(title);
		videoStatus.setId(id);
		videoStatus.setState(state);
		videoStatus.setLink(link);
		return videoStatus;
	}

	/**
	 * A null or empty list yields null rather than an empty wrapper, while a non-empty list with
	 * an unknown type yields {"templatearray":[]}. Each element must be of the class that type
	 * names, or the cast in the writer throws ClassCastException.
	 */
	public static String toJson(List<Album> list, int type){
		if(list == null || list.size() ==0){
			return null;
		}
		JSONObject jb=new JSONObject();
		JSONArray ja = new JSONArray();
		if(type == 0) {
			putGeneralTemplates(list, ja);
		} else if(type == 1) {
			putTemplates(list, ja);
		} else if (type == 2) {
			putVideos(list, ja);
		} else if(type == 3) {
			putAlbums(list, ja);
		} else if(type == 4) {
			putVideoItems(list, ja);
		}

		try {
			jb.put("templatearray",ja);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jb.toString();
	}

	private static void putGeneralTemplates(List<Album> list, JSONArray ja){
		for(int i=0;i< list.size();i++){
			JSONObject jbData=new JSONObject();
			GeneralTemplate item=(GeneralTemplate)list.get(i);
			putGeneralTemplate(item,jbData);
			ja.put(jbData);
		}
	}

	/**
	 * Writes all seven fields as strings. A null getter result removes that key rather than
	 * storing JSON null.
	 */
	private static void putGeneralTemplate(GeneralTemplate item, JSONObject jbData){
		putString(jbData, "templateId",item.getTemplateId());
		putString(jbData, "templateName",item.getTemplateName());
		putString(jbData,"templateResPath", item.getTemplateResPath());
		putString(jbData,"templateCoverUrl", item.getTemplateCoverUrl());
		putString(jbData,"templateTime", item.getTemplateTime());
		putString(jbData, "templateContext",item.getTemplateContext());
		putString(jbData,"templateIsLocal", item.getTemplateIsLocal());
	}

	private static void putTemplates(List<Album> list, JSONArray ja){
		for(int i=0;i< list.size();i++){
			JSONObject jbData=new JSONObject();
			TemplateItem item=(TemplateItem)list.get(i);
			putTemplate(item,jbData);
			ja.put(jbData);
		}
	}

	/**
	 * Here templateId, templateType and the counts are ints, unlike the string templateId of
	 * GeneralTemplate. Key spellings such as "templateMuisic" and "templatePhotoFram" must stay as
	 * they are, because parseTemplate reads the same names.
	 */
	private static void putTemplate(TemplateItem item, JSONObject jbData) {
		putInt(jbData, "templateId",item.getTemplateId());
		putString(jbData, "templateName",item.getTemplateName());
		putString(jbData,"templateResPath", item.getTemplateResPath());
		putString(jbData,"templateCoverUrl", item.getTemplateCoverUrl());
		putInt(jbData,"templateType", item.getTemplateType());

		// A null list still produces an empty array, because putStringList skips null lists.
		JSONArray templateVideo = new JSONArray();
		putStringList(templateVideo,item.getTemplateVideo());
		putArray(jbData,"templateVideo", templateVideo);

		JSONArray templateMuisic = new JSONArray();
		putStringList(templateMuisic,item.getTemplateMusic());
		putArray(jbData,"templateMuisic", templateMuisic);

		JSONArray templatePhotoFram = new JSONArray();
		putStringList(templatePhotoFram,item.getTemplatePhotoFrame());
		putArray(jbData,"templatePhotoFram", templatePhotoFram);

		putString(jbData,"templateMuisicBg", item.getTemplateMusicBg());
		putInt(jbData,"templatePhotoMaxCount", item.getTemplatePhotoMaxCount());
		putInt(jbData,"templateTime", item.getTemplateTime());
		putInt(jbData,"templateIsLocal",item.getTemplateIsLocal());
		putString(jbData, "templateContext",item.getTemplateContext());
		putString(jbData,"templateVideoUrl", item.getTemplateVideoUrl());
		putInt(jbData,"resImagId", item.getResImageId());
		putInt(jbData, "templatePrice",item.getTemplatePrice());
	}

	private static void putVideos(List<Album> list, JSONArray ja) {
		for (int i = 0; i < list.size(); i++) {
			JSONObject jbData = new JSONObject();
			VideoEntry item = (VideoEntry) list.get(i);
			putVideo(item, jbData);
			ja.put(jbData);
		}
	}

	private static void putVideo(VideoEntry videoEntry, JSONObject jbData) {
		putString(jbData, "id",videoEntry.getId());
		putString(jbData, "videoPath",videoEntry.getVideoPath());
		putString(jbData,"videoName", videoEntry.getVideoName());
		putString(jbData,"videoId", videoEntry.getVideoId());
		putString(jbData,"videoState", videoEntry.getVideoState());
		putString(jbData,"shareLink", videoEntry.getShareLink());
	}

	private static void putVideoItems(List<Album> list, JSONArray ja) {
		for (int i = 0; i < list.size(); i++) {
			JSONObject jbData = new JSONObject();
			VideoItem item = (VideoItem) list.get(i);
			putVideoItem(item, jbData);
			ja.put(jbData);
		}
	}

	private static void putAlbums(List<Album> list, JSONArray ja){
		for(int i=0;i<list.size();i++){
			JSONObject jbData=new JSONObject();
			MediaItem item=(MediaItem)list.get(i);
			putAlbum(item,jbData);
			ja.put(jbData);
		}
	}

	/**
	 * Some keys differ from the getter names: "cmPhoto" holds getCmPhotoIndex and "textOne" holds
	 * getTextOneSize. parseAlbum reads these exact keys back, so renaming only one side loses the
	 * field on a round trip.
	 */
	private static void putAlbum(MediaItem item, JSONObject jbData){
		putString(jbData,"albumId", item.getAlbumId());
		putString(jbData,"albumName", item.getAlbumName());
		putInt(jbData,"templateId", item.getTemplateId());
		putString(jbData,"albumCoverPath", item.getAlbumCoverPath());
		// 背景音乐
		putString(jbData,"bgMuisic", item.getBgMusic());
		putString(jbData,"bgMuisicName", item.getBgMusicName());
		// These are two separate end-time fields: getBgMusicEnd goes under "StringbgMusicEndTime"
		// and getBgMusicEndTime under "bgMusicEndTime".
		putString(jbData,"StringbgMusicEndTime", item.getBgMusicEnd());
		putString(jbData,"bgMusicEndTime", item.getBgMusicEndTime());

		// 滤镜
		putString(jbData,"curveFilter", item.getCurveFilter());

		// 文字
		putInt(jbData,"textOne", item.getTextOneSize());
		putInt(jbData,"textTwo", item.getTextTwoSize());

		putString(jbData,"zmColor", item.getZmColor());
		putString(jbData,"cmColor", item.getCmColor());

		putString(jbData,"zmPhoto", item.getZmPhoto());
		putInt(jbData,"cmPhoto", item.getCmPhotoIndex());
		putInt(jbData,"bgFile", item.getBgFileIndex());

		JSONArray albumMuisic = new JSONArray();
		putStringList(albumMuisic,item.getAlbumMusic());
		putArray(jbData,"albumMuisic", albumMuisic);

		JSONArray albumPhoto = new JSONArray();
		putStringList(albumPhoto,item.getAlbumPhotos());
		putArray(jbData,"albumPhoto", albumPhoto);
	}

	private static void putVideoItem(VideoItem item, JSONObject jbData) {
		putString(jbData, "pictureId",item.getPictureId());
		putString(jbData, "pictureName",item.getPictureName());
		putString(jbData,"pictureContext", item.getPictureContext());
		putString(jbData,"pictureUrl", item.getPictureUrl());
		putInt(jbData,"width", item.getPictureWidth());
		putInt(jbData,"height", item.getPictureHeight());
	}

	/**
	 * Parses a single bare object, not the "templatearray" wrapper. Invalid JSON, or any type
	 * other than 0 or 1, returns null without logging.
	 */
	public static Album parseItem(String json, int type){
		JSONObject jb = null;
		Album item = null;
		try {
			jb=new JSONObject(json);
		} catch (JSONException e) {
		}
		// The else-if binds to the inner if, so both type checks run only when parsing succeeded.
		if(jb!=null)
			if(type == 0){
				item = parseGeneralTemplate(jb);
			} else if(type == 1){
				item = parseTemplate(jb);
			}
		return item;
	}

	/**
	 * Counterpart of parseItem. For a type other than 0 or 1 nothing is written and the result is
	 * "{}". item must be the class that type names.
	 */
	public static String serializeItem(Album item, int type){
		JSONObject jbData = new JSONObject();
		if(type == 0){
			putGeneralTemplate((GeneralTemplate)item, jbData);
		} else if(type == 1){
			putTemplate((TemplateItem)item, jbData);
		}
		return jbData.toString();
	}

	/**
	 * Uses the same loop as parseVideoList but dispatches on type, returns null and puts results
	 * only into list. An unknown type builds no items, so nothing is added.
	 */
	public static Object parseTemplateList(List<Album> list, String json, int type){
		JSONObject jb=null;
		try {
			jb=new JSONObject(json);
		} catch (JSONException e) {
		}
		if(jb!=null){
			JSONArray templateArray = getJsonArray(jb,"templatearray");
			if(templateArray!=null){
				int arrayCount=templateArray.length();
				for(int i=0;i<arrayCount;i++){
					JSONObject jbItem=null;
					try {
						jbItem=templateArray.getJSONObject(i);
					} catch (JSONException e) {
						Logger.d("demoapp"," gettemplateArray error  ");
						e.printStackTrace();
					}
					if(jbItem!=null){
						Album item = null;
						if(type == 0){
							item = parseGeneralTemplate(jbItem);
						} else if(type == 1){
							item = parseTemplate(jbItem);
						} else if(type == 2) {
							item = parseVideoEntry(jbItem);
						} else if (type == 3) {
							item = parseAlbum(jbItem);
						} else if (type == 4) {
							item = parsePicture(jbItem);
						}
						if(item!=null)
							list.add(item);
					}else{
						// As in parseVideoList, the first element that is not an object is logged
						// and then ends the loop.
						break;
					}
				}
			}
		}
		return null;
	}
	
	private static GeneralTemplate parseGeneralTemplate(JSONObject jbItem){
		GeneralTemplate item=new GeneralTemplate();
		String templateId= getStringValue(jbItem, "templateId");
		String templateName=getStringValue(jbItem, "templateName");
		String templateResPath=getStringValue(jbItem, "templateResPath");
		String templateCoverUrl=getStringValue(jbItem, "templateCoverUrl");
		String templateTime=getStringValue(jbItem, "templateTime");
		String templateContext=getStringValue(jbItem, "templateContext");
		String templateIsLocal=getStringValue(jbItem, "templateIsLocal");
		item.setTemplateId(templateId);
		item.setTemplateName(templateName);
		item.setTemplateResPath(templateResPath);
		item.setTemplateCoverUrl(templateCoverUrl);
		item.setTemplateContext(templateContext);
		item.setTemplateTime(templateTime);
		item.setTemplateIsLocal(templateIsLocal);
		return item;
	}

	/**
	 * Missing ints come back as -1, missing strings as null and missing arrays as empty lists, so
	 * a partly filled object still yields an item instead of failing.
	 */
	private static TemplateItem parseTemplate(JSONObject jbItem){
		TemplateItem item=new TemplateItem();
		int templateId= getIntValue(jbItem, "templateId");
		String templateName=getStringValue(jbItem, "templateName");
		String templateResPath=getStringValue(jbItem, "templateResPath");
		String templateCoverUrl=getStringValue(jbItem, "templateCoverUrl");
		int templateType = getIntValue(jbItem, "templateType");
		List<String> templateVideo = getStringList(jbItem,"templateVideo");
		List<String> templateMuisic = getStringList(jbItem,"templateMuisic");
		List<String> templatePhotoFram = getStringList(jbItem,"templatePhotoFram");
		String templateMuisicBg=getStringValue(jbItem, "templateMuisicBg");
		int templatePhotoMaxCount = getIntValue(jbItem, "templatePhotoMaxCount");
		int templateTime = getIntValue(jbItem, "templateTime");
		int templateIsLocal = getIntValue(jbItem, "templateIsLocal");
		String templateContext=getStringValue(jbItem, "templateContext");
		String templateVideoUrl=getStringValue(jbItem, "templateVideoUrl");
		int resImagId=getIntValue(jbItem, "resImagId");
		int templatePrice = getIntValue(jbItem, "templatePrice");
		item.setTemplateId(templateId);
		item.setTemplateName(templateName);
		item.setTemplateResPath(templateResPath);
		item.setTemplateCoverUrl(templateCoverUrl);
		item.setTemplateType(templateType);
		item.setTemplateVideo(templateVideo);
		item.setTemplateMusic(templateMuisic);
		item.setTemplatePhotoFrame(templatePhotoFram);
		item.setTemplateMusicBg(templateMuisicBg);
		item.setTemplatePhotoMaxCount(templatePhotoMaxCount);
		item.setTemplateTime(templateTime);
		item.setTemplateIsLocal(templateIsLocal);
		item.setTemplateContext(templateContext);
		item.setTemplateVideoUrl(templateVideoUrl);
		item.setResImageId(resImagId);
		item.setTemplatePrice(templatePrice);
		return item;
	}

	private static VideoEntry parseVideoEntry(JSONObject jbItem){
		VideoEntry videoEntry = new VideoEntry();
		String id = getStringValue(jbItem, "id");
		String videoName=getStringValue(jbItem, "videoName");
		String videoPath=getStringValue(jbItem, "videoPath");
		String videoId=getStringValue(jbItem, "videoId");
		String videoState=getStringValue(jbItem, "videoState");
		String shareLink=getStringValue(jbItem, "shareLink");

		videoEntry.setId(id);
		videoEntry.setVideoName(videoName);
		videoEntry.setVideoPath(videoPath);
		videoEntry.setVideoId(videoId);
		videoEntry.setVideoState(videoState);
		videoEntry.setShareLink(shareLink);
		return videoEntry;
	}

	/**
	 * Mirrors putAlbum key for key, including "StringbgMusicEndTime". Absent int fields such as
	 * cmPhoto and bgFile become -1.
	 */
	private static MediaItem parseAlbum(JSONObject jbItem){
		MediaItem item=new MediaItem();
		String albumId= getStringValue(jbItem, "albumId");
		String albumName=getStringValue(jbItem, "albumName");
		int templateId=getIntValue(jbItem, "templateId");
		String albumCoverPath=getStringValue(jbItem, "albumCoverPath");
		List<String> albumMuisic = getStringList(jbItem, "albumMuisic");
		List<String> albumPhoto = getStringList(jbItem, "albumPhoto");
		String bgMuisic = getStringValue(jbItem, "bgMuisic");
		String bgMuisicName = getStringValue(jbItem, "bgMuisicName");
		String bgMusicEnd = getStringValue(jbItem, "StringbgMusicEndTime");
		String bgMusicEndTime = getStringValue(jbItem, "bgMusicEndTime");
		String curveFilter = getStringValue(jbItem, "curveFilter");
		int textOne = getIntValue(jbItem, "textOne");
		int textTwo = getIntValue(jbItem, "textTwo");
		String zmPhoto = getStringValue(jbItem, "zmPhoto");
		int cmPhoto = getIntValue(jbItem, "cmPhoto");
		int bgFile = getIntValue(jbItem, "bgFile");

		String zmColor = getStringValue(jbItem, "zmColor");
		String cmColor = getStringValue(jbItem, "cmColor");

		item.setBgMusic(bgMuisic);
		item.setBgMusicName(bgMuisicName);
		item.setBgMusicEnd(bgMusicEnd);
		item.setBgMusicEndTime(bgMusicEndTime);
		item.setAlbumId(albumId);
		item.setAlbumName(albumName);
		item.setTemplateId(templateId);
		item.setAlbumCoverPath(albumCoverPath);
		item.setAlbumMusic(albumMuisic);
		item.setAlbumPhotos(albumPhoto);
		item.setCurveFilter(curveFilter);
		item.setTextOneSize(textOne);
		item.setTextTwoSize(textTwo);
		item.setZmColor(zmColor);
		item.setCmColor(cmColor);
		item.setCmPhotoIndex(cmPhoto);
		item.setZmPhoto(zmPhoto);
		item.setBgFileIndex(bgFile);

		return item;
	}

	/**
	 * Reads the keys that putVideoItem writes; a missing width or height becomes -1.
	 */
	private static VideoItem parsePicture(JSONObject jbItem) {
		VideoItem pictureItem = new VideoItem();
		String id= getStringValue(jbItem, "pictureId");
		String name = getStringValue(jbItem, "pictureName");
		String context = getStringValue(jbItem, "pictureContext");
		String url = getStringValue(jbItem, "pictureUrl");
		int width = getIntValue(jbItem, "width");
		int height = getIntValue(jbItem, "height");

		pictureItem.setPictureContext(context);
		pictureItem.setPictureId(id);
		pictureItem.setPictureName(name);
		pictureItem.setPictureUrl(url);
		pictureItem.setPictureWidth(width);
		pictureItem.setPictureHeight(height);

		return pictureItem;
	}

	/**
	 * Returns a new list even when the key is absent or not an array, so callers never receive
	 * null. An element that throws when read is skipped, so later elements shift down one index.
	 */
	private static List<String> getStringList(JSONObject jbItem, String name){
		List<String> result=new ArrayList<String>();
		JSONArray array=null;
		try {
			array= jbItem.getJSONArray(name);
		} catch (JSONException e) {
		}
		if(array!=null){
			int length=array.length();
			for(int i=0;i<length;i++){
				String value=null;
				try {
					value = array.getString(i);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if(value!=null)
					result.add(value);
			}
			return result;
		}
		return result;
	}

	/**
	 * JSONObject.put with a null value removes the key, so a null field is absent from the output
	 * and getStringValue reads it back as null.
	 */
	private static void putString(JSONObject jbItem, String name, String value) {
		try {
			jbItem.put(name,value);
		} catch (JSONException e) {
		}
	}

	private static void putInt(JSONObject jbItem, String name, int value) {
		try {
			jbItem.put(name,value);
		} catch (JSONException e) {
		}
	}

	private static void putArray(JSONObject jbObject, String name, JSONArray jbArray) {
		try {
			jbObject.put(name,jbArray);
		} catch (JSONException e) {
		}
	}

	
	/**
	 * A null list adds nothing, and null entries are skipped, so ["a", null, "b"] becomes
	 * ["a","b"].
	 */
	private static void putStringList( JSONArray ja,  List<String> list){
		for(int i=0;list!=null&&i<list.size();i++){
			if(list.get(i)!=null)
				ja.put(list.get(i));
		}
	}

	/**
	 * Returns null when the key is missing or cannot be read as a string, discarding the
	 * exception.
	 */
	private static String getStringValue(JSONObject jbItem, String name) {
		String value=null;
		try {
			value = jbItem.getString(name);
		} catch (JSONException e) {
		}
		return value;
	}
	
	/**
	 * Returns -1 when the key is missing or not an int, so a stored -1 cannot be told apart from
	 * an absent key.
	 */
	private static int getIntValue(JSONObject jbItem, String name) {
		int value = -1;
		try {
			value = jbItem.getInt(name);
		} catch (JSONException e) {
		}
		return value;
	}
	/**
	 * Returns null when the key is missing or not an array, and both list parsers treat that as
	 * nothing to read.
	 */
	private static JSONArray getJsonArray(JSONObject jbItem,String name) {
		JSONArray array = null;
		try {
			array = jbItem.getJSONArray(name);
		} catch (JSONException e) {
		}
		return array;
	}
}
