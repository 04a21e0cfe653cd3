/*
 * Response wrapper whose data holds the trip's orders and an integer carpooling switch.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

import java.util.List;

/**
 * 行程乘客列表 (express/strokedetails)
 */
public class PassengerListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<OrdersBean> orders;
        /**
         * Plain int, so a missing switch reads as 0.
         */
        private int carpooling_switch;

        public List<OrdersBean> getOrders() {
            return orders;
        }

        public int getCarpooling_switch() {
            return carpooling_switch;
        }
    }
}
