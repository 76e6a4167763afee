/*
 * Start and end ranges whose boxed upper bounds stay null until set, plus a caller-supplied
 * Random.
 */
package particle.emitter;

import java.util.Random;

public final class ParticleRange {
    public float minStart;
    public Float maxStart;
    public float minEnd;
    public Float maxEnd;
    public final Random random;

    public ParticleRange(Random random) {
        this.random = random;
    }
}
