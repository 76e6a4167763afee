/*
 * Holds the settings for one KonfettiView, filled with defaults at construction: a single opaque
 * red color, one size, one shape, an emitter config and a slow rotation. Callers may replace any
 * of the public fields afterwards.
 */
package konfetti.builder;

import java.util.Random;

import lg.c_2;

import ng.d_2;

import nl.dionsegijn.konfetti.KonfettiView;

public final class ConfettiBuilder {
    /**
     * The constructor never sets this, so it stays null until assigned from outside.
     */
    public c_2 particleSystem;
    public final KonfettiView konfettiView;
    public og.a_2 positionGenerator;
    public og.b_2 velocityGenerator;

    public ConfettiBuilder(KonfettiView view) {
        this.konfettiView = view;
        // The position and velocity generators share this one Random and so draw from the same
        // sequence.
        Random random = new Random();
        this.positionGenerator = new og.a_2(random);
        this.velocityGenerator = new og.b_2(random);
        // 0xFFFF0000, opaque red
        this.colors = new int[]{-65536};
        this.sizes = new ng.c_2[]{new ng.c_2(16, 0.0f, 2)};
        this.shapes = new ng.b_2[]{ng.b_2.b_3.a};
        this.emitterConfig = new ng.a_2(false, 0, false, false, 0, false, 63);
        this.rotation = new d_2(0.0f, 0.01f);
    }

    public int[] colors;

    public ng.c_2[] sizes;

    public ng.b_2[] shapes;

    public ng.a_2 emitterConfig;

    public d_2 rotation;
}
