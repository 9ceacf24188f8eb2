/*
 * Holds one reference stroke: its index within the character, its point list and a path string;
 * the constructor rejects a null path but not null points.
 */
package app.strokes;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.PointF;

import java.util.ArrayList;

public final class Stroke {
    public final int index;
    public final ArrayList<PointF> points;
    public final String path;

    public Stroke(int index, String path, ArrayList<PointF> points) {
        Intrinsics.checkNotNullParameter(path, "_path");
        this.path = path;
        this.points = points;
        this.index = index;
    }
}
