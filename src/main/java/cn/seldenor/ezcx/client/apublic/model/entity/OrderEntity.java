/*
 * Holds one order-status response as a tree of plain mutable beans. The top object carries a
 * DataBean with three int counters and a list of OrdersBean, and each order points to a
 * LocationBean, a DestinationBean and two person records, EmployeeBean and EmployerBean. No method
 * does more than read or write one field, so nothing is checked, copied or computed. Every field
 * starts at its Java default (0 for ints, null for references) until its setter runs. Callers
 * walking the tree must null-check each level, from getData() down to getOrders() and each nested
 * bean, before dereferencing it.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

import java.util.List;

//请求订单状态的模型

public class OrderEntity extends BaseBean {
    /**
     * Payload added on top of whatever BaseBean declares. It stays null until setData is called,
     * so getData().getOrders() throws NullPointerException on an unfilled instance.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so a DataBean can be created without an enclosing OrderEntity. It holds
     * the counters count, more and total next to the order list.
     */
    public static class DataBean {
        /**
         * The counters are stored exactly as given. Nothing here ties count to orders.size(), so
         * the two can differ, for example count 10 with a list of 3 entries.
         */
        private int count;
        private int more;
        private List<OrdersBean> orders;

        public int getCount() {
            return count;
        }

        public int getMore() {
            return more;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it are seen by every
         * holder of this DataBean. It returns null until setOrders runs.
         */
        public List<OrdersBean> getOrders() {
            return orders;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Declared below its accessors. Source position has no effect on initialization, so total
         * starts at 0 like the other counters.
         */
        private int total;

        public void setCount(int count) {
            this.count = count;
        }

        public void setMore(int more) {
            this.more = more;
        }

        /**
         * Keeps the caller's list reference rather than copying it, so later changes to that list
         * show through getOrders.
         */
        public void setOrders(List<OrdersBean> orders) {
            this.orders = orders;
        }

        /**
         * One order entry. Its four nested beans are separate objects, and each may be null
         * regardless of what the scalar fields hold.
         */
        public static class OrdersBean {
            private DestinationBean destination;
            private EmployeeBean employee;
            private EmployerBean employer;
            private LocationBean location;
            /**
             * order_status, service_type, stroke_status and is_pooling hold raw int codes. This
             * class defines no constants or checks for them, so any int, including a negative one,
             * is accepted.
             */
            private int order_id;
            private int order_status;
            /**
             * price and start_time are kept as strings. Arithmetic or date comparison needs
             * parsing first, and null or malformed text has to be handled at that point.
             */
            private String price;
            private int seat_num;
            private String start_time;
            private int service_type;
            private int stroke_status;
            private int is_pooling;

            public DestinationBean getDestination() {
                return destination;
            }

            public EmployeeBean getEmployee() {
                return employee;
            }

            public EmployerBean getEmployer() {
                return employer;
            }

            public LocationBean getLocation() {
                return location;
            }

            public int getOrder_id() {
                return order_id;
            }

            public int getOrder_status() {
                return order_status;
            }

            public String getPrice() {
                return price;
            }

            public int getSeat_num() {
                return seat_num;
            }

            public String getStart_time() {
                return start_time;
            }
            public int getService_type() {
                return service_type;
            }

            public int getStroke_status() {
                return stroke_status;
            }

            public void setDestination(DestinationBean destination) {
                this.destination = destination;
            }

            public void setEmployee(EmployeeBean employee) {
                this.employee = employee;
            }

            public void setEmployer(EmployerBean employer) {
                this.employer = employer;
            }

            public void setLocation(LocationBean location) {
                this.location = location;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public void setOrder_status(int order_status) {
                this.order_status = order_status;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setSeat_num(int seat_num) {
                this.seat_num = seat_num;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public void setService_type(int service_type) {
                this.service_type = service_type;
            }

            public void setStroke_status(int stroke_status) {
                this.stroke_status = stroke_status;
            }

            public int getIs_pooling() {
                return is_pooling;
            }

            public void setIs_pooling(int is_pooling) {
                this.is_pooling = is_pooling;
            }

            /**
             * Destination point of the order, with coordinates held as strings. Numeric use needs
             * parsing that can fail on null or malformed text. It has the same five fields as
             * LocationBean but is a distinct type, so one cannot be assigned where the other is
             * declared without copying each field.
             */
            public static class DestinationBean {
                private String lon;
                private String lat;
                private String city;
                private String district;
                private String address;

                public String getLon() {
                    return lon;
                }

                public String getLat() {
                    return lat;
                }

                public String getCity() {
                    return city;
                }

                public String getDistrict() {
                    return district;
                }

                public String getAddress() {
                    return address;
                }

                public void setLon(String lon) {
                    this.lon = lon;
                }

                public void setLat(String lat) {
                    this.lat = lat;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public void setDistrict(String district) {
                    this.district = district;
                }

                public void setAddress(String address) {
                    this.address = address;
                }
            }

            /**
             * Has the same person fields as EmployerBean plus car_color, car_version and
             * license_plate. The two classes share no supertype, so code handling both has to read
             * each separately.
             */
            public static class EmployeeBean {
                private String avatar;
                private String car_color;
                private String car_version;
                /**
                 * credit and gender are raw ints with no range check, while decade is a string
                 * rather than a number.
                 */
                private int credit;
                private String decade;
                private int gender;
                private String license_plate;
                /**
                 * mobile is a string, so leading zeros or a plus sign are kept exactly as given.
                 */
                private String mobile;
                private String nickname;
                private int user_id;

                public String getAvatar() {
                    return avatar;
                }

                public String getCar_color() {
                    return car_color;
                }

                public String getCar_version() {
                    return car_version;
                }

                public int getCredit() {
                    return credit;
                }

                public String getDecade() {
                    return decade;
                }

                public int getGender() {
                    return gender;
                }

                public String getLicense_plate() {
                    return license_plate;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getNickname() {
                    return nickname;
                }

                public int getUser_id() {
                    return user_id;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setCar_color(String car_color) {
                    this.car_color = car_color;
                }

                public void setCar_version(String car_version) {
                    this.car_version = car_version;
                }

                public void setCredit(int credit) {
                    this.credit = credit;
                }

                public void setDecade(String decade) {
                    this.decade = decade;
                }

                public void setGender(int gender) {
                    this.gender = gender;
                }

                public void setLicense_plate(String license_plate) {
                    this.license_plate = license_plate;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public void setUser_id(int user_id) {
                    this.user_id = user_id;
                }
            }

            /**
             * The other person on the order. It carries the same seven person fields as
             * EmployeeBean and none of the car fields.
             */
            public static class EmployerBean {
                private String avatar;
                private int credit;
                private String decade;
                private int gender;
                private String mobile;
                private String nickname;
                private int user_id;

                public String getAvatar() {
                    return avatar;
                }

                public int getCredit() {
                    return credit;
                }

                public String getDecade() {
                    return decade;
                }

                public int getGender() {
                    return gender;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getNickname() {
                    return nickname;
                }

                public int getUser_id() {
                    return user_id;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setCredit(int credit) {
                    this.credit = credit;
                }

                public void setDecade(String decade) {
                    this.decade = decade;
                }

                public void setGender(int gender) {
                    this.gender = gender;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public void setUser_id(int user_id) {
                    this.user_id = user_id;
                }
            }

            /**
             * Second point of the order, matching DestinationBean field for field. The two can be
             * read the same way, but as separate types they are not interchangeable.
             */
            public static class LocationBean {
                private String lon;
                private String lat;
                private String city;
                private String district;
                private String address;

                public String getLon() {
                    return lon;
                }

                public String getLat() {
                    return lat;
                }

                public String getCity() {
                    return city;
                }

                public String getDistrict() {
                    return district;
                }

                public String getAddress() {
                    return address;
                }

                public void setLon(String lon) {
                    this.lon = lon;
                }

                public void setLat(String lat) {
                    this.lat = lat;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public void setDistrict(String district) {
                    this.district = district;
                }

                public void setAddress(String address) {
                    this.address = address;
                }
            }
        }
    }
}
