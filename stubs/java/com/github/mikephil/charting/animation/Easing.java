// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting): keeps what it is given, draws nothing.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInOutQuad
    }
}
