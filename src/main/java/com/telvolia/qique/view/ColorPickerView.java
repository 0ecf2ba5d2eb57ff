/*
 * Draws an HSV palette and reports the colour under the finger. colorAt maps a position to a
 * colour; onSizeChanged precomputes a bitmap of that mapping at the view's size; onDraw copies the
 * bitmap; every touch event becomes a colour for the listener.
 */
package com.telvolia.qique.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/**
 * A palette of colours: the hue runs from left to right, the top half goes from white to the full
 * colour and the bottom half from the full colour to black. Touching it picks the colour under the
 * finger and tells the listener.
 */
public class ColorPickerView extends View {

	/** Told each colour that is picked. */
	public interface ColorListener {
		void onColorChanged(int color);
	}

	private ColorListener listener;
	private Bitmap palette;

	public ColorPickerView(Context context) {
		super(context);
	}

	public void setColorListener(ColorListener listener) {
		this.listener = listener;
	}

	/** The colour at (x, y) in a palette of the given size. */
	public static int colorAt(float x, float y, int width, int height) {
		// Positions are scaled to 0..1 and clamped, so a finger dragged past an edge keeps the
		// edge colour; Math.max(1, width) avoids dividing by zero before layout.
		float fx = Math.max(0f, Math.min(1f, x / Math.max(1, width)));
		float fy = Math.max(0f, Math.min(1f, y / Math.max(1, height)));
		// Hue stops at 359 rather than 360, so the right edge does not wrap back to the left
		// edge's red. On a 200 by 100 palette, (100, 25) gives hue 179.5 at saturation 0.5, and
		// (100, 75) gives value 0.5.
		float[] hsv = new float[] { fx * 359f, 1f, 1f };
		if (fy < 0.5f) {
			hsv[1] = fy * 2f;
		} else {
			hsv[2] = (1f - fy) * 2f;
		}
		return Color.HSVToColor(hsv);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (w <= 0 || h <= 0) {
			return;
		}
		int[] pixels = new int[w * h];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				pixels[y * w + x] = colorAt(x, y, w, h);
			}
		}
		palette = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (palette != null) {
			canvas.drawBitmap(palette, 0, 0, null);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (listener != null) {
			listener.onColorChanged(colorAt(event.getX(), event.getY(), getWidth(), getHeight()));
		}
		// Returning true claims the whole gesture, so moves and the release also report colours.
		return true;
	}
}
