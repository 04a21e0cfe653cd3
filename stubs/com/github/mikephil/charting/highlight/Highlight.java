// Stand-in for MPAndroidChart: a highlighted point (the readable name of c.c.a.a.d.d_2).
package com.github.mikephil.charting.highlight;

public class Highlight extends c.c.a.a.d.d_2 {
    public Highlight(float x, float y, int dataSetIndex) {
        super(x, y, dataSetIndex);
    }
}
