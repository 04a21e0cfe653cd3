/*
 * Response model adding a nested data object with one integer, certify_id, read through
 * getData().getCertify_id().
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

/**
 * 认证提交结果
 */
public class AuthBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int certify_id;

        public int getCertify_id() {
            return certify_id;
        }
    }
}
