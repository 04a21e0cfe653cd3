/*
 * Wraps one slideshow entry under BaseBean with an image string, a target url and an int redirect
 * flag.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

public class SlideshowBean extends BaseBean {

    /**
     * data : {"url":"666"}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * url : 666
         * is_redirect : 是否跳转
         */

        private String img;
        private String url;

        /**
         * The is_redirect field is declared after these accessors, which Java allows. It reads 0
         * when it is never set, and the sample in the comment above has only url.
         */
        public int getIs_redirect() {
            return is_redirect;
        }

        public void setIs_redirect(int is_redirect) {
            this.is_redirect = is_redirect;
        }

        private int is_redirect;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
