/*
 * Holds one order-status response: a top-level status code and a timing string, plus a nested
 * DataBean with the order's id, several int status codes and fee text. Unlike most sibling beans
 * it extends nothing, so status and time_usage are declared here rather than inherited. Every
 * member is a plain getter or setter with no checks, so fields keep Java defaults (0 or null)
 * until set.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

public class ConnectionBean {

    /**
     * data : {"order_id":729,"order_status":15,"who_cancel_order":4,"type":1}
     * status : 200
     * time_usage : 0.71349096298218
     */

    private DataBean data;
    private int status;
    /**
     * Kept as a String although the sample shows a decimal number, so any arithmetic needs an
     * explicit parse by the caller.
     */
    private String time_usage;

    public DataBean getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public String getTime_usage() {
        return time_usage;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime_usage(String time_usage) {
        this.time_usage = time_usage;
    }

    /**
     * Its int fields default to 0 when never set, so a 0 read back cannot be told apart from a
     * value that was never stored.
     */
    public static class DataBean {

        /**
         * order_id : 729
         * order_status : 15
         * who_cancel_order : 4
         * type : 1
         * stroke_status:0
         */

        private int order_id;
        private int order_status;
        private int who_cancel_order;
        private int type;
        private int stroke_status; //路线状态
        /**
         * The fee is text, not a number, and stays null if never set.
         */
        private String thank_fee;
        public int getOrder_id() {
            return order_id;
        }

        public int getOrder_status() {
            return order_status;
        }

        public int getStroke_status() {
            return stroke_status;
        }

        public String getThank_fee() {
            return thank_fee;
        }

        public int getType() {
            return type;
        }

        public int getWho_cancel_order() {
            return who_cancel_order;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public void setStroke_status(int stroke_status) {
            this.stroke_status = stroke_status;
        }

        public void setThank_fee(String thank_fee) {
            this.thank_fee = thank_fee;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setWho_cancel_order(int who_cancel_order) {
            this.who_cancel_order = who_cancel_order;
        }
    }
}
