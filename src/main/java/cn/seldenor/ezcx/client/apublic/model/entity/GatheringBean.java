/*
 * Carries a price breakdown under data: an order status, a stroke status and a PriceDetailsBean
 * that splits the price into a base price and four fee parts. No total is stored or computed here,
 * so any sum must be built by the caller from the five parts. All members are plain accessors, and
 * the wrapper inherits its other response fields from BaseBean.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

public class GatheringBean extends BaseBean {


    /**
     * data : {"order_status":0,"price_details":{"base_price":10,"luqiao_fee":0,"parking_fee":5,"thank_fee":0,"toll_fee":0},"stroke_status":2}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * order_status : 0
         * price_details : {"base_price":10,"luqiao_fee":0,"parking_fee":5,"thank_fee":0,"toll_fee":0}
         * stroke_status : 2
         */

        private int order_status;
        /**
         * Null until set, so read it with a null check before fetching fees.
         */
        private PriceDetailsBean price_details;
        private int stroke_status;

        public int getOrder_status() {
            return order_status;
        }

        public PriceDetailsBean getPrice_details() {
            return price_details;
        }

        public int getStroke_status() {
            return stroke_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public void setPrice_details(PriceDetailsBean price_details) {
            this.price_details = price_details;
        }

        public void setStroke_status(int stroke_status) {
            this.stroke_status = stroke_status;
        }

        /**
         * With the sample values, adding the five parts gives 10 + 0 + 5 + 0 + 0 = 15.0.
         */
        public static class PriceDetailsBean {
            /**
             * base_price : 10.0
             * luqiao_fee : 0.0
             * parking_fee : 5.0
             * thank_fee : 0.0
             * toll_fee : 0.0
             */

            private double base_price;
            private double luqiao_fee;
            private double parking_fee;
            private double thank_fee;
            private double toll_fee;

            public double getBase_price() {
                return base_price;
            }

            public double getLuqiao_fee() {
                return luqiao_fee;
            }

            public double getParking_fee() {
                return parking_fee;
            }

            public double getThank_fee() {
                return thank_fee;
            }

            public double getToll_fee() {
                return toll_fee;
            }

            public void setBase_price(double base_price) {
                this.base_price = base_price;
            }

            public void setLuqiao_fee(double luqiao_fee) {
                this.luqiao_fee = luqiao_fee;
            }

            public void setParking_fee(double parking_fee) {
                this.parking_fee = parking_fee;
            }

            public void setThank_fee(double thank_fee) {
                this.thank_fee = thank_fee;
            }

            public void setToll_fee(double toll_fee) {
                this.toll_fee = toll_fee;
            }
        }
    }
}
