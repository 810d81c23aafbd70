// Stand-in for androidx.databinding.ObservableChar (data-binding runtime, not served by a registry):
// an observable char that can be parcelled; the value lives in field a (the name the callers use).
package androidx.databinding;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ObservableChar extends BaseObservable implements Parcelable, Serializable {
    public char a;

    public ObservableChar() {
    }

    public ObservableChar(char value) {
        a = value;
    }

    public char get() {
        return a;
    }

    public void set(char value) {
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
        dest.writeInt(a);
    }

    public static final Parcelable.Creator<ObservableChar> CREATOR = new Parcelable.Creator<ObservableChar>() {
        @Override
        public ObservableChar createFromParcel(Parcel source) {
            return new ObservableChar((char)source.readInt());
        }

        @Override
        public ObservableChar[] newArray(int size) {
            return new ObservableChar[size];
        }
    };
}
