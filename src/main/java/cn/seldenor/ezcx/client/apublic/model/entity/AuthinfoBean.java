/*
 * Response model adding a nested data object with a single authInfo string, read through
 * getData().getAuthInfo().
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

/**
 * 支付宝授权信息
 */
public class AuthinfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String authInfo;

        public String getAuthInfo() {
            return authInfo;
        }
    }
}
