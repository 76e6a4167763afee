package ui.interpolator;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

/**
 * Piecewise interpolator over a set of key times.
 */
public class PiecewiseInterpolator implements Interpolator {

    /**
     * The only constructor sets 2, so getInterpolation takes the default branch; cases 0 and 1
     * read valueSource as float[].
     */
    public final int mode;

    public Object valueSource;

    // Key times bounding the interpolation intervals
    public float[] keyTimes;

    /**
     * Constructs a piecewise interpolator that applies the given interpolator within each key-time interval.
     * @param timeFunction
     *            An interpolator to define the interpolation curve
     * @param keyPoint
     *            The key times bounding the intervals the curve is applied to
     */
    public PiecewiseInterpolator(TimeInterpolator timeFunction, float[] keyPoint) {
        mode = 2;
        valueSource = timeFunction;
        keyTimes = keyPoint;
    }

    @Override
    public float getInterpolation(float time) {
        switch (mode) {
            default:
                // Fewer than two keys means no interval, so the curve applies to raw time.
                if (keyTimes.length > 1) {
                    for (int index = 0; index < keyTimes.length - 1; index++) {
                        float intervalStart = keyTimes[index];
                        float intervalEnd = keyTimes[index + 1];
                        float intervalLength = intervalEnd - intervalStart;
                        // The first matching interval wins, so a time on a shared key uses the
                        // earlier one. Keys {0, 0.5, 1}, time 0.75: normalized 0.5, result f(0.5)
                        // * 0.5 + 0.5.
                        if (time >= intervalStart && time <= intervalEnd) {
                            //Here we want to calculate our normalized time,
                            //that is the time normalized over the length of the interval
                            float normalizedTime = (time - intervalStart) / intervalLength;

                            float finalTime = ((TimeInterpolator)valueSource).getInterpolation(normalizedTime);

                            //Scale the result back into the interval
                            return finalTime * intervalLength + intervalStart;
                        }
                    }
                    return ((TimeInterpolator)valueSource).getInterpolation(time);
                } else {
                    return ((TimeInterpolator)valueSource).getInterpolation(time);
                }

            // Modes 0 and 1 interpolate linearly between float[] values at the key times
            case 1:
                // Ends clamp to 0 and 1, not to the first and last values.
                if (time <= 0.0f)
                    return 0.0f;
                if (time >= 1.0f)
                    return 1.0f;
                int length = keyTimes.length - 1;
                int lower = 0;
                // For ascending keys this ends on adjacent indices with keyTimes[lower] <= time <
                // keyTimes[length]; an empty keyTimes throws at index -1.
                while (length - lower > 1) {
                    int bin = (lower + length) / 2;
                    if (time < keyTimes[bin]) {
                        length = bin;
                    } else {
                        lower = bin;
                    }
                }
                // Keys {0, 0.5, 1}, values {0, 0.8, 1}, time 0.25: lower 0, length 1, result 0.4.
                float intervalLength = keyTimes[length] - keyTimes[lower];
                if (intervalLength == 0.0f)
                    return ((float[])valueSource)[lower];
                float normalizedTime = (time - keyTimes[lower])
                        / intervalLength;
                return ((float[])valueSource)[lower] + normalizedTime
                        * (((float[])valueSource)[length] - ((float[])valueSource)[lower]);

            case 0:
                if (time <= 0.0f)
                    return 0.0f;
                if (time >= 1.0f)
                    return 1.0f;
                // These are declared in case 1 but unassigned on entry here, so they are only
                // reassigned.
                length = keyTimes.length - 1;
                lower = 0;
                while (length - lower > 1) {
                    int bin = (lower + length) / 2;
                    if (time < keyTimes[bin]) {
                        length = bin;
                    } else {
                        lower = bin;
                    }
                }
                intervalLength = keyTimes[length] - keyTimes[lower];
                if (intervalLength == 0.0f)
                    return ((float[])valueSource)[lower];
                normalizedTime = (time - keyTimes[lower])
                        / intervalLength;
                return ((float[])valueSource)[lower] + normalizedTime
                        * (((float[])valueSource)[length] - ((float[])valueSource)[lower]);
        }
    }
}
