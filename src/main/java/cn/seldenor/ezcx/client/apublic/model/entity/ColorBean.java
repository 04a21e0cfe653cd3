/*
 * Response wrapper whose data holds one color entry made of a name, a value and a colorClick flag.
 * The fields have no setters, so they keep Java defaults unless set reflectively.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

/**
 * 车身颜色
 */
public class ColorBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String value;
        private boolean colorClick;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public boolean isColorClick() {
            return colorClick;
        }
    }
}
