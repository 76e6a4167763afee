/*
 * Mutable particle settings for scale, angle, speed and damping, plus the Random given at
 * construction; scale starts at -1 to 1 and damping at 0.2.
 */
package particle.emitter;

import java.util.Random;

public final class ParticleParams {
    public float minScale;
    public float maxScale;
    public double angle;
    public Double maxAngle;
    public float minSpeed;
    public Float maxSpeed;
    public float damping;
    public final Random random;

    public ParticleParams(Random rand) {
        this.random = rand;
        minScale = -1.0f;
        maxScale = 1.0f;
        damping = 0.2f;
    }
}
