// Stand-in for the HERE map SDK: a marker (coordinate and icon).
package com.here.android.mpa.mapping;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.Image;

public class MapMarker extends MapObject {
    private GeoCoordinate coordinate;
    private Image icon;

    public MapMarker() {
        super(Type.MARKER);
    }

    public void setCoordinate(GeoCoordinate coordinate) {
        this.coordinate = coordinate;
    }

    public void setIcon(Image icon) {
        this.icon = icon;
    }
}
