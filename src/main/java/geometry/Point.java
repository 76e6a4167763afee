/*
 * Immutable pair of double coordinates whose toString appends x and y to the builder from d_2.a,
 * separated by ", y=" and closed by a brace.
 */
package geometry;

import android.support.v4.media.d_2;

public class Point {
    public final double x;
    public final double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        StringBuilder builder = d_2.a("Point{x=");
        builder.append(this.x);
        builder.append(", y=");
        builder.append(this.y);
        builder.append('}');
        return builder.toString();
    }
}
