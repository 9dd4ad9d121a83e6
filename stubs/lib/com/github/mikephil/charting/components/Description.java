// Stand-in for MPAndroidChart: the chart's description label text.
package com.github.mikephil.charting.components;

public class Description {
    private String text;

    public void setText(String text) {
        this.text = text;
    }
}
