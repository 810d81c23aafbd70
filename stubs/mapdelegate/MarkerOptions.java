// Stand-in for Google Maps' MarkerOptions with its fields as DeviceFindGoogleActivity sets them (position a, icon d,
// anchor e/f, draggable g, visible h, flat i, rotation j, info window anchor k/l, alpha m, z-order o).
package mapdelegate;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public class MarkerOptions implements Parcelable {
    public LatLng a;
    public Object d;
    public float e;
    public float f;
    public boolean g;
    public boolean h;
    public boolean i;
    public float j;
    public float k;
    public float l;
    public float m;
    public int o;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(a, flags);
        dest.writeFloat(e);
        dest.writeFloat(f);
        dest.writeInt(g ? 1 : 0);
        dest.writeInt(h ? 1 : 0);
        dest.writeInt(i ? 1 : 0);
        dest.writeFloat(j);
        dest.writeFloat(k);
        dest.writeFloat(l);
        dest.writeFloat(m);
        dest.writeInt(o);
    }
}
