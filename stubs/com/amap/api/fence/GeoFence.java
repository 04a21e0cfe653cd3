// Stand-in for the Amap location SDK: a round geofence (centre, radius) with the caller's custom id.
package com.amap.api.fence;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.location.DPoint;

public class GeoFence implements Parcelable {
    private final String fenceId;
    private final String customId;
    private final DPoint center;
    private final float radius;
    /** Last event seen for this fence (GeoFenceClient.GEOFENCE_IN / GEOFENCE_OUT), 0 before the first fix. */
    int status;

    GeoFence(String fenceId, String customId, DPoint center, float radius) {
        this.fenceId = fenceId;
        this.customId = customId;
        this.center = center;
        this.radius = radius;
    }

    public String getFenceId() {
        return fenceId;
    }

    public String getCustomId() {
        return customId;
    }

    public DPoint getCenter() {
        return center;
    }

    public float getRadius() {
        return radius;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fenceId);
        dest.writeString(customId);
        dest.writeDouble(center.getLatitude());
        dest.writeDouble(center.getLongitude());
        dest.writeFloat(radius);
        dest.writeInt(status);
    }

    public static final Parcelable.Creator<GeoFence> CREATOR = new Parcelable.Creator<GeoFence>() {
        @Override
        public GeoFence createFromParcel(Parcel in) {
            GeoFence fence = new GeoFence(in.readString(), in.readString(), new DPoint(in.readDouble(), in.readDouble()),
                    in.readFloat());
            fence.status = in.readInt();
            return fence;
        }

        @Override
        public GeoFence[] newArray(int size) {
            return new GeoFence[size];
        }
    };
}
