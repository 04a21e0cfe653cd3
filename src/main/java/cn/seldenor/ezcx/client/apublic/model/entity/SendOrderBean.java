/*
 * Carries a dispatch reply under BaseBean: a data object with an order id, a stroke id, a message
 * and an int flag for whether the parties have talked before. Accessors pass values through
 * unchanged, and data stays null when absent, so check it before reading the ids.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

public class SendOrderBean extends BaseBean {


    /**
     * order_id : 1
     * stroke_id : 1
     * msg : 派单信息
     * is_friendshake : 交谈过的
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int order_id;
        private int stroke_id;
        private String msg;
        private int is_friendshake;

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public int getStroke_id() {
            return stroke_id;
        }

        public void setStroke_id(int stroke_id) {
            this.stroke_id = stroke_id;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getIs_friendshake() {
            return is_friendshake;
        }

        public void setIs_friendshake(int is_friendshake) {
            this.is_friendshake = is_friendshake;
        }

        /**
         * Prints stroke_id before order_id and leaves out is_friendshake, so a log line such as
         * DataBean{stroke_id=1, order_id=1, msg='x'} never shows that flag.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "stroke_id=" + stroke_id +
                    ", order_id=" + order_id +
                    ", msg='" + msg + '\'' +
                    '}';
        }
    }

}
