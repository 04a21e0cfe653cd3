/*
 * Holds a message list with three counters. DataBean carries count, more and total beside the
 * list. Each MessagesBean carries content, image and link strings, a read flag, a type code, a
 * user_id and an optional nested StrokeInfoBean. StrokeInfoBean is the largest holder: it has
 * origin and destination as place text, city, district, coordinates and distance, plus start and
 * latest times, seats, price and fee strings, and vehicle and user details. Field names use snake
 * case, so accessors read getCreated_at and similar, and every class only stores and returns
 * values without checks or conversion.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

import java.util.List;

public class MessagessBean extends BaseBean {

    /**
     * Null until setData is called; callers reach each message through getData().getMessages(), so
     * both steps need null checks.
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
         * count, more and total are independent ints that read 0 when unset; nothing here checks
         * that count equals the list size or that more agrees with total.
         */
        private int count;
        private int more;
        private int total;
        /**
         * Stored by reference: the list passed to setMessages is the same one returned, and it is
         * null when never set.
         */
        private List<MessagesBean> messages;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getMore() {
            return more;
        }

        public void setMore(int more) {
            this.more = more;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<MessagesBean> getMessages() {
            return messages;
        }

        public void setMessages(List<MessagesBean> messages) {
            this.messages = messages;
        }

        /**
         * One message. stroke_info is an object reference that stays null for a message that
         * carries none, so it must be checked before its fields are read.
         */
        public static class MessagesBean {

            private String content;
            /**
             * Timestamp held as a long with no unit fixed here; StrokeInfoBean has its own
             * created_at with an independent value.
             */
            private long created_at;
            private int id;
            private String imgurl;
            /**
             * Read flag kept as an int rather than a boolean, so any integer is accepted; setting
             * it changes only this object.
             */
            private int is_readed;
            private StrokeInfoBean stroke_info;
            /**
             * Raw type code passed through unchanged; unknown values are not rejected.
             */
            private int type;
            private String url;
            private int user_id;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public long getCreated_at() {
                return created_at;
            }

            public void setCreated_at(long created_at) {
                this.created_at = created_at;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public int getIs_readed() {
                return is_readed;
            }

            public void setIs_readed(int is_readed) {
                this.is_readed = is_readed;
            }

            public StrokeInfoBean getStroke_info() {
                return stroke_info;
            }

            public void setStroke_info(StrokeInfoBean stroke_info) {
                this.stroke_info = stroke_info;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            /**
             * Trip data attached to a message. Origin and destination each come as a place string,
             * city, district, latitude, longitude and an int distance; keep the two groups
             * parallel when editing either side.
             */
            public static class StrokeInfoBean {

                private String avatar;
                private String car_color;
                private int car_id;
                private String car_version;
                /**
                 * created_at, latest_time and start_time are three separate long timestamps; no
                 * method orders or compares them.
                 */
                private long created_at;
                private int credit;
                private String decade;
                private String destination;
                private String destination_city;
                private int destination_distance;
                private String destination_district;
                /**
                 * Coordinates read 0.0 when unset, which is a real point, so a missing location
                 * cannot be told apart from one at zero latitude or longitude.
                 */
                private double destination_lat;
                private double destination_lon;
                /**
                 * Gender is a raw int code with no mapping in this class.
                 */
                private int gender;
                private int id;
                /**
                 * is_order, is_pooling and is_transregional are int flags rather than booleans,
                 * and the values they take are not limited here.
                 */
                private int is_order;
                private int is_pooling;
                private int is_transregional;
                private long latest_time;
                /**
                 * mobile, nickname and avatar are held as given, with no format check.
                 */
                private String mobile;
                private String nickname;
                private String origin;
                private String origin_city;
                private int origin_distance;
                private String origin_district;
                private double origin_lat;
                private double origin_lon;
                /**
                 * price and thank_fee are strings, so any total must parse both and handle null or
                 * non-numeric text; similarity is a string as well.
                 */
                private String price;
                private String remark;
                /**
                 * Seat count as a plain int with no range check, so zero or negative values are
                 * stored as given.
                 */
                private int seat_num;
                private int service_type;
                private String similarity;
                /**
                 * sj_stroke_id is a separate int from id, and nothing here links the two.
                 */
                private int sj_stroke_id;
                private long start_time;
                private String thank_fee;
                /**
                 * This id and user_id are separate from the id and user_id of the enclosing
                 * MessagesBean; the two objects neither share nor sync them.
                 */
                private int user_id;

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getCar_color() {
                    return car_color;
                }

                public void setCar_color(String car_color) {
                    this.car_color = car_color;
                }

                public int getCar_id() {
                    return car_id;
                }

                public void setCar_id(int car_id) {
                    this.car_id = car_id;
                }

                public String getCar_version() {
                    return car_version;
                }

                public void setCar_version(String car_version) {
                    this.car_version = car_version;
                }

                public long getCreated_at() {
                    return created_at;
                }

                public void setCreated_at(long created_at) {
                    this.created_at = created_at;
                }

                public int getCredit() {
                    return credit;
                }

                public void setCredit(int credit) {
                    this.credit = credit;
                }

                public String getDecade() {
                    return decade;
                }

                public void setDecade(String decade) {
                    this.decade = decade;
                }

                public String getDestination() {
                    return destination;
                }

                public void setDestination(String destination) {
                    this.destination = destination;
                }

                public String getDestination_city() {
                    return destination_city;
                }

                public void setDestination_city(String destination_city) {
                    this.destination_city = destination_city;
                }

                public int getDestination_distance() {
                    return destination_distance;
                }

                public void setDestination_distance(int destination_distance) {
                    this.destination_distance = destination_distance;
                }

                public String getDestination_district() {
                    return destination_district;
                }

                public void setDestination_district(String destination_district) {
                    this.destination_district = destination_district;
                }

                public double getDestination_lat() {
                    return destination_lat;
                }

                public void setDestination_lat(double destination_lat) {
                    this.destination_lat = destination_lat;
                }

                public double getDestination_lon() {
                    return destination_lon;
                }

                public void setDestination_lon(double destination_lon) {
                    this.destination_lon = destination_lon;
                }

                public int getGender() {
                    return gender;
                }

                public void setGender(int gender) {
                    this.gender = gender;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getIs_order() {
                    return is_order;
                }

                public void setIs_order(int is_order) {
                    this.is_order = is_order;
                }

                public int getIs_pooling() {
                    return is_pooling;
                }

                public void setIs_pooling(int is_pooling) {
                    this.is_pooling = is_pooling;
                }

                public int getIs_transregional() {
                    return is_transregional;
                }

                public void setIs_transregional(int is_transregional) {
                    this.is_transregional = is_transregional;
                }

                public long getLatest_time() {
                    return latest_time;
                }

                public void setLatest_time(long latest_time) {
                    this.latest_time = latest_time;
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

                public String getOrigin() {
                    return origin;
                }

                public void setOrigin(String origin) {
                    this.origin = origin;
                }

                public String getOrigin_city() {
                    return origin_city;
                }

                public void setOrigin_city(String origin_city) {
                    this.origin_city = origin_city;
                }

                public int getOrigin_distance() {
                    return origin_distance;
                }

                public void setOrigin_distance(int origin_distance) {
                    this.origin_distance = origin_distance;
                }

                public String getOrigin_district() {
                    return origin_district;
                }

                public void setOrigin_district(String origin_district) {
                    this.origin_district = origin_district;
                }

                public double getOrigin_lat() {
                    return origin_lat;
                }

                public void setOrigin_lat(double origin_lat) {
                    this.origin_lat = origin_lat;
                }

                public double getOrigin_lon() {
                    return origin_lon;
                }

                public void setOrigin_lon(double origin_lon) {
                    this.origin_lon = origin_lon;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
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

                public String getSimilarity() {
                    return similarity;
                }

                public void setSimilarity(String similarity) {
                    this.similarity = similarity;
                }

                public int getSj_stroke_id() {
                    return sj_stroke_id;
                }

                public void setSj_stroke_id(int sj_stroke_id) {
                    this.sj_stroke_id = sj_stroke_id;
                }

                public long getStart_time() {
                    return start_time;
                }

                public void setStart_time(long start_time) {
                    this.start_time = start_time;
                }

                public String getThank_fee() {
                    return thank_fee;
                }

                public void setThank_fee(String thank_fee) {
                    this.thank_fee = thank_fee;
                }

                public int getUser_id() {
                    return user_id;
                }

                public void setUser_id(int user_id) {
                    this.user_id = user_id;
                }
            }
        }
    }
}
