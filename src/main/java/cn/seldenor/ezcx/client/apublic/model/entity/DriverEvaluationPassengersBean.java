/*
 * Response wrapper for a driver's passenger-rating statistics: an average rating, an order count
 * and two day-by-day series, each a list of date/value points.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

import java.util.List;

/**
 * 司机评价乘客统计
 */
public class DriverEvaluationPassengersBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Boxed Double, so it stays null when absent, unlike order_num, which falls back to 0.
         */
        private Double avg_rank;
        private int order_num;
        private List<EverydayBean> everyday_order;
        private List<EverydayBean> everyday_rank;

        public Double getAvg_rank() {
            return avg_rank;
        }

        public int getOrder_num() {
            return order_num;
        }

        public List<EverydayBean> getEveryday_order() {
            return everyday_order;
        }

        public List<EverydayBean> getEveryday_rank() {
            return everyday_rank;
        }

        public static class EverydayBean {
            /**
             * The date is kept as text, and one float point type serves both the order series and
             * the rating series.
             */
            private String date;
            private float value;

            public String getDate() {
                return date;
            }

            public float getValue() {
                return value;
            }
        }
    }
}
