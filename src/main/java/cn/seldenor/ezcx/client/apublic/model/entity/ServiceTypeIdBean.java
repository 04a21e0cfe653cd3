/*
 * Response wrapper whose data holds a single service id as a string, null when the response omits
 * it.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

/**
 * 司机服务类型
 */
public class ServiceTypeIdBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String serviceID;

        public String getServiceID() {
            return serviceID;
        }
    }
}
