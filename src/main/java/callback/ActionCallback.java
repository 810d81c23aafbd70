package callback;

import androidx.lifecycle.Observer;

import com.dalravik.shesheng.manager.LocationManager;
import com.dalravik.shesheng.model.EqModelImpl;
import com.galvozo.devicemanager.models.RemoteEqSetting;

import camera.AzimuthListener;

/**
 * A small callback told apart by kind: 17 passes the compass heading to LocationManager's
 * listeners, 19 passes an EQ setting reported by the earbuds to EqModelImpl.
 */
public final class ActionCallback implements AzimuthListener, Observer<Object> {
    public final int kind;
    public final Object target;

    public ActionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAzimuthChanged(float azimuth) {
        if (kind == 17) {
            LocationManager.dispatchDirect((LocationManager) target, azimuth);
        }
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 19) {
            EqModelImpl.dispatchRemoteEqSetting((EqModelImpl) target, (RemoteEqSetting) value);
        }
    }
}
