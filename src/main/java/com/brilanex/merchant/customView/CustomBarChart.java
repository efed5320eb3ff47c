package com.brilanex.merchant.customView;

import android.content.Context;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;

/**
 * Only the BarChart passed in is styled and filled. The inherited bar chart is not drawn by this
 * class.
 */
public class CustomBarChart extends BarChart {

    BarChart mBarChart;
    Context mContext;

    public CustomBarChart(Context context, BarChart barChart) {
        super(context);
        mContext = context;
        this.mBarChart = barChart;
        mBarChart.setDescription("");
    }

    /**
     * The lists are parallel: bar i shows values[i] above labels[i]. Empty lists give an empty
     * chart.
     */
    public void setData(ArrayList<String> labels, ArrayList<Float> values) {

        ArrayList<BarEntry> yVals = new ArrayList<>();

        for (int i = 0; i < labels.size(); i++)
            yVals.add(new BarEntry(values.get(i), i));

        BarDataSet dataSet = new BarDataSet(yVals, "No of hits");
        dataSet.setColor(ColorTemplate.getHoloBlue());

        BarData data = new BarData(new ArrayList<>(labels), dataSet);
        data.setValueTextSize(10f);
        mBarChart.setData(data);

        mBarChart.invalidate();
    }
}
