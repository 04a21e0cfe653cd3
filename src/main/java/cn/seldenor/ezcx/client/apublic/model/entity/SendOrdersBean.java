/*
 * Models an outgoing message made of a method name and a ContentBean body, following the sample in
 * the field comment, where method is sendorders. Unlike most beans in this package, it does not
 * extend BaseBean. The content carries a user id, a coordinate pair as Strings, two long time
 * values, an int type and a token. Each setter stores its argument as is, and an unset content
 * reads null.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

public class SendOrdersBean {

    /**
     * content : {"uid":1,"lon":"39.909","lat":"116.3687","start_time":1501736442,"end_time":1501890602,"type":2,"token":"xxxxxx"}
     * method : sendorders
     */

    private ContentBean content;
    private String method;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public static class ContentBean {
        /**
         * uid : 1
         * lon : 39.909
         * lat : 116.3687
         * start_time : 1501736442
         * end_time : 1501890602
         * type : 2
         * token : xxxxxx
         */

        private int uid;
        /**
         * Coordinates stay Strings, so their text is kept exactly as set; nothing here parses them
         * or checks their range.
         */
        private String lon;
        private String lat;
        /**
         * start_time and end_time are longs and are stored and returned unchanged. Nothing checks
         * that end_time comes after start_time.
         */
        private long start_time;
        private long end_time;
        private int type;
        private String token;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
