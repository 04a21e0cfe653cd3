// Stand-in for MPAndroidChart (shrunk name of Highlight): which point of which data set is highlighted; Highlight extends it.
package c.c.a.a.d;

public class d_2 {
    final float x;
    final float y;
    final int dataSetIndex;

    public d_2(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
