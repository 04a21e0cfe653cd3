// Stand-in for MPAndroidChart: the chart's description text; the app only switches it off.
package com.github.mikephil.charting.components;

public class Description {
    boolean enabled = true;
    /**
     * "Description Label" in the library.
     */
    String text = "";

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getText() {
        return text;
    }
}
