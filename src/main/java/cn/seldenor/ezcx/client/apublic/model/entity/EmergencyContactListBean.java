/*
 * Wraps one page of emergency contacts under data, with count, more and total beside the contact
 * list and the other response fields inherited from BaseBean. Each contact is a small record of
 * name, mobile, creation value and id, exposed through plain getters and setters. Nothing here
 * checks that count matches the list size or that more agrees with total.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

import java.util.List;

public class EmergencyContactListBean extends BaseBean {

    /**
     * data : {"count":1,"emergency_contact":[{"contact_name":"儿子","created_at":1509872816,"id":2}],"more":0,"total":1}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * In the sample count 1, total 1 and more 0 go with a one-item list; these numbers are only
     * stored, never derived from the list.
     */
    public static class DataBean {
        /**
         * count : 1
         * emergency_contact : [{"contact_name":"儿子","created_at":1509872816,"id":2}]
         * more : 0
         * total : 1
         */

        private int count;
        private int more;
        private int total;
        /**
         * Null until set, so check it before reading its size.
         */
        private List<EmergencyContactBean> emergency_contact;

        public int getCount() {
            return count;
        }

        public List<EmergencyContactBean> getEmergency_contact() {
            return emergency_contact;
        }

        public int getMore() {
            return more;
        }

        public int getTotal() {
            return total;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setEmergency_contact(List<EmergencyContactBean> emergency_contact) {
            this.emergency_contact = emergency_contact;
        }

        public void setMore(int more) {
            this.more = more;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class EmergencyContactBean {
            /**
             * contact_name : 儿子
             * created_at : 1509872816
             * id : 2
             */

            private String contact_mobile;
            private String contact_name;
            /**
             * created_at is an int; the sample value 1509872816 fits under the int limit of
             * 2147483647.
             */
            private int created_at;
            private int id;

            public String getContact_mobile() {
                return contact_mobile;
            }

            public String getContact_name() {
                return contact_name;
            }

            public int getCreated_at() {
                return created_at;
            }

            public int getId() {
                return id;
            }

            public void setContact_mobile(String contact_mobile) {
                this.contact_mobile = contact_mobile;
            }

            public void setContact_name(String contact_name) {
                this.contact_name = contact_name;
            }

            public void setCreated_at(int created_at) {
                this.created_at = created_at;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
