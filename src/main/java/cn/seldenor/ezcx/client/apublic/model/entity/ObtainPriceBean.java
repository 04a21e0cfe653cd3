/*
 * Holds a reply with a top-level int status and a time_usage string. Beside them is a DataBean
 * with int duration and distance, a price, and three fee components, all kept as strings. It does
 * not extend BaseBean, so it declares its own status field.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

public class ObtainPriceBean {

    private int status;
    private String time_usage;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTime_usage() {
        return time_usage;
    }

    public void setTime_usage(String time_usage) {
        this.time_usage = time_usage;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The three fees and price are separate strings; nothing here adds mileage_fee, how_fee and
     * long_fee or checks them against price, and each is null when unset.
     */
    public static class DataBean {

        /**
         * duration and distance are ints that read 0 when unset; this class fixes no units for
         * them.
         */
        private int duration;
        private String mileage_fee;
        private String how_fee;
        private String long_fee;
        private String price;
        private int distance;

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getMileage_fee() {
            return mileage_fee;
        }

        public void setMileage_fee(String mileage_fee) {
            this.mileage_fee = mileage_fee;
        }

        public String getHow_fee() {
            return how_fee;
        }

        public void setHow_fee(String how_fee) {
            this.how_fee = how_fee;
        }

        public String getLong_fee() {
            return long_fee;
        }

        public void setLong_fee(String long_fee) {
            this.long_fee = long_fee;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }
    }
}
