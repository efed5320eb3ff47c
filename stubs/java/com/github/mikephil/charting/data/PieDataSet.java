// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting): keeps what it is given, draws nothing.
package com.github.mikephil.charting.data;

import java.util.List;

/** Slice spacing and selection shift are drawing-only and ignored. */
public class PieDataSet extends DataSet<Entry> {

    public PieDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public void setSliceSpace(float spaceDp) {
    }

    public void setSelectionShift(float shift) {
    }
}
