/*
 * Holds one ride order as flat fields named after snake_case payload keys, plus two nested beans
 * for the driver's review and the fee breakdown. Every getter and setter reads or writes its field
 * directly, with no checks, conversion or derived values, so a value comes back exactly as it was
 * set, and unset fields read as 0, 0.0 or null. The outer class and both nested classes implement
 * Serializable and hold only primitives, Strings and each other, so Java serialization writes the
 * whole order graph at once. Status codes, flags and coordinates stay raw ints and Strings, and no
 * code here maps them to meanings.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization runtime derives one from the class shape.
 * Adding, removing or retyping a field changes it, and bytes written before such a change then
 * fail to read back with InvalidClassException.
 */
public class OrdersBean implements Serializable {

    /**
     * order_id : int 订单ID
     * start_time : String 上车时间
     * end_time : String 下车时间
     * distance : double 行驶公里数
     * transaction_price : double 打车费用
     * origin : String 上车地点
     * destination : String 下车地点
     * origin_lat : String 上车地点维度
     * origin_lon : String 上车地点经度
     * destination_lat : String 下车地点纬度
     * destination_lon : String 下车地点经度
     * service_type : int 车型
     * order_status : int 1订单中 5已完成 6支付中 7已支付
     * seat_num : 乘车人数
     */

    private int order_id;
    /**
     * Start and end times are kept as text, unlike appointment_time, which is a long, so a caller
     * must parse them before comparing or formatting them.
     */
    private String start_time;
    private String end_time;
    /**
     * distance is a double, while offer_distance below is an int estimate. Each is set on its own,
     * and neither is computed from the other or from the coordinates.
     */
    private double distance;
    /**
     * The charged price is independent of offer_price and of the PriceDetailsBean parts. Nothing
     * here sums the parts into it or checks that they agree.
     */
    private double transaction_price;
    private String origin;
    private String destination;
    /**
     * Coordinates are Strings, so a caller must parse them, for example with Double.parseDouble,
     * before any distance or map work. A null or non-numeric value makes that parse throw.
     */
    private String origin_lat;
    private String origin_lon;
    private String destination_lat;
    private String destination_lon;
    /**
     * service_type is a raw int code with no mapping here, and it reads 0 when unset.
     */
    private int service_type;

    /**
     * order_status : int 0取消订单,1车主接单,2车主排单，3车主拒单，4乘客主动取消,5服务完成,6交易中,7交易完成
     */
    private int order_status;

    /**
     * stroke_status : int 1:准备出发; 2:赶往车上-去接; 3:到达上车-去接; 4:服务开始-去达; 5:到达下车-去达; 6:服务传入-去达; 7:服务完成-去达; 8:交易传入-去达; 9:交易中-去达
     */
    private int stroke_status;

    /**
     * mobile : String 车主电话
     * nickname : String 车主昵称
     * change_mobile : String 中转电话
     * change_nickname : String 中转nickname
     * offer_price : double 预估打车金额
     * offer_distance : int 预估距离
     * offer_duration : int 预估时间
     * user_id : int 车主用户id
     */

    private String mobile;
    private String nickname;
    /**
     * The change_ pair is kept apart from mobile and nickname. Nothing keeps the two pairs in
     * step, and is_change is a separate flag that has to be set on its own.
     */
    private String change_mobile;
    private String change_nickname;
    private double offer_price;
    private int offer_distance;
    private int offer_duration;
    private int user_id;

    /**
     * 是否交谈过
     */
    private int is_friendshake;

    /**
     * avatar : String 头像地址
     */

    private String avatar;

    /**
     * Like the other is_ fields below, is_service is an int flag that reads 0 until set.
     */
    private int is_service;

    /**
     * 是否预约
     */
    private int is_appointment;

    /**
     * 是否拼车
     */
    private int is_pooling;

    /**
     * 是否更换车主
     */
    private int is_change;

    /**
     * 小号
     */
    private String axb_mobile;

    /**
     * 乘车人数
     */
    private int seat_num;

    /**
     * 感谢费
     */
    private double thank_fee;

    /**
     * 接单司机评价
     */
    private MyCommentBean my_comment;

    /**
     * 司机评级
     */
    private double comment_goodrate;

    /**
     * 司机性别
     */
    private int gender;

    /**
     * 价格详情
     */
    private PriceDetailsBean price_details;

    public String getAxb_mobile() {
        return axb_mobile;
    }

    public void setAxb_mobile(String axb_mobile) {
        this.axb_mobile = axb_mobile;
    }

    public int getIs_appointment() {
        return is_appointment;
    }

    public void setIs_appointment(int is_appointment) {
        this.is_appointment = is_appointment;
    }

    public int getIs_pooling() {
        return is_pooling;
    }

    public void setIs_pooling(int is_pooling) {
        this.is_pooling = is_pooling;
    }

    public int getIs_friendshake() {
        return is_friendshake;
    }

    public void setIs_friendshake(int is_friendshake) {
        this.is_friendshake = is_friendshake;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getIs_service() {
        return is_service;
    }

    public void setIs_service(int is_service) {
        this.is_service = is_service;
    }

    public int getStroke_status() {
        return stroke_status;
    }

    public void setStroke_status(int stroke_status) {
        this.stroke_status = stroke_status;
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

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getChange_mobile() {
        return change_mobile;
    }

    public void setChange_mobile(String change_mobile) {
        this.change_mobile = change_mobile;
    }

    public String getChange_nickname() {
        return change_nickname;
    }

    public void setChange_nickname(String change_nickname) {
        this.change_nickname = change_nickname;
    }

    public int getIs_change() {
        return is_change;
    }

    public void setIs_change(int is_change) {
        this.is_change = is_change;
    }

    /**
     * The field behind these two accessors is declared just below them. Java resolves fields by
     * name regardless of their order in the class, so moving that declaration changes nothing.
     */
    public long getAppointment_time() {
        return appointment_time;
    }

    public void setAppointment_time(long appointment_time) {
        this.appointment_time = appointment_time;
    }

    /**
     * 约车时间
     */
    private long appointment_time;

    public double getOffer_price() {
        return offer_price;
    }

    public void setOffer_price(double offer_price) {
        this.offer_price = offer_price;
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


    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getTransaction_price() {
        return transaction_price;
    }

    public void setTransaction_price(double transaction_price) {
        this.transaction_price = transaction_price;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getOrigin_lat() {
        return origin_lat;
    }

    public void setOrigin_lat(String origin_lat) {
        this.origin_lat = origin_lat;
    }

    public String getOrigin_lon() {
        return origin_lon;
    }

    public void setOrigin_lon(String origin_lon) {
        this.origin_lon = origin_lon;
    }

    public String getDestination_lat() {
        return destination_lat;
    }

    public void setDestination_lat(String destination_lat) {
        this.destination_lat = destination_lat;
    }

    public String getDestination_lon() {
        return destination_lon;
    }

    public void setDestination_lon(String destination_lon) {
        this.destination_lon = destination_lon;
    }

    public int getService_type() {
        return service_type;
    }

    public void setService_type(int service_type) {
        this.service_type = service_type;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public int getSeat_num() {
        return seat_num;
    }

    public void setSeat_num(int seat_num) {
        this.seat_num = seat_num;
    }

    /**
     * This top-level thank_fee is a separate field from PriceDetailsBean.thank_fee. Setting one
     * never updates the other, so a caller must decide which copy to read.
     */
    public double getThank_fee() {
        return thank_fee;
    }

    public void setThank_fee(double thank_fee) {
        this.thank_fee = thank_fee;
    }

    /**
     * Returns null until a review is set, so callers check for null before reading rank, content
     * or label.
     */
    public MyCommentBean getMy_comment() {
        return my_comment;
    }

    public void setMy_comment(MyCommentBean my_comment) {
        this.my_comment = my_comment;
    }

    public double getComment_goodrate() {
        return comment_goodrate;
    }

    public void setComment_goodrate(double comment_goodrate) {
        this.comment_goodrate = comment_goodrate;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * Returns null when no fee breakdown was set, so check it before reading any fee.
     */
    public PriceDetailsBean getPrice_details() {
        return price_details;
    }

    public void setPrice_details(PriceDetailsBean price_details) {
        this.price_details = price_details;
    }

    /**
     * Holds one review: rank is an int, content is free text, and label is a single String kept
     * exactly as set. Being Serializable lets it travel inside a serialized order.
     */
    public static class MyCommentBean implements Serializable {
        /**
         * rank : 5
         * content : 司机爷爷态度好团服
         * label : ["车况好","环境佳"]
         */

        private int rank;
        private String content;
        private String label;

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }

    /**
     * Fee parts are doubles that default to 0.0, and no total is computed here. With base_price
     * 10.0, toll_fee 5.0 and parking_fee 3.0, a caller gets 18.0 only by adding them itself.
     * Double sums can also show binary rounding, as 0.1 plus 0.2 gives 0.30000000000000004, so
     * format values before display.
     */
    public static class PriceDetailsBean implements Serializable {
        /**
         * toll_fee : double 过路费
         * luqiao_fee : double 桥梁费
         * parking_fee : double 停车费
         * base_price : double 起步价
         */

        private double toll_fee;
        private double luqiao_fee;
        private double parking_fee;
        private double base_price;
        private double thank_fee;

        public double getToll_fee() {
            return toll_fee;
        }

        public void setToll_fee(double toll_fee) {
            this.toll_fee = toll_fee;
        }

        public double getLuqiao_fee() {
            return luqiao_fee;
        }

        public void setLuqiao_fee(double luqiao_fee) {
            this.luqiao_fee = luqiao_fee;
        }

        public double getParking_fee() {
            return parking_fee;
        }

        public void setParking_fee(double parking_fee) {
            this.parking_fee = parking_fee;
        }

        public double getBase_price() {
            return base_price;
        }

        public void setBase_price(double base_price) {
            this.base_price = base_price;
        }

        public double getThank_fee() {
            return thank_fee;
        }

        public void setThank_fee(double thank_fee) {
            this.thank_fee = thank_fee;
        }
    }
}
