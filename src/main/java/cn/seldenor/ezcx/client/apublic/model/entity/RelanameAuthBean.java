/*
 * Wraps a real-name verification result under BaseBean as a data object holding the review state
 * code plus the ID number and name strings. Accessors store and return the values as given, with
 * no checks.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

public class RelanameAuthBean  extends BaseBean {


    /**
     * data : {"autonym":9,"identity_card":"string","real_name":"string"}
     */

    private DataBean data;

    /**
     * Returns null when no data was set, so check it before reading autonym. An unset autonym
     * reads 0, the same value as one of the listed states, so an absent field cannot be told apart
     * from that state.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * autonym : 9 实名认证状态:1已通过 2未通过 0待审
         * identity_card : string
         *身份证号
         *
         * real_name : string
         * 真实姓名
         */

        private int autonym;
        private String identity_card;
        private String real_name;

        public int getAutonym() {
            return autonym;
        }

        public void setAutonym(int autonym) {
            this.autonym = autonym;
        }

        public String getIdentity_card() {
            return identity_card;
        }

        public void setIdentity_card(String idenitity_card) {
            this.identity_card = idenitity_card;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }
    }
}
