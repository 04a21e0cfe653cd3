/*
 * Models a fare breakdown response: the outer object wraps one DataBean whose fields hold each
 * fee, the totals and a payment code. Every amount is a String rather than a number, so callers
 * must parse it before arithmetic and must handle null or empty values themselves. Accessors store
 * and return values as given, with no checks.
 */
package cn.seldenor.ezcx.expressbus.bean;

import cn.seldenor.ezcx.client.apublic.model.entity.BaseBean;

/**
 * Adds only the data payload to BaseBean; data stays null until setData is called.
 */
public class PeiceDetailedBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Amounts are text, so summing needs parsing first: for "12.50" and "3",
         * Double.parseDouble gives 12.5 and 3.0, which sum to 15.5, while joining the strings
         * would give "12.503".
         */
        private String actual_amount;//合计
        private String coupon_value;//优惠券面值
        private String how_fee;
        private String long_fee;
        private String luqiao_fee;
        private String mileage_fee;
        private String parking_fee;

        /**
         * The only numeric field; it holds a code that is read back as stored, and an unset value
         * reads as 0.
         */
        private int pay_code;//支付方式
        private String service_charge;
        private String thank_fee;
        private String toll_fee;
        /**
         * Nothing here checks the total against the sum of the separate fees; each field is stored
         * on its own.
         */
        private String total_price;//金额


        public String getActual_amount() {
            return actual_amount;
        }

        public String getCoupon_value() {
            return coupon_value;
        }

        public String getHow_fee() {
            return how_fee;
        }

        public String getLong_fee() {
            return long_fee;
        }

        public String getLuqiao_fee() {
            return luqiao_fee;
        }

        public String getMileage_fee() {
            return mileage_fee;
        }

        public String getParking_fee() {
            return parking_fee;
        }

        public int getPay_code() {
            return pay_code;
        }

        public String getService_charge() {
            return service_charge;
        }

        public String getThank_fee() {
            return thank_fee;
        }

        public String getToll_fee() {
            return toll_fee;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setActual_amount(String actual_amount) {
            this.actual_amount = actual_amount;
        }

        public void setCoupon_value(String coupon_value) {
            this.coupon_value = coupon_value;
        }

        public void setHow_fee(String how_fee) {
            this.how_fee = how_fee;
        }

        public void setLong_fee(String long_fee) {
            this.long_fee = long_fee;
        }

        public void setLuqiao_fee(String luqiao_fee) {
            this.luqiao_fee = luqiao_fee;
        }

        public void setMileage_fee(String mileage_fee) {
            this.mileage_fee = mileage_fee;
        }

        public void setParking_fee(String parking_fee) {
            this.parking_fee = parking_fee;
        }

        public void setPay_code(int pay_code) {
            this.pay_code = pay_code;
        }

        public void setService_charge(String service_charge) {
            this.service_charge = service_charge;
        }

        public void setThank_fee(String thank_fee) {
            this.thank_fee = thank_fee;
        }

        public void setToll_fee(String toll_fee) {
            this.toll_fee = toll_fee;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }
    }
}
