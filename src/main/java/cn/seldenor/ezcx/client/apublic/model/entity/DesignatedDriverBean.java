/*
 * Carries one driver record under a data key: the wrapper adds only the nested DataBean and takes
 * every other response field from BaseBean. DataBean is a flat set of private fields, each reached
 * through one getter and one setter with no validation or derived values. Numbers are int and text
 * is String, so unset fields read as 0 or null, and callers must handle both.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

public class DesignatedDriverBean extends BaseBean {

    /**
     * Stays null until setData runs, so check getData() before dereferencing it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Field names repeat the sample keys below character for character, including get_dete, so
     * keep them aligned with the payload keys when editing.
     */
    public static class DataBean {
        /**
         * city_code : 341000
         * created_at : 1536573876
         * designated_driver_experience : 2
         * driving_license_type : C1
         * get_dete : 1536764400
         * historical_order_num : 0
         * id : 25
         * inaugural_platform : 106.0
         * order_receiving_time : 1536764400
         * state : 2
         * user_id : 40
         * working_mode : 1
         */

        private String city_code;
        /**
         * created_at, get_dete and order_receiving_time are int, so each holds at most 2147483647;
         * the sample value 1536764400 fits below that bound.
         */
        private int created_at;
        private int designated_driver_experience;
        /**
         * driving_license, identity_card, native_place and real_name do not appear in the sample
         * and stay null unless set.
         */
        private String driving_license;
        private String driving_license_type;
        private int get_dete;
        private int historical_order_num;
        private int id;
        private String identity_card;
        private String inaugural_platform;
        private String native_place;
        private int order_receiving_time;
        private String real_name;
        /**
         * state and working_mode are bare int codes; this class defines no constants for them, so
         * their meanings are defined outside it.
         */
        private int state;
        private int user_id;
        private int working_mode;

        /**
         * Getters return the stored field as is; none of them computes or formats anything.
         */
        public String getCity_code() {
            return city_code;
        }

        public int getCreated_at() {
            return created_at;
        }

        public int getDesignated_driver_experience() {
            return designated_driver_experience;
        }

        public String getDriving_license() {
            return driving_license;
        }

        public String getDriving_license_type() {
            return driving_license_type;
        }

        public int getGet_dete() {
            return get_dete;
        }

        public int getHistorical_order_num() {
            return historical_order_num;
        }

        public int getId() {
            return id;
        }

        public String getIdentity_card() {
            return identity_card;
        }

        public String getInaugural_platform() {
            return inaugural_platform;
        }

        public String getNative_place() {
            return native_place;
        }

        public int getOrder_receiving_time() {
            return order_receiving_time;
        }

        public String getReal_name() {
            return real_name;
        }

        public int getState() {
            return state;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getWorking_mode() {
            return working_mode;
        }

        public void setCity_code(String city_code) {
            this.city_code = city_code;
        }

        public void setCreated_at(int created_at) {
            this.created_at = created_at;
        }

        public void setDesignated_driver_experience(int designated_driver_experience) {
            this.designated_driver_experience = designated_driver_experience;
        }

        public void setDriving_license(String driving_license) {
            this.driving_license = driving_license;
        }

        public void setDriving_license_type(String driving_license_type) {
            this.driving_license_type = driving_license_type;
        }

        public void setGet_dete(int get_dete) {
            this.get_dete = get_dete;
        }

        public void setHistorical_order_num(int historical_order_num) {
            this.historical_order_num = historical_order_num;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIdentity_card(String identity_card) {
            this.identity_card = identity_card;
        }

        public void setInaugural_platform(String inaugural_platform) {
            this.inaugural_platform = inaugural_platform;
        }

        public void setNative_place(String native_place) {
            this.native_place = native_place;
        }

        public void setOrder_receiving_time(int order_receiving_time) {
            this.order_receiving_time = order_receiving_time;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setWorking_mode(int working_mode) {
            this.working_mode = working_mode;
        }
    }
}
