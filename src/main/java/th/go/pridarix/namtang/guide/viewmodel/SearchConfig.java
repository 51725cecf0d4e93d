package th.go.pridarix.namtang.guide.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The search settings a guide was found with, handed from the search screen to GuideActivity and
 * written into the share link: the five transport-mode switches (1 on), the walking limit in
 * meters, the cost option, the sort order and the departure time in seconds (null for now).
 */
public final class SearchConfig implements Parcelable {
    public Integer modeBit0;
    public Integer modeBit1;
    public Integer modeBit2;
    public Integer modeBit3;
    public Integer modeBit4;
    public int walkDistance;
    public int costOption;
    public String sortType;
    public Long departTime;

    public SearchConfig(Integer modeBit0, Integer modeBit1, Integer modeBit2, Integer modeBit3, Integer modeBit4,
                        int walkDistance, int costOption, String sortType, Long departTime) {
        this.modeBit0 = modeBit0;
        this.modeBit1 = modeBit1;
        this.modeBit2 = modeBit2;
        this.modeBit3 = modeBit3;
        this.modeBit4 = modeBit4;
        this.walkDistance = walkDistance;
        this.costOption = costOption;
        this.sortType = sortType;
        this.departTime = departTime;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    SearchConfig(Parcel parcel) {
        this((Integer) parcel.readValue(Integer.class.getClassLoader()), (Integer) parcel.readValue(Integer.class.getClassLoader()),
                (Integer) parcel.readValue(Integer.class.getClassLoader()), (Integer) parcel.readValue(Integer.class.getClassLoader()),
                (Integer) parcel.readValue(Integer.class.getClassLoader()), parcel.readInt(), parcel.readInt(), parcel.readString(),
                (Long) parcel.readValue(Long.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(modeBit0);
        parcel.writeValue(modeBit1);
        parcel.writeValue(modeBit2);
        parcel.writeValue(modeBit3);
        parcel.writeValue(modeBit4);
        parcel.writeInt(walkDistance);
        parcel.writeInt(costOption);
        parcel.writeString(sortType);
        parcel.writeValue(departTime);
    }

    public static final Creator<SearchConfig> CREATOR = new Creator<SearchConfig>() {
        @Override
        public SearchConfig createFromParcel(Parcel parcel) {
            return new SearchConfig(parcel);
        }

        @Override
        public SearchConfig[] newArray(int size) {
            return new SearchConfig[size];
        }
    };
}
