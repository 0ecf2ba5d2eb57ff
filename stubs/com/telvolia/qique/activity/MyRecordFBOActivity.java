/*
 * Stand-in for the GL renderer's frame-buffer recording screen (the renderer is not rebuilt): it
 * records the same way as the SavePhotoToVideoActivity stand-in.
 */
package com.telvolia.qique.activity;

public class MyRecordFBOActivity extends SavePhotoToVideoActivity {
}
