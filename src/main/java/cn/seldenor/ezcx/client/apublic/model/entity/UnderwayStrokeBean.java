/*
 * Holds one status snapshot: the outer class extends BaseBean and wraps a DataBean of four ints,
 * is_start, is_underway, service_type and stroke_id, with plain getters and setters and no logic.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

public class UnderwayStrokeBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * These flags are ints, not booleans, so callers compare them against specific values, and
         * a field never set reads 0.
         */
        private int is_start;
        private int is_underway;
        private int service_type;
        private int stroke_id;

        public int getIs_start() {
            return is_start;
        }

        public int getIs_underway() {
            return is_underway;
        }

        public int getService_type() {
            return service_type;
        }

        public int getStroke_id() {
            return stroke_id;
        }

        public void setIs_start(int is_start) {
            this.is_start = is_start;
        }

        public void setIs_underway(int is_underway) {
            this.is_underway = is_underway;
        }

        public void setService_type(int service_type) {
            this.service_type = service_type;
        }

        public void setStroke_id(int stroke_id) {
            this.stroke_id = stroke_id;
        }
    }
}
