/*
 * Describes a message with an outer envelope (method, type, uid, deviceno) and a ContentBean
 * holding order id, start and end values, distance, coordinates, token, type and uid. Both classes
 * implement Serializable, so the whole message can pass through Java serialization as one object
 * graph. Members are plain accessors with no checks.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

import java.io.Serializable;

/**
 * <pre>
 *     desc   : 计算费用
 * </pre>
 */
public class GetPriceBean implements Serializable{

    /**
     * order_id : 966'
     * start_time : 1534982416'
     * end_time : 1534982416'
     * distance : 3280'
     * lon : 117.20812'
     * lat : 31.80495'
     * uid : 576'
     * type : 1'
     * method : client.notice.drivinglocation'
     * uid : 719'
     */

    private ContentBean content;
    private String deviceno;
    private String method;
    private String type;
    private int uid;

    public ContentBean getContent() {
        return content;
    }

    public String getDeviceno() {
        return deviceno;
    }

    public String getMethod() {
        return method;
    }

    public String getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public void setDeviceno(String deviceno) {
        this.deviceno = deviceno;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * Neither class declares a serialVersionUID, so the JVM computes one from the class shape, and
     * adding or removing a field changes it.
     */
    public static class ContentBean implements Serializable{
        private int distance;
        /**
         * start_time and end_time are long while distance is int; the sample 3280 fits easily, but
         * a distance above 2147483647 would not.
         */
        private long end_time;
        private double lat;
        private double lon;
        private int order_id;
        private long start_time;
        /**
         * token appears only here, not in the outer envelope, and stays null unless set.
         */
        private String token;
        private int type;
        private int uid;

        public int getDistance() {
            return distance;
        }

        public long getEnd_time() {
            return end_time;
        }

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }

        public int getOrder_id() {
            return order_id;
        }

        public long getStart_time() {
            return start_time;
        }

        public String getToken() {
            return token;
        }

        public int getType() {
            return type;
        }

        public int getUid() {
            return uid;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
