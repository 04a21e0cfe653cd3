/*
 * Carries a response whose DataBean holds two int type codes and a start and end time as longs,
 * with only plain getters and setters.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

public class OrderModeBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int order_type;
        private int type;


        /**
         * start_time and end_time are longs, so values above 2,147,483,647 fit. Neither their unit
         * nor their order is checked, so end_time may be less than start_time.
         */
        private long start_time;
        private long end_time;

        public long getEnd_time() {
            return end_time;
        }

        public int getOrder_type() {
            return order_type;
        }

        public long getStart_time() {
            return start_time;
        }

        public int getType() {
            return type;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
