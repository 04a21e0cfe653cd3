/*
 * Holds an app configuration response whose data mixes settings, a numeric time and two groups of
 * voice entries. Nearly every setting is kept as a String, including flags such as dialing_hidden,
 * withdrawClose and encrypt_state, so callers compare text rather than booleans; system_time is
 * the single int. DriverVoiceBean and PeopleVoiceBean are separate nested holders of String
 * entries. Nothing is validated, and unset values read as null or 0.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

/**
 * Extends BaseBean, so one parsed object carries status and error text next to data.
 */
public class ConfigBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Fields are declared in three places in this class body, with system_time and the damages and
     * face-recognition fields placed after some accessors. Java ignores that order, so new fields
     * can go anywhere.
     */
    public static class DataBean {

        /**
         * customer_service_site and phone are free text with no format check.
         */
        private String customer_service_site;
        private String phone;
        /**
         * set_tim is kept under that exact name in its getter and setter.
         */
        private String set_tim;
        /**
         * dialing_hidden is a String, so a check like "1".equals(getDialing_hidden()) stays false
         * when it is null, while calling equals on the getter's result would throw.
         */
        private String dialing_hidden;
        /**
         * driver_voice and people_voice are null until set, so reading a single entry needs a null
         * check on the holder first.
         */
        private DriverVoiceBean driver_voice;
        private PeopleVoiceBean people_voice;
        private String withdrawClose;
        private String automatic_account;
        /**
         * encrypt_state is text like the other flags here, and this class defines no set of valid
         * values for it.
         */
        private String encrypt_state;

        public String getEncrypt_state() {
            return encrypt_state;
        }

        public void setEncrypt_state(String encrypt_state) {
            this.encrypt_state = encrypt_state;
        }
        public String getAutomatic_account() {
            return automatic_account;
        }

        public void setAutomatic_account(String automatic_account) {
            this.automatic_account = automatic_account;
        }

        public int getSystem_time() {
            return system_time;
        }

        public void setSystem_time(int system_time) {
            this.system_time = system_time;
        }

        /**
         * system_time is an int, so it cannot exceed 2147483647: a current count in seconds fits,
         * but a current count in milliseconds would not.
         */
        private int system_time;

        /**
         * face_recognition is another text flag with no default; it stays null until set.
         */
        private String face_recognition;
        /**
         * liquidate_damages_amount is a String, so any arithmetic on the amount needs parsing, and
         * the paired time field is also text.
         */
        private String liquidate_damages_amount;
        private String liquidated_damages_time;

        public String getFace_recognition() {
            return face_recognition;
        }

        public void setFace_recognition(String face_recognition) {
            this.face_recognition = face_recognition;
        }

        public String getLiquidate_damages_amount() {
            return liquidate_damages_amount;
        }

        public void setLiquidate_damages_amount(String liquidate_damages_amount) {
            this.liquidate_damages_amount = liquidate_damages_amount;
        }

        public String getLiquidated_damages_time() {
            return liquidated_damages_time;
        }

        public void setLiquidated_damages_time(String liquidated_damages_time) {
            this.liquidated_damages_time = liquidated_damages_time;
        }

        public String getCustomer_service_site() {
            return customer_service_site;
        }

        public void setCustomer_service_site(String customer_service_site) {
            this.customer_service_site = customer_service_site;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getSet_tim() {
            return set_tim;
        }

        public void setSet_tim(String set_tim) {
            this.set_tim = set_tim;
        }

        public String getDialing_hidden() {
            return dialing_hidden;
        }

        public void setDialing_hidden(String dialing_hidden) {
            this.dialing_hidden = dialing_hidden;
        }

        /**
         * Returns the holder object itself, so setters called on it change this configuration in
         * place.
         */
        public DriverVoiceBean getDriver_voice() {
            return driver_voice;
        }

        public void setDriver_voice(DriverVoiceBean driver_voice) {
            this.driver_voice = driver_voice;
        }

        public PeopleVoiceBean getPeople_voice() {
            return people_voice;
        }

        public void setPeople_voice(PeopleVoiceBean people_voice) {
            this.people_voice = people_voice;
        }

        /**
         * withdrawClose uses camelCase unlike its neighbours, so its accessors are
         * getWithdrawClose and setWithdrawClose rather than an underscore form.
         */
        public String getWithdrawClose() {
            return withdrawClose;
        }

        public void setWithdrawClose(String withdrawClose) {
            this.withdrawClose = withdrawClose;
        }

        /**
         * Five driver-side String entries; each is independent and any may be null.
         */
        public static class DriverVoiceBean {

            private String driver_get_on;
            private String driver_destination;
            private String driver_collect;
            private String driver_out;
            private String driver_remind;

            public String getDriver_get_on() {
                return driver_get_on;
            }

            public void setDriver_get_on(String driver_get_on) {
                this.driver_get_on = driver_get_on;
            }

            public String getDriver_destination() {
                return driver_destination;
            }

            public void setDriver_destination(String driver_destination) {
                this.driver_destination = driver_destination;
            }

            public String getDriver_collect() {
                return driver_collect;
            }

            public void setDriver_collect(String driver_collect) {
                this.driver_collect = driver_collect;
            }

            public String getDriver_out() {
                return driver_out;
            }

            public void setDriver_out(String driver_out) {
                this.driver_out = driver_out;
            }

            public String getDriver_remind() {
                return driver_remind;
            }

            public void setDriver_remind(String driver_remind) {
                this.driver_remind = driver_remind;
            }
        }

        /**
         * Ten passenger-side String entries, several prefixed sfc_; the prefix is kept as is in
         * both field and accessor names.
         */
        public static class PeopleVoiceBean {

            private String sfc_wait;
            private String receive;
            private String arrive;
            private String sfc_appointment;
            private String confirm;
            private String sfc_ride;
            private String sfc_destination;
            private String sfc_pay;
            private String sfc_start;
            private String sfc_trip;

            public String getSfc_wait() {
                return sfc_wait;
            }

            public void setSfc_wait(String sfc_wait) {
                this.sfc_wait = sfc_wait;
            }

            public String getReceive() {
                return receive;
            }

            public void setReceive(String receive) {
                this.receive = receive;
            }

            public String getArrive() {
                return arrive;
            }

            public void setArrive(String arrive) {
                this.arrive = arrive;
            }

            public String getSfc_appointment() {
                return sfc_appointment;
            }

            public void setSfc_appointment(String sfc_appointment) {
                this.sfc_appointment = sfc_appointment;
            }

            public String getConfirm() {
                return confirm;
            }

            public void setConfirm(String confirm) {
                this.confirm = confirm;
            }

            public String getSfc_ride() {
                return sfc_ride;
            }

            public void setSfc_ride(String sfc_ride) {
                this.sfc_ride = sfc_ride;
            }

            public String getSfc_destination() {
                return sfc_destination;
            }

            public void setSfc_destination(String sfc_destination) {
                this.sfc_destination = sfc_destination;
            }

            public String getSfc_pay() {
                return sfc_pay;
            }

            public void setSfc_pay(String sfc_pay) {
                this.sfc_pay = sfc_pay;
            }

            public String getSfc_start() {
                return sfc_start;
            }

            public void setSfc_start(String sfc_start) {
                this.sfc_start = sfc_start;
            }

            public String getSfc_trip() {
                return sfc_trip;
            }

            public void setSfc_trip(String sfc_trip) {
                this.sfc_trip = sfc_trip;
            }
        }
    }
}
