/*
 * Holds a certification-status response whose data carries two independent records, certify_one
 * and certify_two, each with its own int state. Every class here is Serializable so the whole tree
 * can go through Java serialization. BaseBean is not Serializable, so status, error_desc,
 * time_usage and privDecrypts are not written, and on deserialization they come back from
 * BaseBean's no-arg constructor. None of the classes declares a serialVersionUID, so the JVM
 * computes one from the class shape, and any field change breaks reading older serialized forms.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

import java.io.Serializable;

/**
 * Because BaseBean lacks Serializable, it must keep an accessible no-arg constructor, which it has
 * implicitly. Giving it only a constructor with parameters would make deserialization of this
 * class fail.
 */
public class CertificationstatusBean extends BaseBean implements Serializable {

    /**
     * data and its nested beans are serialized with this object since all are Serializable; a null
     * data is written as null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean is Serializable too; without that, serializing a non-null data would throw
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * Either record may be null until set. The two are read and set independently, with no
         * link between their state values.
         */
        private CertifyOneBean certify_one;
        private CertifyTwoBean certify_two;

        public CertifyOneBean getCertify_one() {
            return certify_one;
        }

        public void setCertify_one(CertifyOneBean certify_one) {
            this.certify_one = certify_one;
        }

        public CertifyTwoBean getCertify_two() {
            return certify_two;
        }

        public void setCertify_two(CertifyTwoBean certify_two) {
            this.certify_two = certify_two;
        }

        /**
         * All fields are primitives or Strings, so serializing this record needs no further
         * Serializable types.
         */
        public static class CertifyOneBean implements Serializable {

            /**
             * certify_id and gender are ints, so an unset value reads as 0.
             */
            private int certify_id;
            private int gender;
            private String real_name;
            /**
             * age is a String rather than a number, so any range check needs parsing first.
             */
            private String age;
            private String identity_card_front;
            private String identity_card_back;
            private String driving_license_number;
            private String driving_license_photo;
            private String driving_license_deputy;
            /**
             * receive_date is a long, the only non-String date field of this record; this class
             * does not fix its unit.
             */
            private long receive_date;
            /**
             * city_code and city_name are separate Strings, and nothing here keeps them
             * consistent.
             */
            private String city_code;
            private String city_name;
            /**
             * state is an int whose values this class does not interpret; it is separate from the
             * state in CertifyTwoBean.
             */
            private int state;

            public int getCertify_id() {
                return certify_id;
            }

            public void setCertify_id(int certify_id) {
                this.certify_id = certify_id;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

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

            public String getDriving_license_deputy() {
                return driving_license_deputy;
            }

            public void setDriving_license_deputy(String driving_license_deputy) {
                this.driving_license_deputy = driving_license_deputy;
            }

            public long getReceive_date() {
                return receive_date;
            }

            public void setReceive_date(long receive_date) {
                this.receive_date = receive_date;
            }

            public String getCity_code() {
                return city_code;
            }

            public void setCity_code(String city_code) {
                this.city_code = city_code;
            }

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }
        }

        /**
         * Like CertifyOneBean, holds only Strings plus one long date and one int state, so it
         * serializes without other types.
         */
        public static class CertifyTwoBean implements Serializable {

            private String owner_name;
            private String vehicle_brand;
            /**
             * vehicle_registration_date is a long, the same type as receive_date.
             */
            private long vehicle_registration_date;
            /**
             * Plate, identification and engine numbers are kept as Strings, so leading zeros and
             * letters survive unchanged.
             */
            private String licence_plate;
            private String vehicle_identification_number;
            /**
             * emissions is a String here, as in the vehicle entries of CartypeBean.
             */
            private String emissions;
            private String vehicle_operating_license;
            /**
             * The photo and page fields are plain Strings; this class neither checks nor loads
             * what they refer to.
             */
            private String driving_permit_photo;
            private String driving_permit_deputy_page;
            private String commercial_policy_photo;
            private String driver_qualification_certificate;
            private String engine_number;
            /**
             * state here is an int separate from certify_one's state, and an unset value reads as
             * 0, the same as an explicit 0.
             */
            private int state;

            /**
             * owner_name and vehicle_brand are free text with no validation.
             */
            public String getOwner_name() {
                return owner_name;
            }

            public void setOwner_name(String owner_name) {
                this.owner_name = owner_name;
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

            public String getLicence_plate() {
                return licence_plate;
            }

            public void setLicence_plate(String licence_plate) {
                this.licence_plate = licence_plate;
            }

            public String getVehicle_identification_number() {
                return vehicle_identification_number;
            }

            public void setVehicle_identification_number(String vehicle_identification_number) {
                this.vehicle_identification_number = vehicle_identification_number;
            }

            public String getEmissions() {
                return emissions;
            }

            public void setEmissions(String emissions) {
                this.emissions = emissions;
            }

            public String getVehicle_operating_license() {
                return vehicle_operating_license;
            }

            public void setVehicle_operating_license(String vehicle_operating_license) {
                this.vehicle_operating_license = vehicle_operating_license;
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

            public String getCommercial_policy_photo() {
                return commercial_policy_photo;
            }

            public void setCommercial_policy_photo(String commercial_policy_photo) {
                this.commercial_policy_photo = commercial_policy_photo;
            }

            public String getDriver_qualification_certificate() {
                return driver_qualification_certificate;
            }

            public void setDriver_qualification_certificate(String driver_qualification_certificate) {
                this.driver_qualification_certificate = driver_qualification_certificate;
            }

            public String getEngine_number() {
                return engine_number;
            }

            public void setEngine_number(String engine_number) {
                this.engine_number = engine_number;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }
        }
    }
}
