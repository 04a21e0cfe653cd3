/*
 * Holds a user record in three layers. The outer class extends BaseBean and carries a DataBean,
 * which pairs the strings token and user_sig with one UserBean. UserBean holds most of the
 * content: a flat set of profile, account, rating and certification fields, plus nested holders
 * for car details, car status, today's order count, order mode and two certification states. Each
 * class declared here implements Serializable, which default Java serialization needs of every
 * object it reaches through non-transient fields. No method validates or derives anything: each
 * getter returns one field and each setter overwrites one, and fields read 0 or null until set.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the runtime computes one from
 * each class's shape; adding, removing or retyping a field changes it, and copies serialized
 * before the change then fail to load with InvalidClassException.
 */
public class UserEntry extends BaseBean implements Serializable {

    /**
     * Null until setData is called; getData().getUser() and longer chains need a null check at
     * each step.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Reachable from UserEntry through data, so default serialization of a UserEntry would throw
     * NotSerializableException here if this class did not implement Serializable.
     */
    public static class DataBean implements Serializable {

        /**
         * token and user_sig are plain strings and are not marked transient, so default
         * serialization writes them out with the rest of the object.
         */
        private String token;
        private UserBean user;
        private String user_sig;


        public String getToken() {
            return token;
        }

        public UserBean getUser() {
            return user;
        }

        public String getUser_sig() {
            return user_sig;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public void setUser_sig(String user_sig) {
            this.user_sig = user_sig;
        }

        /**
         * Fields of UserBean are declared in several groups between its methods and nested
         * classes; Java resolves them regardless of position, so the full field set is spread
         * through the class body.
         */
        public static class UserBean implements Serializable{

            /**
             * Read and written through getAli_name and setAli_name, not through accessors named
             * after the field, so a JavaBeans introspector reports the property as ali_name while
             * reflection on fields sees ali_nickname.
             */
            private String ali_nickname;
            /**
             * age is an int kept separately from decade; nothing here derives one from the other.
             */
            private int age;
            private String ali_userid;
            private int autonym;
            private String avatar;
            private String real_name;
            /**
             * Same naming split as ali_nickname: the accessors are getWx_name and setWx_name.
             */
            private String wx_nickname;
            private String nickname;
            /**
             * created_at is an int, limited to 2147483647, while OrderModeBean keeps its times as
             * longs.
             */
            private int created_at;
            /**
             * Text, not a number; getBalance and setBalance sit much further down, near the
             * wx_openid field.
             */
            private String balance;
            private int gender;
            /**
             * Null unless set; getCar_info().getLicense_plate() throws NullPointerException when
             * no car details were filled.
             */
            private CarInfoBean car_info;
            private String signature;

            /**
             * Certification holder kept in tailored_taxi_certify_state; its taxi_owner_certify is
             * a separate field from the one with the same name in TaxiCertifyState, so setting one
             * leaves the other unchanged.
             */
            public static class SpecialCertifyState implements Serializable{
                private int taxi_owner_certify;
                private int certify_id;
                private int certify_one;
                private int certify_two;

                public int getTaxi_owner_certify() {
                    return taxi_owner_certify;
                }

                public int getCertify_id() {
                    return certify_id;
                }

                public int getCertify_one() {
                    return certify_one;
                }

                public int getCertify_two() {
                    return certify_two;
                }

                public void setTaxi_owner_certify(int taxi_owner_certify) {
                    this.taxi_owner_certify = taxi_owner_certify;
                }

                public void setCertify_id(int certify_id) {
                    this.certify_id = certify_id;
                }

                public void setCertify_one(int certify_one) {
                    this.certify_one = certify_one;
                }

                public void setCertify_two(int certify_two) {
                    this.certify_two = certify_two;
                }
            }

            /**
             * Kept in today_order_num; order_num and turnover_ratio are stored side by side, and
             * nothing here computes one from the other.
             */
            public static class TodayOrderNumBean implements Serializable{
                private int order_num;
                /**
                 * A double cannot hold most decimal fractions exactly (0.1, for example), so
                 * compare with a tolerance and round when formatting for display.
                 */
                private double turnover_ratio;

                public int getOrder_num() {
                    return order_num;
                }

                public double getTurnover_ratio() {
                    return turnover_ratio;
                }

                public void setOrder_num(int order_num) {
                    this.order_num = order_num;
                }

                public void setTurnover_ratio(double turnover_ratio) {
                    this.turnover_ratio = turnover_ratio;
                }
            }

            /**
             * credit and grade are ints; nothing here bounds them to a range.
             */
            private int credit;
            /**
             * Express certification is kept as four flat ints on UserBean, while taxi and tailored
             * taxi certification sit in nested objects; an unset express value reads 0, whereas an
             * unset nested state reads null.
             */
            private int express_certify_id;
            private int express_certify_one;
            private int express_certify_two;
            private int express_owner_certify;
            /**
             * Package-private, unlike most fields here, so other classes in this package can read
             * or write it directly without going through the accessors.
             */
            String driver_qrcode;
            /**
             * Null unless set, so getTailored_taxi_certify_state().getCertify_id() throws
             * NullPointerException when no such state was filled.
             */
            private SpecialCertifyState tailored_taxi_certify_state;

            public SpecialCertifyState getTailored_taxi_certify_state() {
                return tailored_taxi_certify_state;
            }

            public void setTailored_taxi_certify_state(SpecialCertifyState tailored_taxi_certify_state) {
                this.tailored_taxi_certify_state = tailored_taxi_certify_state;
            }

            public int getCredit() {
                return credit;
            }

            public void setCredit(int credit) {
                this.credit = credit;
            }

            public int getExpress_certify_id() {
                return express_certify_id;
            }

            public void setExpress_certify_id(int express_certify_id) {
                this.express_certify_id = express_certify_id;
            }

            public int getExpress_certify_one() {
                return express_certify_one;
            }

            public void setExpress_certify_one(int express_certify_one) {
                this.express_certify_one = express_certify_one;
            }

            public int getExpress_certify_two() {
                return express_certify_two;
            }

            public void setExpress_certify_two(int express_certify_two) {
                this.express_certify_two = express_certify_two;
            }

            public int getExpress_owner_certify() {
                return express_owner_certify;
            }

            public void setExpress_owner_certify(int express_owner_certify) {
                this.express_owner_certify = express_owner_certify;
            }

            public String getDriver_qrcode() {
                return driver_qrcode;
            }

            public void setDriver_qrcode(String driver_qrcode) {
                this.driver_qrcode = driver_qrcode;
            }

            public String getSignature() {
                return signature;
            }

            public void setSignature(String signature) {
                this.signature = signature;
            }

            public CarInfoBean getCar_info() {
                return car_info;
            }

            public void setCar_info(CarInfoBean car_info) {
                this.car_info = car_info;
            }

            /**
             * Stored in car_info; all three values are strings kept as given, with no format check
             * on license_plate.
             */
            public static class CarInfoBean implements Serializable{
                private String car_color;
                private String car_version;
                private String license_plate;

                public String getCar_color() {
                    return car_color;
                }

                public String getCar_version() {
                    return car_version;
                }

                public String getLicense_plate() {
                    return license_plate;
                }

                public void setCar_color(String car_color) {
                    this.car_color = car_color;
                }

                public void setCar_version(String car_version) {
                    this.car_version = car_version;
                }

                public void setLicense_plate(String license_plate) {
                    this.license_plate = license_plate;
                }
            }

            /**
             * Returns the taxi_certify_state field, which is declared below TaxiCertifyState;
             * declaration order does not matter for field access inside the class.
             */
            public TaxiCertifyState getTaxi_certify_state() {
                return taxi_certify_state;
            }

            public void setTaxi_certify_state(TaxiCertifyState taxi_certify_state) {
                this.taxi_certify_state = taxi_certify_state;
            }

            /**
             * Held in taxi_certify_state; each of its four ints reads 0 until set, which cannot be
             * told apart from an explicit 0.
             */
            public static class TaxiCertifyState implements Serializable{
                private int taxi_certify_one;
                private int taxi_certify_three;
                private int taxi_certify_two;
                private int taxi_owner_certify;

                public int getTaxi_certify_one() {
                    return taxi_certify_one;
                }

                public int getTaxi_certify_three() {
                    return taxi_certify_three;
                }

                public int getTaxi_certify_two() {
                    return taxi_certify_two;
                }

                public int getTaxi_owner_certify() {
                    return taxi_owner_certify;
                }

                public void setTaxi_certify_one(int taxi_certify_one) {
                    this.taxi_certify_one = taxi_certify_one;
                }

                public void setTaxi_certify_three(int taxi_certify_three) {
                    this.taxi_certify_three = taxi_certify_three;
                }

                public void setTaxi_certify_two(int taxi_certify_two) {
                    this.taxi_certify_two = taxi_certify_two;
                }

                public void setTaxi_owner_certify(int taxi_owner_certify) {
                    this.taxi_owner_certify = taxi_owner_certify;
                }
            }

            private TaxiCertifyState taxi_certify_state;
            /**
             * mobile_phone is a string, which keeps a leading plus sign or leading zeros as given.
             */
            private String mobile_phone;

            /**
             * Reads ali_nickname; the getter name and the field name differ, so a search for
             * either one alone misses the other.
             */
            public String getAli_name() {
                return ali_nickname;
            }

            public String getMobile_phone() {
                return mobile_phone;
            }

            public void setMobile_phone(String mobile_phone) {
                this.mobile_phone = mobile_phone;
            }

            /**
             * Writes ali_nickname, the partner of getAli_name.
             */
            public void setAli_name(String ali_name) {
                this.ali_nickname = ali_name;
            }

            /**
             * car_status, today_order_num and order_mode are nested objects that stay null until
             * set, so each needs a null check before its fields are read.
             */
            private CarStatusBean car_status;
            private TodayOrderNumBean today_order_num;
            private OrderModeBean order_mode;
            /**
             * Package-private like driver_qrcode, so code in this package can change it without
             * calling setIs_quick_order.
             */
            int is_quick_order;
            private int clock_in_state;
            private String hobby;
            private String decade;
            private String profession;
            /**
             * identity_card is a string, so any leading zeros or letters are kept exactly as
             * given.
             */
            private String identity_card;
            private String hometown;

            public int getAge() {
                return age;
            }

            public String getReal_name() {
                return real_name;
            }

            /**
             * Reads wx_nickname under the name wx_name, matching setWx_name below.
             */
            public String getWx_name() {
                return wx_nickname;
            }

            public CarStatusBean getCar_status() {
                return car_status;
            }

            public TodayOrderNumBean getToday_order_num() {
                return today_order_num;
            }

            public OrderModeBean getOrder_mode() {
                return order_mode;
            }

            public int getIs_quick_order() {
                return is_quick_order;
            }

            public int getClock_in_state() {
                return clock_in_state;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public void setWx_name(String wx_nickname) {
                this.wx_nickname = wx_nickname;
            }

            public void setCar_status(CarStatusBean car_status) {
                this.car_status = car_status;
            }

            public void setToday_order_num(TodayOrderNumBean today_order_num) {
                this.today_order_num = today_order_num;
            }

            public void setOrder_mode(OrderModeBean order_mode) {
                this.order_mode = order_mode;
            }

            public void setIs_quick_order(int is_quick_order) {
                this.is_quick_order = is_quick_order;
            }

            public void setClock_in_state(int clock_in_state) {
                this.clock_in_state = clock_in_state;
            }

            public String getHobby() {
                return hobby;
            }

            public void setHobby(String hobby) {
                this.hobby = hobby;
            }

            public String getDecade() {
                return decade;
            }

            public void setDecade(String decade) {
                this.decade = decade;
            }

            public String getProfession() {
                return profession;
            }

            public void setProfession(String profession) {
                this.profession = profession;
            }

            public String getIdentity_card() {
                return identity_card;
            }

            public void setIdentity_card(String identity_card) {
                this.identity_card = identity_card;
            }

            public String getHometown() {
                return hometown;
            }

            public void setHometown(String hometown) {
                this.hometown = hometown;
            }

            /**
             * Stored in car_status; its is_underway and service_type share names with fields of
             * UnderwayStrokeBean.DataBean but are separate values, and nothing here keeps the two
             * in step.
             */
            public static class CarStatusBean implements Serializable{
                private int is_underway;
                /**
                 * An int, so only whole numbers fit; a fractional part has no place to go.
                 */
                private int online_hours_today;
                private int service_type;
                private int stasus;

                public int getIs_underway() {
                    return is_underway;
                }

                public int getOnline_hours_today() {
                    return online_hours_today;
                }

                public int getService_type() {
                    return service_type;
                }

                public int getStasus() {
                    return stasus;
                }

                public void setIs_underway(int is_underway) {
                    this.is_underway = is_underway;
                }

                public void setOnline_hours_today(int online_hours_today) {
                    this.online_hours_today = online_hours_today;
                }

                public void setService_type(int service_type) {
                    this.service_type = service_type;
                }

                public void setStasus(int stasus) {
                    this.stasus = stasus;
                }
            }

            /**
             * Stored in order_mode; start_time and end_time are longs, so values beyond the int
             * range fit, and nothing here checks that start_time is not after end_time.
             */
            public static class OrderModeBean implements Serializable{

                private long end_time;
                private int order_type;
                private long start_time;
                private int type;

                public long getEnd_time() {
                    return end_time;
                }

                public int getOrder_type() {
                    return order_type;
                }

                public long getStart_time() {
                    return start_time;
                }

                public int getType() {
                    return type;
                }

                public void setEnd_time(long end_time) {
                    this.end_time = end_time;
                }

                public void setOrder_type(int order_type) {
                    this.order_type = order_type;
                }

                public void setStart_time(long start_time) {
                    this.start_time = start_time;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }

            /**
             * Null rather than empty when never set, and setCommon_address keeps the caller's list
             * itself rather than a copy.
             */
            private List<CommonAddressBean> common_address;
            private int owner_certify;
            private int pay_certification;
            private String put_balance;
            /**
             * service_point and put_balance are strings, so any numeric use needs parsing by the
             * caller.
             */
            private String service_point;
            private int id;
            /**
             * comment_goodrate is a string while comment_count is an int; neither is derived from
             * the other here.
             */
            private String comment_goodrate;
            private int comment_count;
            private int grade;
            /**
             * Separate from coupon_num in TransactionRecordBean.DataBean; nothing copies one into
             * the other.
             */
            private int mycoupon_num;

            public String getComment_goodrate() {
                return comment_goodrate;
            }

            public void setComment_goodrate(String comment_goodrate) {
                this.comment_goodrate = comment_goodrate;
            }

            public int getComment_count() {
                return comment_count;
            }

            public void setComment_count(int comment_count) {
                this.comment_count = comment_count;
            }

            public List<CommonAddressBean> getCommon_address() {
                return common_address;
            }

            public void setCommon_address(List<CommonAddressBean> common_address) {
                this.common_address = common_address;
            }

            public String getAli_userid() {
                return ali_userid;
            }

            public int getAutonym() {
                return autonym;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getCreated_at() {
                return created_at;
            }

            public int getGender() {
                return gender;
            }

            public String getNickname() {
                return nickname;
            }

            public int getOwner_certify() {
                return owner_certify;
            }

            public int getPay_certification() {
                return pay_certification;
            }

            public String getPut_balance() {
                return put_balance;
            }

            public String getService_point() {
                return service_point;
            }

            /**
             * Returns wx_openid, whose declaration comes further down; Java allows a method to use
             * a field declared later in the class body.
             */
            public String getWx_openid() {
                return wx_openid;
            }

            public void setAli_userid(String ali_userid) {
                this.ali_userid = ali_userid;
            }

            public void setAutonym(int autonym) {
                this.autonym = autonym;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setCreated_at(int created_at) {
                this.created_at = created_at;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setOwner_certify(int owner_certify) {
                this.owner_certify = owner_certify;
            }

            public void setPay_certification(int pay_certification) {
                this.pay_certification = pay_certification;
            }

            public void setPut_balance(String put_balance) {
                this.put_balance = put_balance;
            }

            public void setService_point(String service_point) {
                this.service_point = service_point;
            }

            /**
             * Overwrites wx_openid with no check, so passing null clears it.
             */
            public void setWx_openid(String wx_openid) {
                this.wx_openid = wx_openid;
            }

            private String wx_openid;

            public String getBalance() {
                return balance;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            /**
             * Returns daijia_state, declared just below; like every int field here it reads 0
             * until set.
             */
            public int getDaijia_state() {
                return daijia_state;
            }

            public void setDaijia_state(int daijia_state) {
                this.daijia_state = daijia_state;
            }

            private int daijia_state;

            /**
             * id, grade and mycoupon_num are plain ints whose accessors sit at the end of
             * UserBean, apart from their declarations near common_address.
             */
            public void setId(int id) {
                this.id = id;
            }

            public int getId() {
                return id;
            }

            public int getGrade() {
                return grade;
            }

            public void setGrade(int grade) {
                this.grade = grade;
            }

            public int getMycoupon_num() {
                return mycoupon_num;
            }

            public void setMycoupon_num(int mycoupon_num) {
                this.mycoupon_num = mycoupon_num;
            }
        }
    }
}
