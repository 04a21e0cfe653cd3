/*
 * Models an order list in which origin and destination are nested address beans and a
 * transaction_price is added; OrdersBean, OriginBean and DestinationBean are all Parcelable. Each
 * OrdersBean writes its ints, then its two nested beans through writeParcelable, then its strings
 * and float. The Parcel constructor reads them in the same order and rebuilds the nested beans
 * through readParcelable, their class loaders and their CREATOR fields. The outer wrapper and
 * DataBean are not Parcelable, so only individual orders go through a Parcel.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

//订单列表的模型

public class OrderListTwoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Not Parcelable. It holds the list by reference, so getOrders returns the same list that
     * setOrders stored, or null before that.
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
         * Shares its name and most fields with OrderListBean's OrdersBean but is a different type,
         * with bean-typed origin and destination and an extra transaction_price. Values cannot
         * move between the two without copying.
         */
        public static class OrdersBean implements Parcelable {
            private int order_id;
            private int is_pooling;
            private int is_appointment;
            private OriginBean origin;
            private DestinationBean destination;
            private String distance;
            private String appointment_time;
            /**
             * Prices and distances are strings and thank_fee is a float, so arithmetic needs
             * parsing and rounding care where the values are used.
             */
            private String transaction_price;
            private String offer_price;
            private String offer_distance;
            private float thank_fee;

            public OrdersBean() {
            }

            public String getAppointment_time() {
                return appointment_time;
            }

            public DestinationBean getDestination() {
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

            public OriginBean getOrigin() {
                return origin;
            }

            public float getThank_fee() {
                return thank_fee;
            }

            public String getTransaction_price() {
                return transaction_price;
            }

            public void setAppointment_time(String appointment_time) {
                this.appointment_time = appointment_time;
            }

            public void setDestination(DestinationBean destination) {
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

            public void setOrigin(OriginBean origin) {
                this.origin = origin;
            }

            public void setThank_fee(float thank_fee) {
                this.thank_fee = thank_fee;
            }

            public void setTransaction_price(String transaction_price) {
                this.transaction_price = transaction_price;
            }

            @Override
            public int describeContents() {
                // Returns 0 because only plain values and two nested beans are written, and both
                // nested beans themselves report 0.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Write order is three ints, origin, destination, five strings, then the float.
                // The constructor below reads the same sequence, and adding a field means
                // inserting it at the same position in both methods.
                dest.writeInt(this.order_id);
                dest.writeInt(this.is_pooling);
                dest.writeInt(this.is_appointment);
                // writeParcelable records the nested bean's class name before its contents and
                // accepts null. An order with no origin or destination therefore still
                // round-trips, with that field null. flags are passed on to the nested beans
                // unchanged.
                dest.writeParcelable(this.origin, flags);
                dest.writeParcelable(this.destination, flags);
                dest.writeString(this.distance);
                dest.writeString(this.appointment_time);
                dest.writeString(this.transaction_price);
                dest.writeString(this.offer_price);
                dest.writeString(this.offer_distance);
                dest.writeFloat(this.thank_fee);
            }

            /**
             * Reads back in the exact write order. Adding a field to only one of the two methods
             * shifts every later value.
             */
            protected OrdersBean(Parcel in) {
                this.order_id = in.readInt();
                this.is_pooling = in.readInt();
                this.is_appointment = in.readInt();
                // This class loader is used to resolve the class name stored in the Parcel and its
                // CREATOR. A loader that cannot see OriginBean makes the read throw.
                this.origin = in.readParcelable(OriginBean.class.getClassLoader());
                this.destination = in.readParcelable(DestinationBean.class.getClassLoader());
                this.distance = in.readString();
                this.appointment_time = in.readString();
                this.transaction_price = in.readString();
                this.offer_price = in.readString();
                this.offer_distance = in.readString();
                this.thank_fee = in.readFloat();
            }

            public static final Parcelable.Creator<OrdersBean> CREATOR = new Parcelable.Creator<OrdersBean>() {
                @Override
                public OrdersBean createFromParcel(Parcel source) {
                    return new OrdersBean(source);
                }

                @Override
                public OrdersBean[] newArray(int size) {
                    return new OrdersBean[size];
                }
            };

            /**
             * Wraps only the origin address string. It is Parcelable so the enclosing OrdersBean
             * can nest it with writeParcelable.
             */
            public static class OriginBean implements Parcelable {
                private String address;

                public OriginBean() {
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Writes a single string, so the constructor reads exactly one back. A null
                    // address round-trips as null.
                    dest.writeString(this.address);
                }

                protected OriginBean(Parcel in) {
                    this.address = in.readString();
                }

                /**
                 * readParcelable reaches this public static final field named CREATOR when
                 * rebuilding an OrdersBean. Without it, reading an order that contains an
                 * OriginBean fails.
                 */
                public static final Parcelable.Creator<OriginBean> CREATOR = new Parcelable.Creator<OriginBean>() {
                    @Override
                    public OriginBean createFromParcel(Parcel source) {
                        return new OriginBean(source);
                    }

                    @Override
                    public OriginBean[] newArray(int size) {
                        return new OriginBean[size];
                    }
                };
            }

            /**
             * Same shape and serialization as OriginBean but a separate type, so one cannot stand
             * in where the other is declared.
             */
            public static class DestinationBean implements Parcelable {
                private String address;

                public DestinationBean() {
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.address);
                }

                protected DestinationBean(Parcel in) {
                    this.address = in.readString();
                }

                /**
                 * Used by readParcelable when the enclosing OrdersBean is read back, just as
                 * OriginBean.CREATOR is.
                 */
                public static final Parcelable.Creator<DestinationBean> CREATOR = new Parcelable.Creator<DestinationBean>() {
                    @Override
                    public DestinationBean createFromParcel(Parcel source) {
                        return new DestinationBean(source);
                    }

                    @Override
                    public DestinationBean[] newArray(int size) {
                        return new DestinationBean[size];
                    }
                };
            }
        }
    }
}
