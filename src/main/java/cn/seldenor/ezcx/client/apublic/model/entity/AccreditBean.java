/*
 * Response model adding a nested data object whose only field, name, is read through
 * getData().getName().
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

/**
 * 第三方账号绑定结果
 */
public class AccreditBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
