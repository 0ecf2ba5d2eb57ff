/*
 * Stand-in for the native renderer's Java face (its library is not shipped and the renderer is not
 * rebuilt). It keeps the colours, text paths, texture flags and texture array it is handed, so that
 * what the project's texture code computed can be read back.
 */
package com.android.gl2jni;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GL2JNILib {
    /** One text model: room for maxPathCount paths, each held as x,y pairs. */
    public static class TextModel {
        public final int maxPathCount;
        public final List<float[]> paths = new ArrayList<>();
        public boolean built;

        TextModel(int maxPathCount) {
            this.maxPathCount = maxPathCount;
        }
    }

    private static final int[] topColor = new int[3];
    private static final int[] sideColor = new int[3];
    private static final List<TextModel> textModels = new ArrayList<>();
    private static int bgTexture;
    private static int[] textureArray = new int[0];
    private static int textureCount;

    public static synchronized void setTopColor(int r, int g, int b) {
        topColor[0] = r;
        topColor[1] = g;
        topColor[2] = b;
    }

    public static synchronized void setSideColor(int r, int g, int b) {
        sideColor[0] = r;
        sideColor[1] = g;
        sideColor[2] = b;
    }

    /** Returns the new model's number. */
    public static synchronized int creatTextModel(int maxPathCount) {
        textModels.add(new TextModel(maxPathCount));
        return textModels.size() - 1;
    }

    /** Adds one path of pointCount points, read from the interleaved x,y array. */
    public static synchronized void setOnePath(int model, float[] points, int pointCount) {
        textModels.get(model).paths.add(Arrays.copyOf(points, pointCount * 2));
    }

    public static synchronized void startGreatPath(int model, int unused) {
        textModels.get(model).built = true;
    }

    /** Keeps the texture names and how many of them the renderer is to use. */
    public static synchronized void setResTextureArray(int[] textures, int count) {
        textureArray = textures.clone();
        textureCount = count;
    }

    public static synchronized void setIsHaveZhengmianTextureLib(int flag) {
    }

    public static synchronized void setIsCemianTextureLib(int flag) {
    }

    public static synchronized void setIsHaveBgTextureLib(int flag) {
        bgTexture = flag;
    }

    public static synchronized int[] getTopColor() {
        return topColor.clone();
    }

    public static synchronized int[] getSideColor() {
        return sideColor.clone();
    }

    public static synchronized List<TextModel> getTextModels() {
        return new ArrayList<>(textModels);
    }

    public static synchronized int getBgTexture() {
        return bgTexture;
    }

    public static synchronized int[] getTextureArray() {
        return textureArray.clone();
    }

    public static synchronized int getTextureCount() {
        return textureCount;
    }
}
