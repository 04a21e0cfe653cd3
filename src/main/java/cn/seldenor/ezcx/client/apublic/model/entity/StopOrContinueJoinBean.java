/*
 * Response wrapper returning the carpooling switch as an int. The same field name appears in the
 * data of PassengerListBean.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

/**
 * 拼车开关
 */
public class StopOrContinueJoinBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int carpooling_switch;

        public int getCarpooling_switch() {
            return carpooling_switch;
        }
    }
}
