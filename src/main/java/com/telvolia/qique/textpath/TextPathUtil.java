/*
 * Turns text into outline Paths, measures text width, and samples each contour of a path into
 * point lists. createTextPath loads the font asset only on its first call and caches it in a
 * static field shared by all calls. samplePath walks every contour at one fixed step and keeps a
 * point only where its tangent changes from the previous sample, plus each contour's first point.
 * isDifferent decides that change by exact comparison of tangent components.
 */
package com.telvolia.qique.textpath;

import android.content.res.Resources;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Typeface;
import android.text.DynamicLayout;
import android.text.TextPaint;

import com.base.common.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class TextPathUtil {
    /**
     * Loaded from the asset on first use and then reused by every later call.
     */
    private static Typeface typeface = null;
    public static int lastCount = 0, sampleCount = 0;

    public static Path createTextPath(String text, int textSize, int pathType, Resources resources) {

        TextPaint mPaint = new TextPaint();
        if (typeface == null) {
            typeface = Typeface.createFromAsset(resources.getAssets(), "DroidSansFallback.ttf");
        }
        mPaint.setTypeface(typeface);
        Path dst = new Path();
        mPaint.setTextSize(textSize);
        // The whole string's outline, with its baseline starting at (0, 0).
        mPaint.getTextPath(text, 0, text.length(), 0, 0, dst);
        return dst;
    }

    public static float measureWidth(String text, TextPaint paint) {
        // Width the text needs when laid out without wrapping.
        return DynamicLayout.getDesiredWidth(text, paint);
    }

    public static float measureTextWidth(String text, int textSize) {
        // A default paint sized to textSize; the cached typeface is not set here.
        TextPaint mPaint = new TextPaint();
        mPaint.setTextSize(textSize);
        return measureWidth(text, mPaint);
    }

    // Samples every contour of the path, keeping the points where the tangent changes.
    public static List<List<PathPoint>> samplePath(Path path, int samplingNum) {
        // Reset on every call; nothing shown here increments it.
        sampleCount = 0;
        List<List<PathPoint>> points = new ArrayList<List<PathPoint>>();
        PathMeasure pathMeasure = new PathMeasure(path, false);
        // Step along the path is the first contour's length over samplingNum. For example,
        // 500 / 100 gives a sample every 5 units. Later contours reuse the same step.
        float step = pathMeasure.getLength() / samplingNum;

        final float pos[] = new float[2];
        final float tan[] = new float[2];
        float len = 0;

        List<PathPoint> nodes;
        Logger.log("applog", "txtlen lineTo txtlen " + samplingNum + "  speed  " + step);

        do {
            // Each contour starts over at length 0 with a new list, and that list is added even
            // when it is empty.
            len = 0;
            nodes = new ArrayList<PathPoint>();
            PathPoint node = null;
            PathPoint lastPoint = null;
            Logger.log("applog", "ddd ddd    " + pathMeasure.getLength());
            while (len < pathMeasure.getLength()) {
                if (pathMeasure.getPosTan(len, pos, tan)) {
                    len += step;
                    node = new PathPoint();
                    node.postion.x = pos[0];
                    node.postion.y = pos[1];
                    node.tan.x = tan[0];
                    node.tan.y = tan[1];
                    // The first sample is always kept. When the tangent changes, both the previous
                    // and the new sample are added, so tangents A, A, B keep p0, p1, p2, while A,
                    // B keeps p0 twice, then p1.
                    if (lastPoint == null) {
                        nodes.add(node);
                    } else {
                        if (isDifferent(lastPoint, node)) {
                            nodes.add(lastPoint);
                            nodes.add(node);
                        }
                    }
                    lastPoint = node;
                }
            }
            points.add(nodes);
        } while (pathMeasure.nextContour());
        return points;
    }

    /**
     * Compares only the tangents, exactly as floats; positions play no part.
     */
    public static boolean isDifferent(PathPoint oldpoint, PathPoint nodePoint) {

        if (oldpoint.tan.x != nodePoint.tan.x) {
            return true;
        }
        if (oldpoint.tan.y != nodePoint.tan.y) {
            return true;
        }
        return false;
    }

}
