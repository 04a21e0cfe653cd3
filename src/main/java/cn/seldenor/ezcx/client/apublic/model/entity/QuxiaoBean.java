/*
 * Response wrapper for a cancellation result: an integer responsibility flag and the damages
 * amount.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

/**
 * 取消订单结果
 */
public class QuxiaoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int is_responsible;
        /**
         * The amount is text, so parse it before doing any arithmetic.
         */
        private String liquidated_damages;

        public int getIs_responsible() {
            return is_responsible;
        }

        public String getLiquidated_damages() {
            return liquidated_damages;
        }
    }
}
