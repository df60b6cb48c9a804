// Stand-in for the AMap SDK's transit plan: steps, bus metres, fare, walking metres (Parcelable).
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Unlike the SDK's BusPath, it keeps no taxi cost, night-bus flag or total distance, only the
 * values passed to the constructor.
 */
public class BusPath extends Path implements Parcelable {
    private final List<BusStep> steps;
    private final float busDistance;
    private final float cost;
    private final float walkDistance;

    BusPath(long duration, List<BusStep> steps, float busDistance, float cost, float walkDistance) {
        super(duration);
        this.steps = steps;
        this.busDistance = busDistance;
        this.cost = cost;
        this.walkDistance = walkDistance;
    }

    public List<BusStep> getSteps() {
        return steps;
    }

    public float getBusDistance() {
        return busDistance;
    }

    public float getCost() {
        return cost;
    }

    public float getWalkDistance() {
        return walkDistance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getDuration());
        dest.writeTypedList(steps);
        dest.writeFloat(busDistance);
        dest.writeFloat(cost);
        dest.writeFloat(walkDistance);
    }

    public static final Creator<BusPath> CREATOR = new Creator<BusPath>() {
        @Override
        public BusPath createFromParcel(Parcel in) {
            return new BusPath(in.readLong(), in.createTypedArrayList(BusStep.CREATOR), in.readFloat(), in.readFloat(), in.readFloat());
        }

        @Override
        public BusPath[] newArray(int size) {
            return new BusPath[size];
        }
    };
}
