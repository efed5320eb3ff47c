package com.brilanex.merchant.customView;

import android.content.Context;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;

/**
 * Only the LineChart passed in is styled and filled. The inherited line chart is not drawn by
 * this class.
 */
public class CustomLineChart extends LineChart {

    LineChart mLineChart;
    Context mContext;

    public CustomLineChart(Context context, LineChart lineChart) {
        super(context);
        mContext = context;
        this.mLineChart = lineChart;
        mLineChart.setDescription("");
    }

    /**
     * The lists are parallel: point i is values[i] at labels[i]. Empty lists give an empty chart.
     */
    public void setLineChartData(ArrayList<String> labels, ArrayList<Float> values) {

        ArrayList<Entry> yVals = new ArrayList<>();

        for (int i = 0; i < labels.size(); i++)
            yVals.add(new Entry(values.get(i), i));

        LineDataSet dataSet = new LineDataSet(yVals, "No of hits");
        dataSet.setColor(ColorTemplate.getHoloBlue());

        LineData data = new LineData(new ArrayList<>(labels), dataSet);
        data.setValueTextSize(10f);
        mLineChart.setData(data);

        mLineChart.invalidate();
    }
}
