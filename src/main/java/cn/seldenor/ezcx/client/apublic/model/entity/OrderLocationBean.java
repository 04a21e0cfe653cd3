/*
 * Response wrapper whose data holds a list of dispatch locations, each an integer id and an
 * address text.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

import java.util.List;

/**
 * 派单位置列表
 */
public class OrderLocationBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<SendOrderLocationBean> send_order_location;

        public List<SendOrderLocationBean> getSend_order_location() {
            return send_order_location;
        }

        public static class SendOrderLocationBean {
            /**
             * A missing id reads as 0, so 0 cannot be told apart from an absent id.
             */
            private int id;
            private String address;

            public int getId() {
                return id;
            }

            public String getAddress() {
                return address;
            }
        }
    }
}
