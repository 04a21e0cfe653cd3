/*
 * Holds one response of a paged order listing: BaseBean's status fields, then data with paging
 * counters and a list of OrdersBean records. Each record puts user, order and trip fields into one
 * flat object and nests origin and destination points plus a MyCommentBean. All classes are plain
 * getter/setter holders with no checks. Unset numbers read as 0 and unset objects and strings as
 * null, so the orders list can be null as well as empty.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

import java.util.List;

/**
 * Extends BaseBean, so status, error_desc and time_usage arrive in the same object as data.
 */
public class AppointmentBean extends BaseBean {
 
    /**
     * Null until set, so callers reading getData().getOrders() must check both levels.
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
         * total and more are ints but count is a String here, unlike CartypeBean where count is an
         * int, so a caller comparing them must convert count first.
         */
        private int total;
        private int more;
        private String count;
        /**
         * The list reference is stored and returned as is, so changes made through getOrders()
         * alter this bean's own list.
         */
        private List<OrdersBean> orders;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getMore() {
            return more;
        }

        public void setMore(int more) {
            this.more = more;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<OrdersBean> getOrders() {
            return orders;
        }

        public void setOrders(List<OrdersBean> orders) {
            this.orders = orders;
        }

        /**
         * One order entry; every id and status is an int, so an absent value cannot be told apart
         * from 0.
         */
        public static class OrdersBean {

            private int user_id;
            private String mobile;
            private String nickname;
            private String avatar;
            private int stroke_id;
            private int stroke_status;
            private int order_id;
            private int order_status;
            /**
             * is_appointment and is_change are ints rather than booleans, so a nonzero check and
             * an equality check against 1 give different results for values other than 0 and 1.
             */
            private int is_appointment;
            /**
             * seat_num and service_type are plain ints with no range check.
             */
            private int seat_num;
            private int service_type;
            /**
             * appointment_time is the only long among the ids and times here, so it can hold
             * values beyond int range; this class does not fix its unit.
             */
            private long appointment_time;
            /**
             * distance is a double while offer_distance and offer_duration are ints, so the two
             * distance fields need different handling when compared.
             */
            private double distance;
            /**
             * thank_fee is kept as a String, so any arithmetic on it needs parsing first, and that
             * parsing must handle null or non-numeric text.
             */
            private String thank_fee;
            private int offer_distance;
            private int offer_duration;
            private int is_change;
            /**
             * gender is an int code, and this class attaches no meaning to its values.
             */
            private int gender;
            private OriginBean origin;
            private DestinationBean destination;
            /**
             * comment_goodrate is also a String; its accessors sit near my_comment further down,
             * away from this declaration.
             */
            private String comment_goodrate;

            public String getAvatar() {
                return avatar;
            }

            /**
             * Accessors are not in field order, so appointment_time's getter and setter sit
             * between those for avatar.
             */
            public long getAppointment_time() {
                return appointment_time;
            }

            public void setAppointment_time(long appointment_time) {
                this.appointment_time = appointment_time;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getStroke_id() {
                return stroke_id;
            }

            public void setStroke_id(int stroke_id) {
                this.stroke_id = stroke_id;
            }

            public int getStroke_status() {
                return stroke_status;
            }

            public void setStroke_status(int stroke_status) {
                this.stroke_status = stroke_status;
            }

            public int getOrder_id() {
                return order_id;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public int getOrder_status() {
                return order_status;
            }

            public void setOrder_status(int order_status) {
                this.order_status = order_status;
            }

            public int getIs_appointment() {
                return is_appointment;
            }

            public void setIs_appointment(int is_appointment) {
                this.is_appointment = is_appointment;
            }

            public int getSeat_num() {
                return seat_num;
            }

            public void setSeat_num(int seat_num) {
                this.seat_num = seat_num;
            }

            public int getService_type() {
                return service_type;
            }

            public void setService_type(int service_type) {
                this.service_type = service_type;
            }

            public double getDistance() {
                return distance;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            public String getThank_fee() {
                return thank_fee;
            }

            public void setThank_fee(String thank_fee) {
                this.thank_fee = thank_fee;
            }

            public int getOffer_distance() {
                return offer_distance;
            }

            public void setOffer_distance(int offer_distance) {
                this.offer_distance = offer_distance;
            }

            public int getOffer_duration() {
                return offer_duration;
            }

            public void setOffer_duration(int offer_duration) {
                this.offer_duration = offer_duration;
            }

            public int getIs_change() {
                return is_change;
            }

            public void setIs_change(int is_change) {
                this.is_change = is_change;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public OriginBean getOrigin() {
                return origin;
            }

            public void setOrigin(OriginBean origin) {
                this.origin = origin;
            }

            public DestinationBean getDestination() {
                return destination;
            }

            public void setDestination(DestinationBean destination) {
                this.destination = destination;
            }

            /**
             * OriginBean and DestinationBean have the same three String fields but are separate
             * types, so one cannot be passed where the other is expected. lat and lon are text and
             * must be parsed before any numeric use.
             */
            public static class OriginBean {

                private String lat;
                private String lon;
                private String address;

                public String getLat() {
                    return lat;
                }

                public void setLat(String lat) {
                    this.lat = lat;
                }

                public String getLon() {
                    return lon;
                }

                public void setLon(String lon) {
                    this.lon = lon;
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }
            }

            public static class DestinationBean {

                private String lat;
                private String lon;
                private String address;

                public String getLat() {
                    return lat;
                }

                public void setLat(String lat) {
                    this.lat = lat;
                }

                public String getLon() {
                    return lon;
                }

                public void setLon(String lon) {
                    this.lon = lon;
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }
            }

            /**
             * my_comment is declared below its accessors; Java allows fields anywhere in the class
             * body, so this order has no effect.
             */
            public MyCommentBean getMy_comment() {
                return my_comment;
            }

            public void setMy_comment(MyCommentBean my_comment) {
                this.my_comment = my_comment;
            }

            private MyCommentBean my_comment;

            public String getChange_nickname() {
                return change_nickname;
            }

            public void setChange_nickname(String change_nickname) {
                this.change_nickname = change_nickname;
            }

            public String getChange_mobile() {
                return change_mobile;
            }

            public void setChange_mobile(String change_mobile) {
                this.change_mobile = change_mobile;
            }

            public String getComment_goodrate() {
                return comment_goodrate;
            }

            public void setComment_goodrate(String comment_goodrate) {
                this.comment_goodrate = comment_goodrate;
            }

            /**
             * Both fields are declared in one statement; each still has its own accessor pair
             * above, and both stay null until set.
             */
            private String change_nickname, change_mobile;

            /**
             * Holds content, rank and label; rank is an int, so an unset rank reads as 0.
             */
            public static class MyCommentBean {

                private String content;
                private int rank;
                private String label;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public int getRank() {
                    return rank;
                }

                public void setRank(int rank) {
                    this.rank = rank;
                }

                public String getLabel() {
                    return label;
                }

                public void setLabel(String label) {
                    this.label = label;
                }
            }
        }
    }
}
