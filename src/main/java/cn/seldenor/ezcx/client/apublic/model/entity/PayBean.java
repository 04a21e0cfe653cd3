/*
 * Response wrapper whose data carries a single result code string, null when the response omits
 * it.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

/**
 * 提现/支付结果
 */
public class PayBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String code;

        public String getCode() {
            return code;
        }
    }
}
