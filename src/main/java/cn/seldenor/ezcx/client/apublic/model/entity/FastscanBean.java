/*
 * Models a response with two parts under data: one StrokeDataBean with origin, destination, price
 * and stroke_id, and a list of UserDataBean entries, each one user row with its own route text,
 * payment code, price, seat count and contact fields. The two parts are independent; nothing here
 * links a user entry to the stroke, so any matching happens in the caller. Every member is a plain
 * accessor, and the remaining response fields come from BaseBean.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

import java.util.List;

public class FastscanBean extends BaseBean{

    /**
     * stroke_data : {"origin":"合肥市人民政府","price":"4.00","stroke_id":434}
     * user_data : [{"gender":1,"origin":"合肥市人民政府","pay_status":0,"price":"4.00","receipt_time":"1533350220","seat_num":2}]
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The sample keys in the class comment above belong to this nested object, not to the outer
     * bean.
     */
    public static class DataBean {
        private StrokeDataBean stroke_data;
        /**
         * Null until set, so check it before iterating.
         */
        private List<UserDataBean> user_data;

        public StrokeDataBean getStroke_data() {
            return stroke_data;
        }

        public List<UserDataBean> getUser_data() {
            return user_data;
        }

        public void setStroke_data(StrokeDataBean stroke_data) {
            this.stroke_data = stroke_data;
        }

        public void setUser_data(List<UserDataBean> user_data) {
            this.user_data = user_data;
        }

        /**
         * price is a String, so a sample value of 4.00 keeps its two decimal places as text;
         * summing prices needs a parse first, since "4.00" + "4.00" with the String operator gives
         * "4.004.00" rather than 8.0.
         */
        public static class StrokeDataBean {
            private String destination;
            private String origin;
            private String price;
            /**
             * stroke_id is an int and is the only id in this response, since UserDataBean carries
             * no order or stroke id of its own.
             */
            private int stroke_id;

            public String getDestination() {
                return destination;
            }

            public String getOrigin() {
                return origin;
            }

            public String getPrice() {
                return price;
            }

            public int getStroke_id() {
                return stroke_id;
            }

            public void setDestination(String destination) {
                this.destination = destination;
            }

            public void setOrigin(String origin) {
                this.origin = origin;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setStroke_id(int stroke_id) {
                this.stroke_id = stroke_id;
            }
        }

        /**
         * Unlike the FastScanListBean entry, this one has no order_id or order_type and stores
         * price as a String, so the two row types are not interchangeable.
         */
        public static class UserDataBean {
            /**
             * gender : 1
             * origin : 合肥市人民政府
             * pay_status : 0
             * price : 4.00
             * receipt_time : 1533350220
             * seat_num : 2
             */

            private String avatar;
            private String destination;
            private int gender;
            private String mobile;
            private String origin;
            private int pay_status;
            private String price;
            private String receipt_time;
            /**
             * seat_num is an int, 2 in the sample; gender and pay_status are also bare int codes,
             * so an unset value reads as 0, the same as the sample pay_status of 0.
             */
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

            public String getOrigin() {
                return origin;
            }

            public int getPay_status() {
                return pay_status;
            }

            public String getPrice() {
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

            public void setOrigin(String origin) {
                this.origin = origin;
            }

            public void setPay_status(int pay_status) {
                this.pay_status = pay_status;
            }

            public void setPrice(String price) {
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
}
