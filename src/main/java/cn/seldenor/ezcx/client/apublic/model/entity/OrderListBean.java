/*
 * Models an order list whose entries hold only flat strings and numbers, and makes each entry
 * Parcelable so it can be written to an Android Parcel and rebuilt from one. Data goes from
 * OrderListBean to DataBean to a list of OrdersBean. Only OrdersBean implements Parcelable, so the
 * wrapper and the list holder do not go through a Parcel themselves. writeToParcel and the Parcel
 * constructor must keep the same field order and types.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

//订单跳转的bean
public class OrderListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Unlike its entries, DataBean is not Parcelable, so only OrdersBean values can be sent
     * through a Parcel.
     */
    public static class DataBean {
        private List<OrdersBean> orders;

        public List<OrdersBean> getOrders() {
            return orders;
        }

        public void setOrders(List<OrdersBean> orders) {
            this.orders = orders;
        }

        /**
         * origin and destination are plain strings here, whereas OrderListTwoBean nests them as
         * beans. The two OrdersBean classes share a name but are different types.
         */
        public static class OrdersBean implements Parcelable {
            private int order_id;
            private int is_pooling;
            private int is_appointment;
            private String origin;
            private String destination;
            private String distance;
            private String appointment_time;
            private String offer_price;
            private String offer_distance;
            /**
             * thank_fee is a float, so a value such as 0.1 is stored approximately. distance,
             * offer_price and offer_distance are strings and need parsing before arithmetic.
             */
            private float thank_fee;

            public OrdersBean() {
            }

            public String getAppointment_time() {
                return appointment_time;
            }

            public String getDestination() {
                return destination;
            }

            public String getDistance() {
                return distance;
            }

            public int getIs_appointment() {
                return is_appointment;
            }

            public int getIs_pooling() {
                return is_pooling;
            }

            public String getOffer_distance() {
                return offer_distance;
            }

            public String getOffer_price() {
                return offer_price;
            }

            public int getOrder_id() {
                return order_id;
            }

            public String getOrigin() {
                return origin;
            }

            public float getThank_fee() {
                return thank_fee;
            }

            public void setAppointment_time(String appointment_time) {
                this.appointment_time = appointment_time;
            }

            public void setDestination(String destination) {
                this.destination = destination;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public void setIs_appointment(int is_appointment) {
                this.is_appointment = is_appointment;
            }

            public void setIs_pooling(int is_pooling) {
                this.is_pooling = is_pooling;
            }

            public void setOffer_distance(String offer_distance) {
                this.offer_distance = offer_distance;
            }

            public void setOffer_price(String offer_price) {
                this.offer_price = offer_price;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public void setOrigin(String origin) {
                this.origin = origin;
            }

            public void setThank_fee(float thank_fee) {
                this.thank_fee = thank_fee;
            }

            @Override
            public int describeContents() {
                // Returning 0 states that no file descriptors are written, which matches the ints,
                // strings and float that writeToParcel emits.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes three ints, six strings, then a float. A Parcel stores no field names, so
                // the constructor below must read the same types in this exact order. writeString
                // accepts null, and the value reads back as null.
                dest.writeInt(this.order_id);
                dest.writeInt(this.is_pooling);
                dest.writeInt(this.is_appointment);
                dest.writeString(this.origin);
                dest.writeString(this.destination);
                dest.writeString(this.distance);
                dest.writeString(this.appointment_time);
                dest.writeString(this.offer_price);
                dest.writeString(this.offer_distance);
                dest.writeFloat(this.thank_fee);
            }

            /**
             * Mirrors writeToParcel. Reading out of order shifts every later value, for example
             * reading a string where an int was written.
             */
            protected OrdersBean(Parcel in) {
                this.order_id = in.readInt();
                this.is_pooling = in.readInt();
                this.is_appointment = in.readInt();
                this.origin = in.readString();
                this.destination = in.readString();
                this.distance = in.readString();
                this.appointment_time = in.readString();
                this.offer_price = in.readString();
                this.offer_distance = in.readString();
                this.thank_fee = in.readFloat();
            }

            /**
             * Android finds this through the public static final field named CREATOR when reading
             * an OrdersBean back. Renaming it or making it non-static breaks unparceling.
             */
            public static final Parcelable.Creator<OrdersBean> CREATOR = new Parcelable.Creator<OrdersBean>() {
                @Override
                public OrdersBean createFromParcel(Parcel source) {
                    return new OrdersBean(source);
                }

                @Override
                public OrdersBean[] newArray(int size) {
                    // Returns an array of the given size with every slot null.
                    return new OrdersBean[size];
                }
            };
        }
    }
}
