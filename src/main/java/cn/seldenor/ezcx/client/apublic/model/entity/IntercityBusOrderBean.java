/*
 * Carries order details for one shift. DataBean holds a count of seats for getting on and another
 * for getting off, plus one ListInfoBean per order with passenger contact, stations by id and by
 * name, seat data, a price and several status codes. The outer class wraps a single DataBean
 * beside what it inherits from BaseBean. Each class implements Serializable so that the nested
 * object graph can be written by Java serialization, and no method checks or derives values.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 班车的订单详情
 */

public class IntercityBusOrderBean extends BaseBean implements Serializable {

    /**
     * Null until setData runs; Java serialization writes this nested object, which is why DataBean
     * is Serializable too.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * None of these classes declares a serialVersionUID, so Java computes one from each class's
     * shape; adding, removing or retyping a field makes copies serialized earlier fail to read
     * back.
     */
    public static class DataBean implements Serializable {

        /**
         * The field name itself begins with get, which is why its accessors read getGetOffSeatNum
         * and setGetOffSeatNum.
         */
        private int getOffSeatNum;
        private int getOnSeatNum;
        /**
         * Java serialization can write this only if the list implementation handed to the setter
         * is itself serializable, along with each ListInfoBean in it; a null list is written as
         * null.
         */
        private List<ListInfoBean> listInfo;

        public int getGetOffSeatNum() {
            return getOffSeatNum;
        }

        public int getGetOnSeatNum() {
            return getOnSeatNum;
        }

        public List<ListInfoBean> getListInfo() {
            return listInfo;
        }

        public void setGetOffSeatNum(int getOffSeatNum) {
            this.getOffSeatNum = getOffSeatNum;
        }

        public void setGetOnSeatNum(int getOnSeatNum) {
            this.getOnSeatNum = getOnSeatNum;
        }

        public void setListInfo(List<ListInfoBean> listInfo) {
            this.listInfo = listInfo;
        }

        /**
         * One order. Ids and status codes are raw ints that read 0 when unset, and nothing here
         * checks that the station ids agree with the station name strings beside them.
         */
        public static class ListInfoBean implements Serializable {

            private int employer;
            private int endStationId;
            private int isVerify;
            private String nickName;
            /**
             * Seat occupancy is kept as text while seatNum is an int; the two are stored
             * independently and never checked against each other.
             */
            private String occupySeat;
            private int orderId;
            private int orderStatus;
            private int orderType;
            /**
             * Price is a string, so callers must parse it before any arithmetic and handle null
             * when it was never set.
             */
            private String price;
            private int seatNum;
            private int serviceStatus;
            private int startStationId;
            private String stationEndName;
            private String stationStartName;
            private String userMobile;

            public int getEmployer() {
                return employer;
            }

            public int getEndStationId() {
                return endStationId;
            }

            public int getIsVerify() {
                return isVerify;
            }

            public String getNickName() {
                return nickName;
            }

            public String getOccupySeat() {
                return occupySeat;
            }

            public int getOrderId() {
                return orderId;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public int getOrderType() {
                return orderType;
            }

            public String getPrice() {
                return price;
            }

            public int getSeatNum() {
                return seatNum;
            }

            public int getServiceStatus() {
                return serviceStatus;
            }

            public int getStartStationId() {
                return startStationId;
            }

            public String getStationEndName() {
                return stationEndName;
            }

            public String getStationStartName() {
                return stationStartName;
            }

            public String getUserMobile() {
                return userMobile;
            }

            public void setEmployer(int employer) {
                this.employer = employer;
            }

            public void setEndStationId(int endStationId) {
                this.endStationId = endStationId;
            }

            public void setIsVerify(int isVerify) {
                this.isVerify = isVerify;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setOccupySeat(String occupySeat) {
                this.occupySeat = occupySeat;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public void setOrderType(int orderType) {
                this.orderType = orderType;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setSeatNum(int seatNum) {
                this.seatNum = seatNum;
            }

            public void setServiceStatus(int serviceStatus) {
                this.serviceStatus = serviceStatus;
            }

            public void setStartStationId(int startStationId) {
                this.startStationId = startStationId;
            }

            public void setStationEndName(String stationEndName) {
                this.stationEndName = stationEndName;
            }

            public void setStationStartName(String stationStartName) {
                this.stationStartName = stationStartName;
            }

            public void setUserMobile(String userMobile) {
                this.userMobile = userMobile;
            }
        }
    }
}
