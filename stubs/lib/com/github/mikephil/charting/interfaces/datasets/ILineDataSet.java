// Stand-in for MPAndroidChart: read access to a line series.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {
    Entry getEntryForIndex(int index);

    float getXMax();
}
