/*
 * Models a paged list response: the outer object carries one DataBean, which holds counts and a
 * list of OrdersBean rows, each of which may carry one MyCommentBean. Every class is a plain
 * holder of private fields whose public getters and setters store and return values as given, with
 * no checks. Unset object fields read as null and unset numbers as 0, so a caller cannot tell a
 * missing int or double from a real zero. Field names stay in snake_case and the accessors mirror
 * them, as in getOrder_id.
 */
package cn.seldenor.ezcx.expressbus.bean;

import cn.seldenor.ezcx.client.apublic.model.entity.BaseBean;

import java.util.List;

/**
 * Adds only the data payload to BaseBean; data stays null until setData is called.
 */
public class ExpressbusListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Paging block: count, more and total are plain ints read back as stored, and nothing here
     * relates them, so count is not checked against the size of orders.
     */
    public static class DataBean {

        private int count;
        /**
         * more is an int, not a boolean; any meaning of its values is left to callers.
         */
        private int more;
        private int total;
        /**
         * Null until setOrders is called; getOrders returns this same list reference, so changes
         * made through it show in the bean.
         */
        private List<OrdersBean> orders;

        public int getCount() {
            return count;
        }

        public int getMore() {
            return more;
        }

        public int getTotal() {
            return total;
        }

        public List<OrdersBean> getOrders() {
            return orders;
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

        public void setOrders(List<OrdersBean> orders) {
            this.orders = orders;
        }

        /**
         * One order row. The is_appointment, is_pooling and is_service flags are ints rather than
         * booleans, and the gender, status and type fields are int codes that this class does not
         * interpret.
         */
        public static class OrdersBean {

            private int gender;
            private int is_appointment;
            private int is_pooling;
            private int is_service;
            /**
             * order_id and user_id are ints, so ids above 2147483647 cannot be held.
             */
            private int order_id;
            private int order_status;
            private int seat_num;
            private int service_type;
            private int stroke_status;
            private int thank_fee;
            private int user_id;
            /**
             * Stays null unless setMy_comment is called, so read it with a null check.
             */
            private MyCommentBean my_comment;
            /**
             * The time is kept as raw text; nothing in this class parses it or checks its format.
             */
            private String appointment_time;
            private String avatar;
            private String destination;
            /**
             * Coordinates are held as strings, so callers must parse them before any arithmetic;
             * for example Double.parseDouble on "30.5" gives 30.5.
             */
            private String destination_lat;
            private String destination_lon;
            /**
             * mobile and nickname are stored as given, with no format checks; null and empty
             * strings are both possible.
             */
            private String mobile;
            private String nickname;
            private String origin;
            private String origin_lat;
            private String origin_lon;
            /**
             * Typed as Object, so whatever is stored comes back unchanged and callers must check
             * its runtime type before casting.
             */
            private Object price_details;
            /**
             * Money, distance and rating values are doubles; adding 0.1 and 0.2 gives
             * 0.30000000000000004, so round before display or comparison.
             */
            private double comment_goodrate;
            private double distance;
            private double offer_distance;
            private double offer_price;
            private double transaction_price;
            private int offer_duration;

            public String getAppointment_time() {
                return appointment_time;
            }

            public String getAvatar() {
                return avatar;
            }

            public double getComment_goodrate() {
                return comment_goodrate;
            }

            public String getDestination() {
                return destination;
            }

            public String getDestination_lat() {
                return destination_lat;
            }

            public String getDestination_lon() {
                return destination_lon;
            }

            public double getDistance() {
                return distance;
            }

            public int getGender() {
                return gender;
            }

            public int getIs_appointment() {
                return is_appointment;
            }

            public int getIs_pooling() {
                return is_pooling;
            }

            public int getIs_service() {
                return is_service;
            }

            public String getMobile() {
                return mobile;
            }

            public MyCommentBean getMy_comment() {
                return my_comment;
            }

            public String getNickname() {
                return nickname;
            }

            public double getOffer_distance() {
                return offer_distance;
            }

            public int getOffer_duration() {
                return offer_duration;
            }

            public double getOffer_price() {
                return offer_price;
            }

            public int getOrder_id() {
                return order_id;
            }

            public int getOrder_status() {
                return order_status;
            }

            public String getOrigin() {
                return origin;
            }

            public String getOrigin_lat() {
                return origin_lat;
            }

            public String getOrigin_lon() {
                return origin_lon;
            }

            public Object getPrice_details() {
                return price_details;
            }

            public int getSeat_num() {
                return seat_num;
            }

            public int getService_type() {
                return service_type;
            }

            public int getStroke_status() {
                return stroke_status;
            }

            public int getThank_fee() {
                return thank_fee;
            }

            public double getTransaction_price() {
                return transaction_price;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setAppointment_time(String appointment_time) {
                this.appointment_time = appointment_time;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setComment_goodrate(double comment_goodrate) {
                this.comment_goodrate = comment_goodrate;
            }

            public void setDestination(String destination) {
                this.destination = destination;
            }

            public void setDestination_lat(String destination_lat) {
                this.destination_lat = destination_lat;
            }

            public void setDestination_lon(String destination_lon) {
                this.destination_lon = destination_lon;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setIs_appointment(int is_appointment) {
                this.is_appointment = is_appointment;
            }

            public void setIs_pooling(int is_pooling) {
                this.is_pooling = is_pooling;
            }

            public void setIs_service(int is_service) {
                this.is_service = is_service;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setMy_comment(MyCommentBean my_comment) {
                this.my_comment = my_comment;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setOffer_distance(double offer_distance) {
                this.offer_distance = offer_distance;
            }

            public void setOffer_duration(int offer_duration) {
                this.offer_duration = offer_duration;
            }

            public void setOffer_price(double offer_price) {
                this.offer_price = offer_price;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public void setOrder_status(int order_status) {
                this.order_status = order_status;
            }

            public void setOrigin(String origin) {
                this.origin = origin;
            }

            public void setOrigin_lat(String origin_lat) {
                this.origin_lat = origin_lat;
            }

            public void setOrigin_lon(String origin_lon) {
                this.origin_lon = origin_lon;
            }

            /**
             * Stores any object, including null, without conversion.
             */
            public void setPrice_details(Object price_details) {
                this.price_details = price_details;
            }

            public void setSeat_num(int seat_num) {
                this.seat_num = seat_num;
            }

            public void setService_type(int service_type) {
                this.service_type = service_type;
            }

            public void setStroke_status(int stroke_status) {
                this.stroke_status = stroke_status;
            }

            public void setThank_fee(int thank_fee) {
                this.thank_fee = thank_fee;
            }

            public void setTransaction_price(double transaction_price) {
                this.transaction_price = transaction_price;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            /**
             * Comment attached to an order: free text, a label string and an int rank. No range is
             * enforced on rank, so any int can be stored, and 0 is also what an unset rank reads
             * as.
             */
            public static class MyCommentBean {
                private String content;
                private String label;
                private int rank;

                public String getContent() {
                    return content;
                }

                public String getLabel() {
                    return label;
                }

                public int getRank() {
                    return rank;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setLabel(String label) {
                    this.label = label;
                }

                public void setRank(int rank) {
                    this.rank = rank;
                }
            }

        }
    }
}
