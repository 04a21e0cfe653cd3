/*
 * Holds a list of shift records. Each record pairs a vehicle (carId, licensePlate) with a schedule
 * kept as separate date and time strings, and adds estimated mileage and time, a count per order
 * type, remaining seats, a state code, and a start and an end station. The outer class only wraps
 * the list beside what it inherits from BaseBean, and DataBean nests the two station types. Every
 * type here is a mutable holder: no method checks, converts or derives any value, so what a setter
 * receives is exactly what the matching getter returns.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

import java.util.List;

public class InterCityBusShift extends BaseBean{

    /**
     * Stays null until setData is called, so callers must handle both a null list and an empty one
     * before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getData and the other way round.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One shift. Unset int fields read as 0 and unset String or station fields read as null, so a
     * getter cannot tell an absent value from a real zero.
     */
    public static class DataBean {

        private int carId;
        private int estimatedMileage;
        private int estimatedTime;
        /**
         * Date and time are kept as two separate strings with no parsing here, so comparing or
         * sorting shifts needs both parsed together by the caller.
         */
        private String frequencyDate;
        private String frequencyTime;
        private int frequencyWillmigerlId;
        private String licensePlate;
        /**
         * Three separate counters, one per order type; nothing here sums them or checks them
         * against surplusSeatNum, so any seat arithmetic belongs to callers.
         */
        private int orderTypeCharteredNum;
        private int orderTypeFastNum;
        private int orderTypePoolingNum;
        /**
         * Raw integer code with no set of allowed values enforced here, so unknown codes pass
         * through unchanged.
         */
        private int state;
        private StationEndBean stationEnd;
        private StationStartBean stationStart;
        private int surplusSeatNum;
        private int vehicleShiftsId;

        public int getCarId() {
            return carId;
        }

        public int getEstimatedMileage() {
            return estimatedMileage;
        }

        public int getEstimatedTime() {
            return estimatedTime;
        }

        public String getFrequencyDate() {
            return frequencyDate;
        }

        public String getFrequencyTime() {
            return frequencyTime;
        }

        public int getFrequencyWillmigerlId() {
            return frequencyWillmigerlId;
        }

        public String getLicensePlate() {
            return licensePlate;
        }

        public int getOrderTypeCharteredNum() {
            return orderTypeCharteredNum;
        }

        public int getOrderTypeFastNum() {
            return orderTypeFastNum;
        }

        public int getOrderTypePoolingNum() {
            return orderTypePoolingNum;
        }

        public int getState() {
            return state;
        }

        public StationEndBean getStationEnd() {
            return stationEnd;
        }

        public StationStartBean getStationStart() {
            return stationStart;
        }

        public int getSurplusSeatNum() {
            return surplusSeatNum;
        }

        public int getVehicleShiftsId() {
            return vehicleShiftsId;
        }

        public void setCarId(int carId) {
            this.carId = carId;
        }

        public void setEstimatedMileage(int estimatedMileage) {
            this.estimatedMileage = estimatedMileage;
        }

        public void setEstimatedTime(int estimatedTime) {
            this.estimatedTime = estimatedTime;
        }

        public void setFrequencyDate(String frequencyDate) {
            this.frequencyDate = frequencyDate;
        }

        public void setFrequencyTime(String frequencyTime) {
            this.frequencyTime = frequencyTime;
        }

        public void setFrequencyWillmigerlId(int frequencyWillmigerlId) {
            this.frequencyWillmigerlId = frequencyWillmigerlId;
        }

        public void setLicensePlate(String licensePlate) {
            this.licensePlate = licensePlate;
        }

        public void setOrderTypeCharteredNum(int orderTypeCharteredNum) {
            this.orderTypeCharteredNum = orderTypeCharteredNum;
        }

        public void setOrderTypeFastNum(int orderTypeFastNum) {
            this.orderTypeFastNum = orderTypeFastNum;
        }

        public void setOrderTypePoolingNum(int orderTypePoolingNum) {
            this.orderTypePoolingNum = orderTypePoolingNum;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setStationEnd(StationEndBean stationEnd) {
            this.stationEnd = stationEnd;
        }

        public void setStationStart(StationStartBean stationStart) {
            this.stationStart = stationStart;
        }

        public void setSurplusSeatNum(int surplusSeatNum) {
            this.surplusSeatNum = surplusSeatNum;
        }

        public void setVehicleShiftsId(int vehicleShiftsId) {
            this.vehicleShiftsId = vehicleShiftsId;
        }

        /**
         * Matches StationStartBean field for field but is a distinct type, so an end station
         * cannot be passed where a start station is expected without copying each field.
         */
        public static class StationEndBean {

            private String cityName;
            private String district;
            /**
             * Plain int id that reads 0 when never set.
             */
            private int stationId;
            private String stationName;
            private String stationNameEn;

            public String getCityName() {
                return cityName;
            }

            public String getDistrict() {
                return district;
            }

            public int getStationId() {
                return stationId;
            }

            public String getStationName() {
                return stationName;
            }

            public String getStationNameEn() {
                return stationNameEn;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public void setStationId(int stationId) {
                this.stationId = stationId;
            }

            public void setStationName(String stationName) {
                this.stationName = stationName;
            }

            public void setStationNameEn(String stationNameEn) {
                this.stationNameEn = stationNameEn;
            }
        }

        /**
         * Mirror of StationEndBean; a change to one station layout must be made in both classes to
         * keep them matching.
         */
        public static class StationStartBean {

            private String cityName;
            private String district;
            private int stationId;
            private String stationName;
            private String stationNameEn;

            public String getCityName() {
                return cityName;
            }

            public String getDistrict() {
                return district;
            }

            public int getStationId() {
                return stationId;
            }

            public String getStationName() {
                return stationName;
            }

            public String getStationNameEn() {
                return stationNameEn;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public void setStationId(int stationId) {
                this.stationId = stationId;
            }

            public void setStationName(String stationName) {
                this.stationName = stationName;
            }

            public void setStationNameEn(String stationNameEn) {
                this.stationNameEn = stationNameEn;
            }
        }
    }
}
