// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting): keeps what it is given, draws nothing.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

/** Turns a value into the text drawn for it. */
public interface ValueFormatter {

    String getFormattedValue(float value, Entry entry, int dataSetIndex);
}
