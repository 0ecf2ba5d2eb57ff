/*
 * Wraps the GLES20 calls that create texture names and fill them with bitmaps. Both methods need a
 * GL context that is current on the calling thread.
 */
package com.telvolia.texiao.glview.texture;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

/**
 * Texture names and uploads on the current GL context; called on the renderer's thread.
 */
public class TextureUploader {

	public static int[] genTextures(int count) {
		// glGenTextures writes count names into the array, starting at index 0.
		int[] textures = new int[count];
		GLES20.glGenTextures(count, textures, 0);
		return textures;
	}

	/**
	 * Binds the texture name and fills it with the bitmap, smoothed and clamped at its edges. The
	 * bitmap stays the caller's to recycle.
	 */
	public static void uploadTexture(Bitmap bitmap, int texture) {
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
		// Level 0 with border 0 uploads the whole bitmap without mipmaps, which the LINEAR
		// minification filter does not need; the bitmap's own format decides the texture format.
		GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
	}
}
