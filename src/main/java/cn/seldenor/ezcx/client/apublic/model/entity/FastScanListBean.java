/*
 * Holds a list response whose data key maps straight to an array of entries rather than an object,
 * so getData() returns the List itself. Each DataBean is one order row with user details (avatar,
 * gender, mobile, user_name), route text, a payment code, price, seat count and a receipt value,
 * reached through plain accessors. The class inherits its other response fields from BaseBean.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

import java.util.List;

public class FastScanListBean extends BaseBean{

    /**
     * gender : 2
     * order_id : 624
     * order_type : 1
     * origin : 合肥市人民政府
     * pay_status : 1
     * price : 10.0
     * receipt_time : 1533137222
     * seat_num : 3
     */
    private List<DataBean> data;

    /**
     * Returns null when never set, and hands out the stored list reference itself, so changes made
     * through it reach this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The sample fields in the class comment above describe these entries, not the outer bean.
     */
    public static class DataBean {
        private String avatar;
        private String destination;
        private int gender;
        private String mobile;
        private int order_id;
        private int order_type;
        private String origin;
        private int pay_status;
        /**
         * price is a double here, while the matching entries in FastscanBean keep price as a
         * String; the sample 10.0 reads as a number only in this class.
         */
        private double price;
        /**
         * receipt_time is a String even though its sample 1533137222 is numeric, so parse it
         * before comparing as a number.
         */
        private String receipt_time;
        private int seat_num;
        private String user_name;

        public String getAvatar() {
            return avatar;
        }

        public String getDestination() {
            return destination;
        }

        public int getGender() {
            return gender;
        }

        public String getMobile() {
            return mobile;
        }

        public int getOrder_id() {
            return order_id;
        }

        public int getOrder_type() {
            return order_type;
        }

        public String getOrigin() {
            return origin;
        }

        public int getPay_status() {
            return pay_status;
        }

        public double getPrice() {
            return price;
        }

        public String getReceipt_time() {
            return receipt_time;
        }

        public int getSeat_num() {
            return seat_num;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setReceipt_time(String receipt_time) {
            this.receipt_time = receipt_time;
        }

        public void setSeat_num(int seat_num) {
            this.seat_num = seat_num;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }
}
