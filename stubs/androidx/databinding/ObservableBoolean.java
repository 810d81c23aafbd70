// Stand-in for androidx.databinding.ObservableBoolean (data-binding runtime, not served by a registry):
// an observable boolean that can be parcelled; the value lives in field a (the name the callers use).
package androidx.databinding;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ObservableBoolean extends BaseObservable implements Parcelable, Serializable {
    public boolean a;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        a = value;
    }

    public boolean get() {
        return a;
    }

    public void set(boolean value) {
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
        dest.writeInt(a?1:0);
    }

    public static final Parcelable.Creator<ObservableBoolean> CREATOR = new Parcelable.Creator<ObservableBoolean>() {
        @Override
        public ObservableBoolean createFromParcel(Parcel source) {
            return new ObservableBoolean(source.readInt()!=0);
        }

        @Override
        public ObservableBoolean[] newArray(int size) {
            return new ObservableBoolean[size];
        }
    };
}
