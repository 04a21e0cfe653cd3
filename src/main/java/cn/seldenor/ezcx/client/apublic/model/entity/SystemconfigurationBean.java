/*
 * Carries server settings under BaseBean: a liquidated-damages time as an int, a system time as a
 * long and a damages amount as a String. Values are stored and returned unchanged.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

public class SystemconfigurationBean extends BaseBean{

    /**
     * data : {"liquidated_damages_time":15,"system_time":54651155484,"liquidate_damages_amount":"25"}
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
         * liquidated_damages_time : 15
         * system_time : 54651155484
         * liquidate_damages_amount : 25
         */

        private int liquidated_damages_time;
        /**
         * system_time is a long because the sample value exceeds the int maximum of 2147483647.
         */
        private long system_time;
        /**
         * The amount is a String, so arithmetic needs parsing first; a null or non-numeric value
         * makes Double.parseDouble throw.
         */
        private String liquidate_damages_amount;

        public int getLiquidated_damages_time() {
            return liquidated_damages_time;
        }

        public void setLiquidated_damages_time(int liquidated_damages_time) {
            this.liquidated_damages_time = liquidated_damages_time;
        }

        public long getSystem_time() {
            return system_time;
        }

        public void setSystem_time(long system_time) {
            this.system_time = system_time;
        }

        public String getLiquidate_damages_amount() {
            return liquidate_damages_amount;
        }

        public void setLiquidate_damages_amount(String liquidate_damages_amount) {
            this.liquidate_damages_amount = liquidate_damages_amount;
        }
    }
}
