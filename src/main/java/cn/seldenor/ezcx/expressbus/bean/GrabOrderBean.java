/*
 * Extends BaseBean with a data object whose only value is the int stroke_id, exposed through
 * getters with no setters.
 */
package cn.seldenor.ezcx.expressbus.bean;

import cn.seldenor.ezcx.client.apublic.model.entity.BaseBean;

/**
 * 抢单结果
 */
public class GrabOrderBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int stroke_id;

        public int getStroke_id() {
            return stroke_id;
        }
    }
}
