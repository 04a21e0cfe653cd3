/*
 * Response wrapper for app update info: version text, download URL, description and two integer
 * flags.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

/**
 * 版本更新信息
 */
public class UpdateInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String version;
        private String url;
        private String description;
        /**
         * is_required and download_type are ints whose meaning is not enforced here. A missing
         * value reads as 0.
         */
        private int is_required;
        private int download_type;

        public String getVersion() {
            return version;
        }

        public String getUrl() {
            return url;
        }

        public String getDescription() {
            return description;
        }

        public int getIs_required() {
            return is_required;
        }

        public int getDownload_type() {
            return download_type;
        }
    }
}
