// Stand-in for MPAndroidChart's Easing: the easing curves an animation can follow.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        Linear;

        public float getInterpolation(float input) {
            return input;
        }
    }
}
