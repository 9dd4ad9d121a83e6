// Stand-in for the HERE map SDK: a line on the map with its colour and width.
package com.here.android.mpa.mapping;

import com.here.android.mpa.common.GeoPolyline;

public class MapPolyline extends MapObject {
    private final GeoPolyline polyline;
    private int lineColor;
    private int lineWidth;

    public MapPolyline(GeoPolyline polyline) {
        super(Type.POLYLINE);
        this.polyline = polyline;
    }

    public void setLineColor(int color) {
        lineColor = color;
    }

    public void setLineWidth(int width) {
        lineWidth = width;
    }
}
