/*
 * Groups three mutable points. The no-argument constructor allocates three fresh points at (0,0);
 * the other stores the given objects, so later changes to them show through.
 */
package app.animation.model;

import android.graphics.PointF;

public class PointTriple {
    public final PointF pointA;
    public final PointF pointB;

    public final PointF pointC;

    public PointTriple() {
        this.pointA = new PointF();
        this.pointB = new PointF();
        this.pointC = new PointF();
    }

    public PointTriple(PointF pointA, PointF pointB, PointF pointC) {
        this.pointA = pointA;
        this.pointB = pointB;
        this.pointC = pointC;
    }
}
