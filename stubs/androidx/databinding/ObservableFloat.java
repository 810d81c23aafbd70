// Stand-in for androidx.databinding.ObservableFloat (data-binding runtime, not served by a registry):
// an observable float that can be parcelled; the value lives in field a (the name the callers use).
package androidx.databinding;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ObservableFloat extends BaseObservable implements Parcelable, Serializable {
    public float a;

    public ObservableFloat() {
    }

    public ObservableFloat(float value) {
        a = value;
    }

    public float get() {
        return a;
    }

    public void set(float value) {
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
        dest.writeFloat(a);
    }

    public static final Parcelable.Creator<ObservableFloat> CREATOR = new Parcelable.Creator<ObservableFloat>() {
        @Override
        public ObservableFloat createFromParcel(Parcel source) {
            return new ObservableFloat(source.readFloat());
        }

        @Override
        public ObservableFloat[] newArray(int size) {
            return new ObservableFloat[size];
        }
    };
}
