/*
 * Carries a driver's certification record under BaseBean as a data object with three stage beans:
 * personal identity and driving licence, practitioner licence, and vehicle details. Each stage
 * keeps its own int state (driving_state, practitioners_state and travel_state), and nothing here
 * combines them. A caller working out overall progress therefore reads all three and handles any
 * stage that is null. Every accessor only stores or returns its field, with no validation or
 * conversion; unset numbers read 0 and unset Strings read null.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

import java.io.Serializable;

/**
 * The bean implements Serializable, and so does its DataBean. Serializing an instance that holds
 * non-null data writes the nested stage beans as well.
 */
public class TaxiCertificationstatusBean extends BaseBean implements Serializable{

    /**
     * Stays null until set, so reaching a stage through getData().getCertify_one() needs a null
     * check on data first, or it throws NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups three certification stages, and any of them may be null when absent. This type itself
     * is Serializable, as are the three stage beans inside it.
     */
    public static class DataBean implements Serializable {

        /**
         * None of these Serializable classes declares serialVersionUID, so the runtime computes
         * one from each class's shape. Adding or renaming a field here changes it, and instances
         * serialized before the change fail to read back with InvalidClassException.
         */
        private CertifyOneBean certify_one;
        private CertifyTwoBean certify_two;
        private CertifyThreeBean certify_three;

        /**
         * Returns the stored reference itself, so changes made through it show up in this
         * DataBean.
         */
        public CertifyOneBean getCertify_one() {
            return certify_one;
        }

        /**
         * Replaces only this stage; the other two references stay as they were.
         */
        public void setCertify_one(CertifyOneBean certify_one) {
            this.certify_one = certify_one;
        }

        public CertifyTwoBean getCertify_two() {
            return certify_two;
        }

        public void setCertify_two(CertifyTwoBean certify_two) {
            this.certify_two = certify_two;
        }

        public CertifyThreeBean getCertify_three() {
            return certify_three;
        }

        public void setCertify_three(CertifyThreeBean certify_three) {
            this.certify_three = certify_three;
        }

        /**
         * Identity and driving-licence stage. Only this stage carries a certify_id, and that field
         * sits below its accessors, as driving_state does. Java resolves fields by name, so their
         * order has no effect.
         */
        public static class CertifyOneBean implements  Serializable{
            /**
             * identity_card_front : 身份证正面
             * identity_card_back : 身份证反面
             * driving_license_number : 驾驶证
             * city_name : 杭州 注册城市
             * receive_date : 12345678 领证日期
             * driving_state : 8 认证状态
             * real_name : 真实姓名
             * gender : 1 性别
             * age : 23岁 年龄
             */

            private int certify_id;

            public int getCertify_id() {
                return certify_id;
            }

            public void setCertify_id(int certify_id) {
                this.certify_id = certify_id;
            }

            /**
             * driving_state is a raw int that reads 0 when unset. The sample value 8 in the
             * comment above passes through like any other value, since no code maps states to
             * meanings here.
             */
            public int getDriving_state() {
                return driving_state;
            }

            public void setDriving_state(int driving_state) {
                this.driving_state = driving_state;
            }

            /**
             * The card, licence and deputy-page fields are Strings held exactly as set; nothing
             * here checks their format or that they are non-empty.
             */
            private String identity_card_front;
            private String identity_card_back;
            private String driving_license_number;
            private String driving_license_photo;
            private String driving_license_deputy_page;
            private String city_name;
            /**
             * receive_date is a long returned unchanged. An unset value reads 0, so a caller
             * showing it as a date should test for 0 first.
             */
            private long receive_date;
            private int driving_state;
            private String real_name;
            /**
             * gender is a raw int with no mapping here.
             */
            private int gender;
            /**
             * age is text and may carry a unit, as in the sample above, so Integer.parseInt on
             * such a value throws NumberFormatException. It is not derived from any other field
             * here.
             */
            private String age;

            public String getIdentity_card_front() {
                return identity_card_front;
            }

            public void setIdentity_card_front(String identity_card_front) {
                this.identity_card_front = identity_card_front;
            }

            public String getIdentity_card_back() {
                return identity_card_back;
            }

            public void setIdentity_card_back(String identity_card_back) {
                this.identity_card_back = identity_card_back;
            }

            public String getDriving_license_number() {
                return driving_license_number;
            }

            public void setDriving_license_number(String driving_license_number) {
                this.driving_license_number = driving_license_number;
            }

            public String getDriving_license_photo() {
                return driving_license_photo;
            }

            public void setDriving_license_photo(String driving_license_photo) {
                this.driving_license_photo = driving_license_photo;
            }

            public String getDriving_license_deputy_page() {
                return driving_license_deputy_page;
            }

            public void setDriving_license_deputy_page(String driving_license_deputy_page) {
                this.driving_license_deputy_page = driving_license_deputy_page;
            }

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public long getReceive_date() {
                return receive_date;
            }

            public void setReceive_date(long receive_date) {
                this.receive_date = receive_date;
            }


            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }
        }

        /**
         * Practitioner stage: an int state plus four Strings for the work licence number, plate
         * city, service card and operating unit. The state reads 0 when it is never set.
         */
        public static class CertifyTwoBean implements  Serializable{
            /**
             * practitioners_state : 8 个人认证状态
             * work_license_number : 从业者证号
             * licence_plate_city : 上海 车牌所在城市
             * service_supervision_card : 服务证
             * taxi_enterprise : 经营单位
             */
            private int practitioners_state;
            private String work_license_number;
            private String licence_plate_city;
            private String service_supervision_card;
            private String taxi_enterprise;
            public int getPractitioners_state() {
                return practitioners_state;
            }

            public void setPractitioners_state(int practitioners_state) {
                this.practitioners_state = practitioners_state;
            }

            public String getWork_license_number() {
                return work_license_number;
            }

            public void setWork_license_number(String work_license_number) {
                this.work_license_number = work_license_number;
            }

            public String getLicence_plate_city() {
                return licence_plate_city;
            }

            public void setLicence_plate_city(String licence_plate_city) {
                this.licence_plate_city = licence_plate_city;
            }

            public String getService_supervision_card() {
                return service_supervision_card;
            }

            public void setService_supervision_card(String service_supervision_card) {
                this.service_supervision_card = service_supervision_card;
            }

            public String getTaxi_enterprise() {
                return taxi_enterprise;
            }

            public void setTaxi_enterprise(String taxi_enterprise) {
                this.taxi_enterprise = taxi_enterprise;
            }
        }

        /**
         * Vehicle stage with its own travel_state. vehicle_registration_date is a long, like
         * receive_date in stage one, while emissions stays text with its unit, as in the sample,
         * so it cannot be compared numerically without parsing.
         */
        public static class CertifyThreeBean implements  Serializable{
            /**
             * licence_plate : 车牌号
             * vehicle_brand : 大众 品牌型号
             * vehicle_registration_date : 12345678 注册日期
             * emissions : 2.0L  排气量
             * engine_number : 引擎号码
             * vehicle_identification_number : 车辆识别码
             * owner_name : 车主姓名
             * travel_state : 8 认证状态
             * driving_permit_photo : 行驶证
             * driving_permit_deputy_page : 副页
             * mancar_group_photo : 人车合影
             */

            private String licence_plate;
            private String vehicle_brand;
            private long vehicle_registration_date;
            private String emissions;
            private String engine_number;
            private String vehicle_identification_number;
            private String owner_name;
            /**
             * travel_state is independent of driving_state and practitioners_state; changing one
             * stage's state never touches another's.
             */
            private int travel_state;
            /**
             * The three photo fields are plain Strings. null and an empty String are distinct
             * values here, so a check for a missing photo must cover both.
             */
            private String driving_permit_photo;
            private String driving_permit_deputy_page;
            private String mancar_group_photo;

            public String getLicence_plate() {
                return licence_plate;
            }

            public void setLicence_plate(String licence_plate) {
                this.licence_plate = licence_plate;
            }

            public String getVehicle_brand() {
                return vehicle_brand;
            }

            public void setVehicle_brand(String vehicle_brand) {
                this.vehicle_brand = vehicle_brand;
            }

            public long getVehicle_registration_date() {
                return vehicle_registration_date;
            }

            public void setVehicle_registration_date(long vehicle_registration_date) {
                this.vehicle_registration_date = vehicle_registration_date;
            }

            public String getEmissions() {
                return emissions;
            }

            public void setEmissions(String emissions) {
                this.emissions = emissions;
            }

            public String getEngine_number() {
                return engine_number;
            }

            public void setEngine_number(String engine_number) {
                this.engine_number = engine_number;
            }

            public String getVehicle_identification_number() {
                return vehicle_identification_number;
            }

            public void setVehicle_identification_number(String vehicle_identification_number) {
                this.vehicle_identification_number = vehicle_identification_number;
            }

            public String getOwner_name() {
                return owner_name;
            }

            public void setOwner_name(String owner_name) {
                this.owner_name = owner_name;
            }

            public int getTravel_state() {
                return travel_state;
            }

            public void setTravel_state(int travel_state) {
                this.travel_state = travel_state;
            }

            public String getDriving_permit_photo() {
                return driving_permit_photo;
            }

            public void setDriving_permit_photo(String driving_permit_photo) {
                this.driving_permit_photo = driving_permit_photo;
            }

            public String getDriving_permit_deputy_page() {
                return driving_permit_deputy_page;
            }

            public void setDriving_permit_deputy_page(String driving_permit_deputy_page) {
                this.driving_permit_deputy_page = driving_permit_deputy_page;
            }

            public String getMancar_group_photo() {
                return mancar_group_photo;
            }

            public void setMancar_group_photo(String mancar_group_photo) {
                this.mancar_group_photo = mancar_group_photo;
            }
        }
    }
}
