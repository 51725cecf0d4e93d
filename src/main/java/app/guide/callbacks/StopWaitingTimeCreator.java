/*
 * Rebuilds StopWaitingTime objects from a Parcel, reading two ints and then an optional Integer,
 * and makes typed arrays for them.
 */
package app.guide.callbacks;

import android.os.Parcel;
import android.os.Parcelable;

import th.go.pridarix.namtang.guide.StopWaitingTime;

public final class StopWaitingTimeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        int minStopId = source.readInt();
        int maxStopId = source.readInt();
        // Reads must follow the order in which the parcel was written; any value that is not an
        // Integer, null included, becomes null.
        Object obj = source.readValue(Integer.TYPE.getClassLoader());
        if (!(obj instanceof Integer)) {
            obj = null;
        }
        return new StopWaitingTime(minStopId, maxStopId, (Integer) obj);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StopWaitingTime[size];
    }
}
