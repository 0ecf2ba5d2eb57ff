package com.telvolia.template.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.telvolia.model.Album;
import com.telvolia.model.GeneralTemplate;
import com.telvolia.model.TemplateItem;
import com.telvolia.model.VideoEntry;
import com.telvolia.model.VideoItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Type 3 (albums) is read back in TemplateStoreTest through the album store.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateJsonTest {

	private static Album roundTrip(Album item, int type) {
		List<Album> list = new ArrayList<Album>();
		list.add(item);
		List<Album> read = new ArrayList<Album>();
		TemplateJson.parseTemplateList(read, TemplateJson.toJson(list, type), type);
		assertEquals(1, read.size());
		return read.get(0);
	}

	@Test
	public void eachTypeReadsBackWhatItWrites() {
		GeneralTemplate general = new GeneralTemplate();
		general.setTemplateId("7");
		general.setTemplateName("general");
		general.setTemplateIsLocal("1");
		GeneralTemplate g = (GeneralTemplate) roundTrip(general, 0);
		assertEquals("7", g.getTemplateId());
		assertEquals("general", g.getTemplateName());
		assertEquals("1", g.getTemplateIsLocal());

		TemplateItem template = new TemplateItem();
		template.setTemplateId(21);
		template.setTemplateName("片头");
		template.setTemplateType(2);
		template.setTemplatePhotoMaxCount(6);
		template.setTemplatePrice(30);
		template.setTemplateMusicBg("/m/bg.mp3");
		template.setTemplateVideo(Arrays.asList("/t/a", "/t/b"));
		TemplateItem t = (TemplateItem) roundTrip(template, 1);
		assertEquals(21, t.getTemplateId());
		assertEquals("片头", t.getTemplateName());
		assertEquals(2, t.getTemplateType());
		assertEquals(6, t.getTemplatePhotoMaxCount());
		assertEquals(30, t.getTemplatePrice());
		assertEquals("/m/bg.mp3", t.getTemplateMusicBg());
		assertEquals(Arrays.asList("/t/a", "/t/b"), t.getTemplateVideo());
		// A text that was never set stays absent.
		assertNull(t.getTemplateVideoUrl());
		t = (TemplateItem) TemplateJson.parseItem(TemplateJson.serializeItem(template, 1), 1);
		assertEquals(21, t.getTemplateId());

		VideoEntry video = new VideoEntry();
		video.setId("v1");
		video.setVideoPath("/v/clip.mp4");
		video.setVideoName("clip");
		video.setVideoState("2");
		video.setShareLink("http://localhost/v1");
		VideoEntry v = (VideoEntry) roundTrip(video, 2);
		assertEquals("v1", v.getId());
		assertEquals("/v/clip.mp4", v.getVideoPath());
		assertEquals("clip", v.getVideoName());
		assertEquals("2", v.getVideoState());
		assertEquals("http://localhost/v1", v.getShareLink());

		VideoItem picture = new VideoItem();
		picture.setPictureId("p1");
		picture.setPictureUrl("/p/1.png");
		picture.setPictureWidth(640);
		picture.setPictureHeight(360);
		VideoItem p = (VideoItem) roundTrip(picture, 4);
		assertEquals("p1", p.getPictureId());
		assertEquals("/p/1.png", p.getPictureUrl());
		assertEquals(640, p.getPictureWidth());
		assertEquals(360, p.getPictureHeight());
	}
}
