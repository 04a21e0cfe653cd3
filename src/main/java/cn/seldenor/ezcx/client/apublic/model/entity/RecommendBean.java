/*
 * Response wrapper holding share content: a title, body text and URL, each a read-only string that
 * is null when the response omits it.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

/**
 * 推荐分享内容
 */
public class RecommendBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String share_title;
        private String share_content;
        private String share_url;

        public String getShare_title() {
            return share_title;
        }

        public String getShare_content() {
            return share_content;
        }

        public String getShare_url() {
            return share_url;
        }
    }
}
