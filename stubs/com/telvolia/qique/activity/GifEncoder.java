/*
 * Part of the stand-in for the GL renderer's recording screens (the renderer is not rebuilt): writes
 * the album's frames as an animated GIF89a file, each frame mapped onto a fixed 6x7x6 colour cube
 * and packed with the format's own LZW coding.
 */
package com.telvolia.qique.activity;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

class GifEncoder {

	private static final int CLEAR_CODE = 256;
	private static final int END_CODE = 257;
	private static final int MAX_CODES = 4096;
	private static final int HASH_SIZE = 8192;

	private final OutputStream out;
	private final byte[] block = new byte[255];
	private final int[] hashKeys = new int[HASH_SIZE];
	private final int[] hashCodes = new int[HASH_SIZE];
	private int blockSize;
	private int bitBuffer;
	private int bitCount;
	private int codeSize;
	private int nextCode;

	private GifEncoder(OutputStream out) {
		this.out = out;
	}

	/**
	 * All frames have the first frame's size; each shows for delayMs, and the animation loops.
	 */
	static void write(Bitmap[] frames, int delayMs, String path) throws IOException {
		OutputStream out = new BufferedOutputStream(new FileOutputStream(path));
		try {
			new GifEncoder(out).writeGif(frames, delayMs);
		} finally {
			out.close();
		}
	}

	private void writeGif(Bitmap[] frames, int delayMs) throws IOException {
		int width = frames[0].getWidth();
		int height = frames[0].getHeight();
		out.write("GIF89a".getBytes("US-ASCII"));
		writeShort(width);
		writeShort(height);
		// a global table of 256 colours, 8 bits a primary
		out.write(0xF7);
		out.write(0);
		out.write(0);
		for (int i = 0; i < 256; i++) {
			boolean inCube = i < 252;
			out.write(inCube ? i / 42 * 255 / 5 : 0);
			out.write(inCube ? i / 6 % 7 * 255 / 6 : 0);
			out.write(inCube ? i % 6 * 255 / 5 : 0);
		}
		// loop for ever
		out.write(new byte[] { 0x21, (byte) 0xFF, 11 });
		out.write("NETSCAPE2.0".getBytes("US-ASCII"));
		out.write(new byte[] { 3, 1, 0, 0, 0 });

		int[] pixels = new int[width * height];
		byte[] indices = new byte[width * height];
		for (Bitmap frame : frames) {
			frame.getPixels(pixels, 0, width, 0, 0, width, height);
			for (int i = 0; i < pixels.length; i++) {
				int r = ((pixels[i] >> 16 & 0xFF) * 5 + 127) / 255;
				int g = ((pixels[i] >> 8 & 0xFF) * 6 + 127) / 255;
				int b = ((pixels[i] & 0xFF) * 5 + 127) / 255;
				indices[i] = (byte) (r * 42 + g * 6 + b);
			}
			out.write(new byte[] { 0x21, (byte) 0xF9, 4, 0 });
			writeShort(delayMs / 10);
			out.write(new byte[] { 0, 0, 0x2C });
			writeShort(0);
			writeShort(0);
			writeShort(width);
			writeShort(height);
			out.write(0);
			writeImageData(indices);
		}
		out.write(0x3B);
	}

	private void writeImageData(byte[] indices) throws IOException {
		out.write(8);
		bitBuffer = 0;
		bitCount = 0;
		resetTable();
		writeCode(CLEAR_CODE);
		int prefix = indices[0] & 0xFF;
		for (int i = 1; i < indices.length; i++) {
			int c = indices[i] & 0xFF;
			int key = prefix << 8 | c;
			int slot = (key * 0x9E3779B1) >>> 19;
			while (hashKeys[slot] != -1 && hashKeys[slot] != key) {
				slot = (slot + 1) & (HASH_SIZE - 1);
			}
			if (hashKeys[slot] == key) {
				prefix = hashCodes[slot];
				continue;
			}
			writeCode(prefix);
			if (nextCode < MAX_CODES) {
				hashKeys[slot] = key;
				hashCodes[slot] = nextCode++;
			} else {
				writeCode(CLEAR_CODE);
				resetTable();
			}
			prefix = c;
		}
		writeCode(prefix);
		writeCode(END_CODE);
		if (bitCount > 0) {
			writeByte(bitBuffer);
		}
		if (blockSize > 0) {
			out.write(blockSize);
			out.write(block, 0, blockSize);
			blockSize = 0;
		}
		out.write(0);
	}

	private void resetTable() {
		Arrays.fill(hashKeys, -1);
		codeSize = 9;
		nextCode = END_CODE + 1;
	}

	/**
	 * A reader adds each entry one code later than the writer, so the width grows once the codes
	 * given out so far no longer fit it.
	 */
	private void writeCode(int code) throws IOException {
		bitBuffer |= code << bitCount;
		bitCount += codeSize;
		while (bitCount >= 8) {
			writeByte(bitBuffer);
			bitBuffer >>>= 8;
			bitCount -= 8;
		}
		if (nextCode >= 1 << codeSize && codeSize < 12) {
			codeSize++;
		}
	}

	private void writeByte(int b) throws IOException {
		block[blockSize++] = (byte) b;
		if (blockSize == block.length) {
			out.write(blockSize);
			out.write(block);
			blockSize = 0;
		}
	}

	private void writeShort(int value) throws IOException {
		out.write(value & 0xFF);
		out.write(value >> 8 & 0xFF);
	}
}
