/*
 * Holds one Bluetooth callback event as a target, an int and a payload. When the library's
 * callback manager applies it to a listener, it forwards all of them, with the listener, to the
 * static helper that matches its type. Type 6 goes to OnBtBleListenerHelper with a GATT and a
 * descriptor. Type 7 goes to BluetoothCallbackManager with a device and a list. Type 8 goes to
 * RcspEventListenerManager with a device and a byte array. Any other type goes to
 * TwsEventListenerHelper with a device and ADV info. The fields are final, so every listener it is
 * applied to receives the same event.
 */
package app.callback2;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattDescriptor;

import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.callback.BaseCbManager;
import com.jieli.bluetooth.impl.callback.OnBtBleListenerHelper;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothCallback;
import com.jieli.bluetooth.interfaces.bluetooth.OnBtBleListener;
import com.jieli.bluetooth.interfaces.rcsp.callback.IRcspEventListener;
import com.jieli.bluetooth.interfaces.rcsp.callback.ITwsEventListener;
import com.jieli.bluetooth.tool.callback.BluetoothCallbackManager;
import com.jieli.bluetooth.tool.callback.CbBasicHelper;
import com.jieli.bluetooth.tool.callback.RcspEventListenerManager;
import com.jieli.bluetooth.tool.callback.TwsEventListenerHelper;

import java.util.List;

/**
 * 回调分发器
 * 把蓝牙库的回调事件转交给对应的辅助类处理
 *
 * 支持的回调类型：
 * case 6: OnBtBleListenerHelper
 * case 7: BluetoothCallbackManager
 * case 8: RcspEventListenerManager
 * default: TwsEventListenerHelper
 */
public final class CallbackDispatcher2 implements BaseCbManager.CallbackImpl, CbBasicHelper.ICallbackHandler
{
    public final int type;
    public final Object target;
    public final int flag;
    public final Object payload;

    /**
     * Takes device, int, payload, then type. The other constructor takes the payload before the
     * int, so the argument order differs between the two.
     */
    public CallbackDispatcher2(BluetoothDevice bluetoothDevice, int i, Object obj, int i2) {
        this.type = i2;
        this.target = bluetoothDevice;
        this.flag = i;
        this.payload = obj;
    }

    /**
     * The target is typed as Object so that a BluetoothGatt can be stored for type 6, where the
     * other types need a BluetoothDevice.
     */
    public CallbackDispatcher2(Object device, Object payload, int status, int type) {
        this.type = type;
        this.target = device;
        this.payload = payload;
        this.flag = status;
    }

    /**
     * 回调分发入口
     * 根据type字段调用对应的库方法
     *
     * @param obj 回调监听器（OnBtBleListener/IBluetoothCallback/IRcspEventListener/ITwsEventListener）
     */
    @Override
    public void onCallback(Object obj) {
        Object target = this.target;

        // Every branch casts the target, payload and listener at run time. A payload or listener
        // that does not match the type value throws ClassCastException for that call.
        switch (this.type) {
            case 6:
                OnBtBleListenerHelper.a((BluetoothGatt) target, (BluetoothGattDescriptor) this.payload, this.flag, (OnBtBleListener) obj);
                return;
            case 7:
                BluetoothDevice device = (BluetoothDevice) target;
                int status = this.flag;
                List data = (List) this.payload;
                IBluetoothCallback callback = (IBluetoothCallback) obj;
                BluetoothCallbackManager.a(device, status, data, callback);
                return;
            case 8:
                BluetoothDevice device2 = (BluetoothDevice) target;
                int status2 = this.flag;
                byte[] param = (byte[]) this.payload;
                IRcspEventListener eventListener = (IRcspEventListener) obj;
                RcspEventListenerManager.a(device2, status2, param, eventListener);
                return;
            // Any type other than 6, 7 or 8 lands here, so an unexpected value is handled as a TWS
            // event.
            default:
                BluetoothDevice device3 = (BluetoothDevice) target;
                int status3 = this.flag;
                ADVInfoResponse adv = (ADVInfoResponse) this.payload;
                ITwsEventListener twsEventListener = (ITwsEventListener) obj;
                TwsEventListenerHelper.a(device3, status3, adv, twsEventListener);
        }
    }

}
