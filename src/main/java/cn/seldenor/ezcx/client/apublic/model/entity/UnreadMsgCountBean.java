/*
 * Response wrapper with one unread-message count. A missing count reads as 0.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

/**
 * 未读消息数
 */
public class UnreadMsgCountBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int unread;

        public int getUnread() {
            return unread;
        }
    }
}
