/*
 * Holds a title string and a clicked flag with plain getters and setters; the flag defaults to
 * false.
 */
package cn.seldenor.ezcx.expressbus.bean;

public class EvaluateBean {
    String title;
    boolean isOnclick;

    public String getTitle() {
        return title;
    }

    public boolean isOnclick() {
        return isOnclick;
    }

    public void setOnclick(boolean onclick) {
        isOnclick = onclick;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
