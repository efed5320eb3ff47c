// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting): keeps what it is given, draws nothing.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * The x labels of a chart and its data sets. Value text settings are drawing-only and ignored.
 */
public abstract class ChartData<T extends DataSet<?>> {

    private final List<String> mXVals;
    private final List<T> mDataSets = new ArrayList<>();

    protected ChartData(List<String> xVals, T dataSet) {
        mXVals = xVals;
        mDataSets.add(dataSet);
    }

    public List<String> getXVals() {
        return mXVals;
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public void setValueFormatter(ValueFormatter f) {
    }

    public void setValueTextSize(float size) {
    }

    public void setValueTextColor(int color) {
    }
}
