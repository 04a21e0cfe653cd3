/*
 * Response wrapper holding a list of ads, each an image and a target URL.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 启动页广告 (content/get_extension)
 */
public class TopromoteBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<AdDataBean> ad_data;

        public List<AdDataBean> getAd_data() {
            return ad_data;
        }

        /**
         * Only the ad entry is Serializable, so a single entry can be put in an Intent or Bundle
         * while the outer wrappers cannot.
         */
        public static class AdDataBean implements Serializable {
            private String img;
            private String url;

            public String getImg() {
                return img;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
