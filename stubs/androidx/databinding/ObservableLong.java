// Stand-in for androidx.databinding.ObservableLong (data-binding runtime, not served by a registry):
// an observable long that can be parcelled; the value lives in field a (the name the callers use).
package androidx.databinding;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ObservableLong extends BaseObservable implements Parcelable, Serializable {
    public long a;

    public ObservableLong() {
    }

    public ObservableLong(long value) {
        a = value;
    }

    public long get() {
        return a;
    }

    public void set(long value) {
        if (value != a) {
            a = value;
            notifyChange();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(a);
    }

    public static final Parcelable.Creator<ObservableLong> CREATOR = new Parcelable.Creator<ObservableLong>() {
        @Override
        public ObservableLong createFromParcel(Parcel source) {
            return new ObservableLong(source.readLong());
        }

        @Override
        public ObservableLong[] newArray(int size) {
            return new ObservableLong[size];
        }
    };
}
