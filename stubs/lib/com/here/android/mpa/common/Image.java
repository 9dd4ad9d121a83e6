// Stand-in for the HERE map SDK: a marker image, kept as its drawable resource id.
package com.here.android.mpa.common;

import java.io.IOException;

public class Image {
    private int resourceId;

    public void setImageResource(int resourceId) throws IOException {
        this.resourceId = resourceId;
    }
}
