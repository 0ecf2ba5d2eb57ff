/*
 * Holds one sampled path point: its position and its tangent.
 */
package com.telvolia.qique.textpath;

import android.graphics.PointF;

public class PathPoint {
    public PointF postion = new PointF();
    public PointF tan = new PointF();
}
