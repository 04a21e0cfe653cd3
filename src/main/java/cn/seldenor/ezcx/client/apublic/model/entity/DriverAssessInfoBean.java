/*
 * Models a driver-statistics response: totals for complaints, income, orders, mileage, points and
 * time, plus two per-day series. The series are separate lists, one of float income values and one
 * of int order counts, each entry pairing a date label with a value. Nothing here ties the two
 * lists together or checks that their dates line up. All members are plain accessors, and the
 * wrapper inherits the rest of its response fields from BaseBean.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

import java.util.List;

public class DriverAssessInfoBean extends BaseBean {

    /**
     * data : {"complain_num":3,"everyday_income":[{"date":"9.18","value":0},{"date":"9.19","value":0},{"date":"9.20","value":0},{"date":"9.21","value":100},{"date":"9.22","value":0},{"date":"9.23","value":0},{"date":"9.24","value":0}],"everyday_order":[{"date":"9.18","value":0},{"date":"9.19","value":0},{"date":"9.20","value":0},{"date":"9.21","value":1},{"date":"9.22","value":0},{"date":"9.23","value":0},{"date":"9.24","value":0}],"income":100,"order_num":1,"service_mileage":114000,"service_points":5,"service_time":9407068}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * In the sample both series hold seven entries with matching date labels, and the totals agree
     * with them: income 100 equals the single 9.21 income value, and order_num 1 equals the single
     * 9.21 order count.
     */
    public static class DataBean {
        /**
         * complain_num : 3
         * everyday_income : [{"date":"9.18","value":0},{"date":"9.19","value":0},{"date":"9.20","value":0},{"date":"9.21","value":100},{"date":"9.22","value":0},{"date":"9.23","value":0},{"date":"9.24","value":0}]
         * everyday_order : [{"date":"9.18","value":0},{"date":"9.19","value":0},{"date":"9.20","value":0},{"date":"9.21","value":1},{"date":"9.22","value":0},{"date":"9.23","value":0},{"date":"9.24","value":0}]
         * income : 100.0
         * order_num : 1
         * service_mileage : 114000
         * service_points : 5
         * service_time : 9407068
         */

        private int complain_num;
        /**
         * income is a double while each daily income value is a float, so summing the daily list
         * into income widens each entry; a float keeps only about 7 significant digits.
         */
        private double income;
        private int order_num;
        private int service_mileage;
        private double service_points;
        /**
         * service_time is the only long field, so it can exceed the int limit of 2147483647 that
         * bounds service_mileage and the other int fields.
         */
        private long service_time;
        /**
         * Both lists stay null when never set rather than empty, so iterate only after a null
         * check.
         */
        private List<EverydayIncomeBean> everyday_income;
        private List<EverydayOrderBean> everyday_order;

        public int getComplain_num() {
            return complain_num;
        }

        public List<EverydayIncomeBean> getEveryday_income() {
            return everyday_income;
        }

        public List<EverydayOrderBean> getEveryday_order() {
            return everyday_order;
        }

        public double getIncome() {
            return income;
        }

        public int getOrder_num() {
            return order_num;
        }

        public int getService_mileage() {
            return service_mileage;
        }

        public double getService_points() {
            return service_points;
        }

        public long getService_time() {
            return service_time;
        }

        public void setComplain_num(int complain_num) {
            this.complain_num = complain_num;
        }

        public void setEveryday_income(List<EverydayIncomeBean> everyday_income) {
            this.everyday_income = everyday_income;
        }

        public void setEveryday_order(List<EverydayOrderBean> everyday_order) {
            this.everyday_order = everyday_order;
        }

        public void setIncome(double income) {
            this.income = income;
        }

        public void setOrder_num(int order_num) {
            this.order_num = order_num;
        }

        public void setService_mileage(int service_mileage) {
            this.service_mileage = service_mileage;
        }

        public void setService_points(double service_points) {
            this.service_points = service_points;
        }

        public void setService_time(long service_time) {
            this.service_time = service_time;
        }

        /**
         * date is free text such as 9.18, not a parsed date, so sorting entries by it as a String
         * puts 9.10 before 9.9.
         */
        public static class EverydayIncomeBean {
            /**
             * date : 9.18
             * value : 0.0
             */

            private String date;
            private float value;

            public String getDate() {
                return date;
            }

            public float getValue() {
                return value;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setValue(float value) {
                this.value = value;
            }
        }

        /**
         * Same shape as the income entry but with an int value, so daily counts stay whole
         * numbers.
         */
        public static class EverydayOrderBean {

            /**
             * date : 9.18
             * value : 0
             */

            private String date;
            private int value;

            public String getDate() {
                return date;
            }

            public int getValue() {
                return value;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }
    }
}
