/*
 * Holds a response with three String error fields and a nested DataBean carrying a distance and a
 * point made of two doubles. The class does not extend BaseBean, so all three error fields are
 * declared here. Plain accessors only; no field is checked or converted.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

public class GaodeBean {

    /**
     * errcode : 0
     * errdetail :
     * errmsg : OK
     * data : {"points":{"x":117.195203,"y":31.848598},"distance":"576"}
     */

    private String errcode;
    private String errdetail;
    private String errmsg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public String getErrcode() {
        return errcode;
    }

    public String getErrdetail() {
        return errdetail;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public void setErrdetail(String errdetail) {
        this.errdetail = errdetail;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public static class DataBean {
        /**
         * points : {"x":117.195203,"y":31.848598}
         * distance : 576
         */

        private pointBean points;
        /**
         * distance is a String such as 576, so it needs parsing before any arithmetic.
         */
        private String distance;

        public String getDistance() {
            return distance;
        }

        public pointBean getPoints() {
            return points;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setPoints(pointBean points) {
            this.points = points;
        }

        /**
         * The nested type name starts with a lowercase letter and must be referred to exactly as
         * pointBean; x and y are stored as doubles with no range check.
         */
        public static class pointBean {
            /**
             * x : 117.195203
             * y : 31.848598
             */

            private double x;
            private double y;

            public double getX() {
                return x;
            }

            public double getY() {
                return y;
            }

            public void setX(double x) {
                this.x = x;
            }

            public void setY(double y) {
                this.y = y;
            }
        }
    }
}
