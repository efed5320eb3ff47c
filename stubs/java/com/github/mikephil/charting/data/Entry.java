// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting): keeps what it is given, draws nothing.
package com.github.mikephil.charting.data;

/** One value at an x-index (the position of its label in the chart data's x values). */
public class Entry {

    private final float mVal;
    private final int mXIndex;

    public Entry(float val, int xIndex) {
        mVal = val;
        mXIndex = xIndex;
    }

    public float getVal() {
        return mVal;
    }

    public int getXIndex() {
        return mXIndex;
    }
}
