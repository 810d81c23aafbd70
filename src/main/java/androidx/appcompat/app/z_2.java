package androidx.appcompat.app;

import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import androidx.appcompat.widget.l2;

/**
 * The audio-route receiver of the AI module's audio route manager (l2): FeatureAi.init registers
 * it for SCO audio state and A2DP / headset connection changes, and it keeps the manager's view of
 * the earbuds up to date.
 */
public final class z_2 extends BroadcastReceiver {
    public final l2 owner;

    public z_2(l2 owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        switch (action) {
            case AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED:
                owner.onScoState(intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_ERROR));
                break;
            case "android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED":
                owner.a2dpConnected = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED) == BluetoothProfile.STATE_CONNECTED;
                owner.activate();
                break;
            case "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED":
                owner.headsetConnected = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED) == BluetoothProfile.STATE_CONNECTED;
                owner.activate();
                break;
            default:
                break;
        }
    }
}
