// Stand-in for com.jieli.bluetooth.interfaces.rcsp.callback.IRcspEventListener (the earbuds' Bluetooth SDK, not served by a registry): the RCSP device events (volume, battery, EQ, music, alarms, ...) the SDK reports.
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;
import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.device.alarm.AlarmBean;
import com.jieli.bluetooth.bean.device.alarm.AlarmListInfo;
import com.jieli.bluetooth.bean.device.alarm.DefaultAlarmBell;
import com.jieli.bluetooth.bean.device.double_connect.ConnectedBtInfo;
import com.jieli.bluetooth.bean.device.double_connect.DoubleConnectionState;
import com.jieli.bluetooth.bean.device.eq.DynamicLimiterParam;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.device.eq.EqPresetInfo;
import com.jieli.bluetooth.bean.device.eq.ReverberationParam;
import com.jieli.bluetooth.bean.device.fm.ChannelInfo;
import com.jieli.bluetooth.bean.device.fm.FmStatusInfo;
import com.jieli.bluetooth.bean.device.hearing.HearingAssistInfo;
import com.jieli.bluetooth.bean.device.hearing.HearingChannelsStatus;
import com.jieli.bluetooth.bean.device.light.LightControlInfo;
import com.jieli.bluetooth.bean.device.music.ID3MusicInfo;
import com.jieli.bluetooth.bean.device.music.MusicNameInfo;
import com.jieli.bluetooth.bean.device.music.MusicStatusInfo;
import com.jieli.bluetooth.bean.device.music.PlayModeInfo;
import com.jieli.bluetooth.bean.device.pc_slave.PCSlavePlayStatusInfo;
import com.jieli.bluetooth.bean.device.spdif.SPDIFAudioSourceInfo;
import com.jieli.bluetooth.bean.device.spdif.SPDIFPlayStatusInfo;
import com.jieli.bluetooth.bean.device.status.BatteryInfo;
import com.jieli.bluetooth.bean.device.status.DevStorageInfo;
import com.jieli.bluetooth.bean.device.voice.VoiceFunc;
import com.jieli.bluetooth.bean.device.voice.VolumeInfo;
import java.util.List;

public interface IRcspEventListener {
    void onVolumeChange(BluetoothDevice device, VolumeInfo volumeInfo);

    void onFmStatusChange(BluetoothDevice device, FmStatusInfo fmStatusInfo);

    void onFmChannelsChange(BluetoothDevice device, List<ChannelInfo> channelInfos);

    void onHearingChannelsStatus(BluetoothDevice device, HearingChannelsStatus status);

    void onMusicNameChange(BluetoothDevice device, MusicNameInfo musicNameInfo);

    void onMusicStatusChange(BluetoothDevice device, MusicStatusInfo musicStatusInfo);

    void onPlayModeChange(BluetoothDevice device, PlayModeInfo playModeInfo);

    void onBatteryChange(BluetoothDevice device, BatteryInfo batteryInfo);

    void onAuxStatusChange(BluetoothDevice device, boolean enable);

    void onPeripheralsModeChange(BluetoothDevice device, int peripheralsMode);

    void onDevStorageInfoChange(BluetoothDevice device, DevStorageInfo devStorageInfo);

    void onPeripheralsConnectStatusChange(BluetoothDevice device, boolean enable, String name);

    void onEqChange(BluetoothDevice device, EqInfo eqInfo);

    void onSoundCardEqChange(BluetoothDevice device, EqInfo eqInfo);

    void onFileFormatChange(BluetoothDevice device, String type);

    void onPhoneCallStatusChange(BluetoothDevice device, int status);

    void onVoiceModeList(BluetoothDevice device, List<VoiceMode> modes);

    void onCurrentVoiceMode(BluetoothDevice device, VoiceMode voiceMode);

    void onDeviceModeChange(BluetoothDevice device, int mode);

    void onEqPresetChange(BluetoothDevice device, EqPresetInfo eqPresetInfo);

    void onAlarmNotify(BluetoothDevice device, AlarmBean alarm);

    void onAlarmStop(BluetoothDevice device, AlarmBean alarm);

    void onAlarmListChange(BluetoothDevice device, AlarmListInfo alarmListInfo);

    void onAlarmDefaultBellListChange(BluetoothDevice device, List<DefaultAlarmBell> defaultAlarmBellList);

    void onID3MusicInfo(BluetoothDevice device, ID3MusicInfo id3MusicInfo);

    void onHighAndBassChange(BluetoothDevice device, int high, int bass);

    void onFrequencyTx(BluetoothDevice device, float frequency);

    void onExpandFunction(BluetoothDevice device, int function, byte[] content);

    void onLightControlInfo(BluetoothDevice device, LightControlInfo lightControlInfo);

    void onSoundCardStatusChange(BluetoothDevice device, long functionCode, byte[] content);

    void onHearingAssistInfo(BluetoothDevice device, HearingAssistInfo hearingAssistInfo);

    void onReverberation(BluetoothDevice device, ReverberationParam reverberationParam);

    void onDynamicLimiter(BluetoothDevice device, DynamicLimiterParam dynamicLimiterParam);

    void onVoiceFunctionChange(BluetoothDevice device, VoiceFunc voiceFunc);

    void onDoubleConnectionChange(BluetoothDevice device, DoubleConnectionState state);

    void onConnectedBtInfo(BluetoothDevice device, ConnectedBtInfo info);

    void onSPDIFPlayStatusChange(BluetoothDevice device, SPDIFPlayStatusInfo info);

    void onSPDIFAudioSourceInfoChange(BluetoothDevice device, SPDIFAudioSourceInfo info);

    void onPCSlavePlayStatusChange(BluetoothDevice device, PCSlavePlayStatusInfo info);
}
