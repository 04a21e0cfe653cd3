/*
 * Describes a paged list of cars: DataBean carries count, more, total and a list of CarsBean
 * entries, while the rest of the response comes from BaseBean. Each CarsBean groups one car's id,
 * colour, model text, plate and several int codes, all reached through plain accessors with no
 * checks. The paging numbers are stored as given and are not computed from the list.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

import java.util.List;

public class ExpressMycarBean extends BaseBean {


    /**
     * data : {"cars":[{"car_color":"黑色","car_id":22,"car_version":"奥来德-赛欧","driver":1,"service_type":1,"state":0,"type":1}],"count":1,"more":0,"total":1}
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
         * cars : [{"car_color":"黑色","car_id":22,"car_version":"奥来德-赛欧","driver":1,"service_type":1,"state":0,"type":1}]
         * count : 1
         * more : 0
         * total : 1
         */

        private int count;
        /**
         * more is an int rather than a boolean; in the sample it is 0 beside total 1 and count 1.
         */
        private int more;
        private int total;
        /**
         * Null until set; a caller looking up a car by car_id has to scan it, since nothing here
         * indexes the list.
         */
        private List<CarsBean> cars;

        public List<CarsBean> getCars() {
            return cars;
        }

        public int getCount() {
            return count;
        }

        public int getMore() {
            return more;
        }

        public int getTotal() {
            return total;
        }

        public void setCars(List<CarsBean> cars) {
            this.cars = cars;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setMore(int more) {
            this.more = more;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * license_plate is the one field missing from the sample, so it stays null when the
         * payload leaves it out.
         */
        public static class CarsBean {
            /**
             * car_color : 黑色
             * car_id : 22
             * car_version : 奥来德-赛欧
             * driver : 1
             * service_type : 1
             * state : 0
             * type : 1
             */

            private String car_color;
            /**
             * car_id is an int, so ids above 2147483647 would not fit.
             */
            private int car_id;
            private String car_version;
            /**
             * driver, service_type, state and type are bare int codes with no constants here; in
             * the sample they are 1, 1, 0 and 1, and an unset field also reads as 0, so a state of
             * 0 cannot be told apart from a state never set.
             */
            private int driver;
            private String license_plate;
            private int service_type;
            private int state;
            private int type;

            public String getCar_color() {
                return car_color;
            }

            public int getCar_id() {
                return car_id;
            }

            public String getCar_version() {
                return car_version;
            }

            public int getDriver() {
                return driver;
            }

            public String getLicense_plate() {
                return license_plate;
            }

            public int getService_type() {
                return service_type;
            }

            public int getState() {
                return state;
            }

            public int getType() {
                return type;
            }

            public void setCar_color(String car_color) {
                this.car_color = car_color;
            }

            public void setCar_id(int car_id) {
                this.car_id = car_id;
            }

            public void setCar_version(String car_version) {
                this.car_version = car_version;
            }

            public void setDriver(int driver) {
                this.driver = driver;
            }

            public void setLicense_plate(String license_plate) {
                this.license_plate = license_plate;
            }

            public void setService_type(int service_type) {
                this.service_type = service_type;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
