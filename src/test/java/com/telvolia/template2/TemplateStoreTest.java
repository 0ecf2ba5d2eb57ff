/*
 * Checks that TemplateManager's album list survives a save followed by a load, and that removed
 * albums stay removed. Before each test an empty list is saved and StartApp.waitForQueue is
 * called, so albums from other tests never leak in. Writes happen either through save or through
 * loadTemplatesAsync followed by a queue wait, which the tests rely on to store the current
 * in-memory list. Reads clear the in-memory list first and then call load, so only what was
 * written comes back.
 */
package com.telvolia.template2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telvolia.model.MediaItem;
import com.telvolia.qique.StartApp;
import com.telvolia.template.TemplateConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TemplateStoreTest {

	@Before
	public void emptyStores() throws Exception {
		// The queue wait lets any background write finish before the test body reads or writes the
		// store.
		TemplateManager.getItems().clear();
		TemplateManager.save();
		StartApp.waitForQueue();
	}

	private static MediaItem album(String id) {
		MediaItem item = new MediaItem();
		item.setAlbumId(id);
		item.setAlbumName("相册" + id);
		item.setTemplateId(22);
		return item;
	}

	@Test
	public void albumKeepsWhatTheEditorSetAcrossANewStart() {
		// Every field gets its own value, so a swapped or dropped field shows up as a mismatch.
		// The values include non-ASCII text and ARGB ints with the alpha byte set.
		MediaItem item = album("1");
		item.setBgMusicEnd("文字Logo");
		item.setBgMusicEndTime("90000");
		item.setCurveFilter("Fashion");
		item.setTextTwoSize(0xFF112233);
		item.setTextOneSize(0xFF445566);
		item.setAlbumPhotos(new ArrayList<String>(Arrays.asList("/p/a.jpg", "/p/b.jpg")));
		item.setAlbumCoverPath("/p/cover.jpg");
		item.setCmColor("/p/front.png");
		item.setZmColor("/p/back.png");
		item.setZmPhoto("/p/bg.png");
		item.setBgMusic("/m/song.mp3");
		item.setBgMusicName("song");
		TemplateManager.getItems().add(item);
		TemplateManager.save();

		// Clearing before load means that passing asserts prove the data came from storage, not
		// from the objects still in memory.
		TemplateManager.getItems().clear();
		TemplateManager.load();

		assertEquals(1, TemplateManager.getItems().size());
		MediaItem read = (MediaItem) TemplateManager.getItems().get(0);
		assertEquals("1", read.getAlbumId());
		assertEquals("相册1", read.getAlbumName());
		assertEquals(22, read.getTemplateId());
		assertEquals("文字Logo", read.getBgMusicEnd());
		assertEquals("90000", read.getBgMusicEndTime());
		assertEquals("Fashion", read.getCurveFilter());
		assertEquals(0xFF112233, read.getTextTwoSize());
		assertEquals(0xFF445566, read.getTextOneSize());
		assertEquals(Arrays.asList("/p/a.jpg", "/p/b.jpg"), read.getAlbumPhotos());
		assertEquals("/p/cover.jpg", read.getAlbumCoverPath());
		assertEquals("/p/front.png", read.getCmColor());
		assertEquals("/p/back.png", read.getZmColor());
		assertEquals("/p/bg.png", read.getZmPhoto());
		assertEquals("/m/song.mp3", read.getBgMusic());
		assertEquals("song", read.getBgMusicName());

		// no shipped template has this id
		TemplateRegistry.load(RuntimeEnvironment.getApplication());
		assertNull(TemplateRegistry.findById(99));
	}

	@Test
	public void deletedAlbumsStayDeleted() throws Exception {
		TemplateManager.getItems().add(album("1"));
		TemplateManager.getItems().add(album("2"));
		TemplateManager.save();

		// Only the in-memory list is changed here. The queued task must write it out before load
		// reads it back, leaving album 2 alone.
		TemplateManager.getItems().remove(0);
		TemplateManager.loadTemplatesAsync();
		StartApp.waitForQueue();
		TemplateManager.load();
		assertEquals(1, TemplateManager.getItems().size());
		assertEquals("2", ((MediaItem) TemplateManager.getItems().get(0)).getAlbumId());

		// The last one gone leaves no list to write: the file goes too.
		TemplateManager.getItems().clear();
		TemplateManager.loadTemplatesAsync();
		StartApp.waitForQueue();
		// Checked only after the queue wait, because the delete happens in the queued task. A load
		// with no file must give an empty list rather than fail.
		assertFalse(new File(TemplateConfig.getEditPhotoListPath()).exists());
		TemplateManager.load();
		assertTrue(TemplateManager.getItems().isEmpty());
	}
}
