// Stand-in for Google Maps' SupportMapFragment with its lifecycle helper d, used by DeviceFindGoogleActivity.
package mapfragment;

import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.d_2;

public class SupportMapFragment extends Fragment {
    /** Holds the map delegate once created, and the callbacks waiting for it. */
    public final d_2 d = new d_2();
}
