/*
 * Eases an animation as 1 − e^(−t/amplitude)·cos(frequency·t), which is 0 at t = 0 and settles
 * near 1; with amplitude 0.2 and frequency 20, t = 1 gives about 0.997.
 */
package com.belbevan.helper;

import android.view.animation.Interpolator;

/**
 * Bounce easing: a damped oscillation settling at 1.
 */
public class MyBounceInterpolator implements Interpolator {
    private final double amplitude;
    private final double frequency;

    public MyBounceInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time / amplitude) * Math.cos(frequency * time) + 1);
    }
}
