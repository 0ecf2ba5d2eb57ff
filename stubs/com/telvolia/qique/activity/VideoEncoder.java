/*
 * Part of the stand-in for the GL renderer's recording screens (the renderer is not rebuilt): encodes
 * the album's frames as H.264 through the device's MediaCodec and writes them to an MP4 file with
 * MediaMuxer.
 */
package com.telvolia.qique.activity;

import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;

class VideoEncoder {

	private static final String MIME_TYPE = MediaFormat.MIMETYPE_VIDEO_AVC;
	private static final int FRAME_RATE = 25;
	private static final long TIMEOUT_US = 10000;

	private final MediaCodec codec;
	private final MediaMuxer muxer;
	private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
	private int track = -1;

	private VideoEncoder(MediaCodec codec, MediaMuxer muxer) {
		this.codec = codec;
		this.muxer = muxer;
	}

	/**
	 * Frames have the first frame's size, both sides even; each shows for frameTimeMs.
	 */
	static void write(Bitmap[] frames, int frameTimeMs, String path) throws IOException {
		int width = frames[0].getWidth();
		int height = frames[0].getHeight();
		boolean semiPlanar = isSemiPlanar();
		MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, width, height);
		format.setInteger(MediaFormat.KEY_COLOR_FORMAT, semiPlanar
				? MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar
				: MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar);
		format.setInteger(MediaFormat.KEY_BIT_RATE, width * height * 4);
		format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
		format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
		MediaCodec codec = MediaCodec.createEncoderByType(MIME_TYPE);
		MediaMuxer muxer = null;
		try {
			codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
			codec.start();
			muxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
			VideoEncoder encoder = new VideoEncoder(codec, muxer);
			int[] argb = new int[width * height];
			byte[] yuv = new byte[width * height * 3 / 2];
			for (int i = 0; i <= frames.length; i++) {
				int index;
				while ((index = codec.dequeueInputBuffer(TIMEOUT_US)) < 0) {
					encoder.drain(false);
				}
				long time = i * frameTimeMs * 1000L;
				if (i == frames.length) {
					// the last frame stays for its time, then the stream ends
					codec.queueInputBuffer(index, 0, 0, time, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
				} else {
					frames[i].getPixels(argb, 0, width, 0, 0, width, height);
					toYuv420(argb, width, height, semiPlanar, yuv);
					ByteBuffer input = codec.getInputBuffer(index);
					input.clear();
					input.put(yuv);
					codec.queueInputBuffer(index, 0, yuv.length, time, 0);
				}
				encoder.drain(i == frames.length);
			}
			muxer.stop();
		} finally {
			codec.release();
			if (muxer != null) {
				muxer.release();
			}
		}
	}

	/** Hands the encoded samples to the muxer; at the end, until the codec says it is done. */
	private void drain(boolean endOfStream) {
		while (true) {
			int index = codec.dequeueOutputBuffer(info, TIMEOUT_US);
			if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
				track = muxer.addTrack(codec.getOutputFormat());
				muxer.start();
			} else if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
				if (!endOfStream) {
					return;
				}
			} else if (index >= 0) {
				if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
					info.size = 0;
				}
				if (info.size > 0) {
					if (track < 0) {
						track = muxer.addTrack(codec.getOutputFormat());
						muxer.start();
					}
					muxer.writeSampleData(track, codec.getOutputBuffer(index), info);
				}
				codec.releaseOutputBuffer(index, false);
				if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
					return;
				}
			}
		}
	}

	/** NV12 unless the device's H.264 encoder takes only planar I420. */
	private static boolean isSemiPlanar() {
		for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
			if (!info.isEncoder()) {
				continue;
			}
			for (String type : info.getSupportedTypes()) {
				if (type.equalsIgnoreCase(MIME_TYPE)) {
					for (int colorFormat : info.getCapabilitiesForType(type).colorFormats) {
						if (colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar) {
							return true;
						}
					}
					return false;
				}
			}
		}
		return true;
	}

	/** BT.601 limited range; chroma is taken from the top-left pixel of each 2x2 block. */
	private static void toYuv420(int[] argb, int width, int height, boolean semiPlanar, byte[] yuv) {
		int frameSize = width * height;
		int uIndex = frameSize;
		int vIndex = semiPlanar ? frameSize + 1 : frameSize + frameSize / 4;
		int chromaStep = semiPlanar ? 2 : 1;
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int c = argb[y * width + x];
				int r = c >> 16 & 0xFF;
				int g = c >> 8 & 0xFF;
				int b = c & 0xFF;
				yuv[y * width + x] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
				if ((y & 1) == 0 && (x & 1) == 0) {
					yuv[uIndex] = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
					yuv[vIndex] = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
					uIndex += chromaStep;
					vIndex += chromaStep;
				}
			}
		}
	}
}
