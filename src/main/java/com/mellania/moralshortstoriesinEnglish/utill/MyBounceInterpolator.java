package com.mellania.moralshortstoriesinEnglish.utill;

import android.view.animation.Interpolator;

/**
 * A damped oscillation towards 1: the favourite icon overshoots and settles. A larger amplitude
 * damps more slowly, a larger frequency bounces more often.
 */
public class MyBounceInterpolator implements Interpolator {
    private final double mAmplitude;
    private final double mFrequency;

    public MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        return (float) (1 - Math.exp(-time / mAmplitude) * Math.cos(mFrequency * time));
    }
}
