/*
 * Styles a PieChart passed in from outside and fills it with one slice per dish, and all drawing
 * happens on that PieChart. The constructor applies the look and center text at once.
 * setPieChartData can then be called, more than once if needed, to replace the data.
 */
package com.brilanex.merchant.customView;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;

public class CustomPieChart extends BarChart {

    PieChart mPieChart;
    Context mContext;

    public CustomPieChart(Context context, PieChart pieChart, SpannableString str) {
        super(context);
        mContext = context;
        this.mPieChart = pieChart;
        drawPieGraph(str);
    }

    private void drawPieGraph(SpannableString str) {

        mPieChart.setVisibility(View.VISIBLE);

        // With percent values on, each slice shows its share of the total: counts 3 and 1 become
        // 75% and 25% through the PercentFormatter set in setPieChartData.
        mPieChart.setUsePercentValues(true);
        mPieChart.setDescription("");

        mPieChart.setExtraOffsets(5, 10, 5, 5);

        mPieChart.setDragDecelerationFrictionCoef(0.95f);
        mPieChart.setCenterText(str);

        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);

        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(110);

        // The hole takes 58 percent of the radius, and the center text is drawn inside it.
        mPieChart.setHoleRadius(58f);

        mPieChart.setDrawCenterText(true);

        mPieChart.setRotationAngle(0);

        mPieChart.setRotationEnabled(false);
        mPieChart.setHighlightPerTapEnabled(true);


        mPieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = mPieChart.getLegend();
        l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);


    }

    /**
     * dishArray gives the labels and countDisharray gives the values at matching indexes.
     * countDisharray must be at least as long as dishArray, and any entries past that length are
     * ignored. Each Entry takes its index i as its x-index, which pairs it with the label at the
     * same position in xVals.
     */
    public void setPieChartData(ArrayList<String> dishArray, ArrayList<Float> countDisharray) {

        ArrayList<Entry> yVals1 = new ArrayList<>();

        for (int i = 0; i < dishArray.size(); i++)
            yVals1.add(new Entry(countDisharray.get(i), i));

        ArrayList<String> xVals = new ArrayList<>();


        for (int i = 0; i < dishArray.size(); i++)
            xVals.add(dishArray.get(i % dishArray.size()));

        PieDataSet dataSet = new PieDataSet(yVals1, "Analytics");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        // add a lot of colors

        ArrayList<Integer> colors = new ArrayList<>();

        // The five templates and holo blue are joined into one list so that many slices get
        // distinct colors before any color is reused.
        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);

        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);


        PieData data = new PieData(xVals, dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        // After setData, highlightValues(null) clears any slice selected under the earlier data,
        // and invalidate redraws the chart.
        mPieChart.setData(data);

        // undo all highlights
        mPieChart.highlightValues(null);


        mPieChart.invalidate();

    }
}
