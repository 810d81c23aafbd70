/*
 * Relays RCSP device events, such as volume, EQ, music, FM, alarms, hearing and SPDIF, to the
 * IRcspEventListener instances kept by the inherited CbBasicHelper. Each interface method builds a
 * lambda that calls the matching listener method with the same arguments and hands it to
 * postCbEvent. registerRcspEventListener and unregisterRcspEventListener add and remove entries
 * through the base class. The static methods skip the base class entirely: each takes one event
 * value plus one listener and calls that listener at once on the current thread, with no list or
 * postCbEvent involved.
 */
package com.jieli.bluetooth.tool.callback;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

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
import com.jieli.bluetooth.interfaces.rcsp.callback.IRcspEventListener;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspEventListener;

import java.util.List;

/**
 * Because the class implements IRcspEventListener itself, one instance can serve as the single
 * listener of an event source and fan each event out to the registered listeners.
 */
public class RcspEventListenerManager extends CbBasicHelper<IRcspEventListener>
        implements IRcspEventListener {

    /**
     * Defaults to a Handler bound to the main Looper, the application's UI thread. To use another
     * Handler, call the second constructor.
     */
    public RcspEventListenerManager() {
        this(new Handler(Looper.getMainLooper()));
    }

    /**
     * The Handler is given unchanged to CbBasicHelper; this class never uses it directly.
     */
    public RcspEventListenerManager(Handler handler) {
        super(handler);
    }

    @Override
    public void onVolumeChange(BluetoothDevice device, VolumeInfo volumeInfo) {
        // In this and every instance event method below, the lambda captures the arguments without
        // copying them. If postCbEvent defers the call, a VolumeInfo the caller changes afterwards
        // reaches listeners in its changed state.
        postCbEvent(listener -> listener.onVolumeChange(device, volumeInfo));
    }

    @Override
    public void onFmStatusChange(BluetoothDevice device, FmStatusInfo fmStatusInfo) {
        postCbEvent(listener -> listener.onFmStatusChange(device, fmStatusInfo));
    }

    @Override
    public void onFmChannelsChange(BluetoothDevice device, List<ChannelInfo> channelInfos) {
        // The list itself is passed on, so the caller and every listener share one List instance.
        postCbEvent(listener -> listener.onFmChannelsChange(device, channelInfos));
    }

    @Override
    public void onHearingChannelsStatus(BluetoothDevice device, HearingChannelsStatus status) {
        postCbEvent(listener -> listener.onHearingChannelsStatus(device, status));
    }

    @Override
    public void onMusicNameChange(BluetoothDevice device, MusicNameInfo musicNameInfo) {
        postCbEvent(listener -> listener.onMusicNameChange(device, musicNameInfo));
    }

    @Override
    public void onMusicStatusChange(BluetoothDevice device, MusicStatusInfo musicStatusInfo) {
        postCbEvent(listener -> listener.onMusicStatusChange(device, musicStatusInfo));
    }

    @Override
    public void onPlayModeChange(BluetoothDevice device, PlayModeInfo playModeInfo) {
        postCbEvent(listener -> listener.onPlayModeChange(device, playModeInfo));
    }

    @Override
    public void onBatteryChange(BluetoothDevice device, BatteryInfo batteryInfo) {
        postCbEvent(listener -> listener.onBatteryChange(device, batteryInfo));
    }

    @Override
    public void onAuxStatusChange(BluetoothDevice device, boolean enable) {
        // notifyTorchChange reaches this same listener method, so both routes deliver an identical
        // event.
        postCbEvent(listener -> listener.onAuxStatusChange(device, enable));
    }

    @Override
    public void onPeripheralsModeChange(BluetoothDevice device, int peripheralsMode) {
        postCbEvent(listener -> listener.onPeripheralsModeChange(device, peripheralsMode));
    }

    @Override
    public void onDevStorageInfoChange(BluetoothDevice device, DevStorageInfo devStorageInfo) {
        postCbEvent(listener -> listener.onDevStorageInfoChange(device, devStorageInfo));
    }

    @Override
    public void onPeripheralsConnectStatusChange(BluetoothDevice device, boolean enable, String name) {
        // Three values pass through unchecked; a null name reaches listeners as null.
        postCbEvent(listener -> listener.onPeripheralsConnectStatusChange(device, enable, name));
    }

    @Override
    public void onEqChange(BluetoothDevice device, EqInfo eqInfo) {
        // onSoundCardEqChange uses the same EqInfo type, so only the method chosen tells listeners
        // which of the two events occurred.
        postCbEvent(listener -> listener.onEqChange(device, eqInfo));
    }

    @Override
    public void onSoundCardEqChange(BluetoothDevice device, EqInfo eqInfo) {
        postCbEvent(listener -> listener.onSoundCardEqChange(device, eqInfo));
    }

    @Override
    public void onFileFormatChange(BluetoothDevice device, String type) {
        postCbEvent(listener -> listener.onFileFormatChange(device, type));
    }

    @Override
    public void onPhoneCallStatusChange(BluetoothDevice device, int status) {
        // The int status is forwarded as is; no range is checked before listeners receive it.
        postCbEvent(listener -> listener.onPhoneCallStatusChange(device, status));
    }

    @Override
    public void onVoiceModeList(BluetoothDevice device, List<VoiceMode> modes) {
        postCbEvent(listener -> listener.onVoiceModeList(device, modes));
    }

    @Override
    public void onCurrentVoiceMode(BluetoothDevice device, VoiceMode voiceMode) {
        postCbEvent(listener -> listener.onCurrentVoiceMode(device, voiceMode));
    }

    @Override
    public void onDeviceModeChange(BluetoothDevice device, int mode) {
        postCbEvent(listener -> listener.onDeviceModeChange(device, mode));
    }

    @Override
    public void onEqPresetChange(BluetoothDevice device, EqPresetInfo eqPresetInfo) {
        postCbEvent(listener -> listener.onEqPresetChange(device, eqPresetInfo));
    }

    @Override
    public void onAlarmNotify(BluetoothDevice device, AlarmBean alarm) {
        postCbEvent(listener -> listener.onAlarmNotify(device, alarm));
    }

    @Override
    public void onAlarmStop(BluetoothDevice device, AlarmBean alarm) {
        postCbEvent(listener -> listener.onAlarmStop(device, alarm));
    }

    @Override
    public void onAlarmListChange(BluetoothDevice device, AlarmListInfo alarmListInfo) {
        postCbEvent(listener -> listener.onAlarmListChange(device, alarmListInfo));
    }

    @Override
    public void onAlarmDefaultBellListChange(BluetoothDevice device, List<DefaultAlarmBell> defaultAlarmBellList) {
        postCbEvent(listener -> listener.onAlarmDefaultBellListChange(device, defaultAlarmBellList));
    }

    @Override
    public void onID3MusicInfo(BluetoothDevice device, ID3MusicInfo id3MusicInfo) {
        postCbEvent(listener -> listener.onID3MusicInfo(device, id3MusicInfo));
    }

    @Override
    public void onHighAndBassChange(BluetoothDevice device, int high, int bass) {
        // high and bass are forwarded in that order. Both are int, so the types do not catch a
        // call site that swaps them.
        postCbEvent(listener -> listener.onHighAndBassChange(device, high, bass));
    }

    @Override
    public void onFrequencyTx(BluetoothDevice device, float frequency) {
        // The float frequency is passed on unrounded.
        postCbEvent(listener -> listener.onFrequencyTx(device, frequency));
    }

    @Override
    public void onExpandFunction(BluetoothDevice device, int function, byte[] content) {
        // Every listener gets the same content array, so a listener that alters it changes what
        // later listeners receive.
        postCbEvent(listener -> listener.onExpandFunction(device, function, content));
    }

    @Override
    public void onLightControlInfo(BluetoothDevice device, LightControlInfo lightControlInfo) {
        postCbEvent(listener -> listener.onLightControlInfo(device, lightControlInfo));
    }

    @Override
    public void onSoundCardStatusChange(BluetoothDevice device, long functionCode, byte[] content) {
        // functionCode is a long, unlike the int function of onExpandFunction, and is forwarded
        // without narrowing.
        postCbEvent(listener -> listener.onSoundCardStatusChange(device, functionCode, content));
    }

    @Override
    public void onHearingAssistInfo(BluetoothDevice device, HearingAssistInfo hearingAssistInfo) {
        postCbEvent(listener -> listener.onHearingAssistInfo(device, hearingAssistInfo));
    }

    @Override
    public void onReverberation(BluetoothDevice device, ReverberationParam reverberationParam) {
        postCbEvent(listener -> listener.onReverberation(device, reverberationParam));
    }

    @Override
    public void onDynamicLimiter(BluetoothDevice device, DynamicLimiterParam dynamicLimiterParam) {
        postCbEvent(listener -> listener.onDynamicLimiter(device, dynamicLimiterParam));
    }

    @Override
    public void onVoiceFunctionChange(BluetoothDevice device, VoiceFunc voiceFunc) {
        postCbEvent(listener -> listener.onVoiceFunctionChange(device, voiceFunc));
    }

    @Override
    public void onDoubleConnectionChange(BluetoothDevice device, DoubleConnectionState state) {
        postCbEvent(listener -> listener.onDoubleConnectionChange(device, state));
    }

    @Override
    public void onConnectedBtInfo(BluetoothDevice device, ConnectedBtInfo info) {
        postCbEvent(listener -> listener.onConnectedBtInfo(device, info));
    }

    @Override
    public void onSPDIFPlayStatusChange(BluetoothDevice device, SPDIFPlayStatusInfo info) {
        postCbEvent(listener -> listener.onSPDIFPlayStatusChange(device, info));
    }

    @Override
    public void onSPDIFAudioSourceInfoChange(BluetoothDevice device, SPDIFAudioSourceInfo info) {
        postCbEvent(listener -> listener.onSPDIFAudioSourceInfoChange(device, info));
    }

    @Override
    public void onPCSlavePlayStatusChange(BluetoothDevice device, PCSlavePlayStatusInfo info) {
        postCbEvent(listener -> listener.onPCSlavePlayStatusChange(device, info));
    }

    /**
     * Registration goes through the inherited addCallback, so duplicate and null handling are
     * those of CbBasicHelper.
     */
    public void registerRcspEventListener(OnRcspEventListener listener) {
        addCallback(listener);
    }

    /**
     * Removal goes through the inherited removeCallback, the counterpart of the addCallback used
     * for registration.
     */
    public void unregisterRcspEventListener(OnRcspEventListener listener) {
        removeCallback(listener);
    }

    // Static forms the callback adapters use to hand one captured event to one listener.

    public static void notifyEqPresetChange(BluetoothDevice device, EqPresetInfo value, IRcspEventListener listener) {
        // Calls the listener directly on the caller's thread without postCbEvent, so a null
        // listener throws NullPointerException here. Every static method below behaves the same
        // way.
        listener.onEqPresetChange(device, value);
    }

    /**
     * The String is passed through as is; an empty or null type is not filtered.
     */
    public static void notifyFileFormatChange(BluetoothDevice device, String value, IRcspEventListener listener) {
        listener.onFileFormatChange(device, value);
    }

    public static void notifyVolumeChange(BluetoothDevice device, VolumeInfo value, IRcspEventListener listener) {
        listener.onVolumeChange(device, value);
    }

    public static void notifySPDIFPlayStatusChange(BluetoothDevice device, SPDIFPlayStatusInfo value, IRcspEventListener listener) {
        listener.onSPDIFPlayStatusChange(device, value);
    }

    public static void notifyMusicNameChange(BluetoothDevice device, MusicNameInfo value, IRcspEventListener listener) {
        listener.onMusicNameChange(device, value);
    }

    public static void notifyHearingChannelsStatus(BluetoothDevice device, HearingChannelsStatus value, IRcspEventListener listener) {
        listener.onHearingChannelsStatus(device, value);
    }

    public static void notifyPCSlavePlayStatusChange(BluetoothDevice device, PCSlavePlayStatusInfo value, IRcspEventListener listener) {
        listener.onPCSlavePlayStatusChange(device, value);
    }

    public static void notifySPDIFAudioSourceInfoChange(BluetoothDevice device, SPDIFAudioSourceInfo value, IRcspEventListener listener) {
        listener.onSPDIFAudioSourceInfoChange(device, value);
    }

    public static void notifyFmStatusChange(BluetoothDevice device, FmStatusInfo value, IRcspEventListener listener) {
        listener.onFmStatusChange(device, value);
    }

    public static void notifyAlarmListChange(BluetoothDevice device, AlarmListInfo value, IRcspEventListener listener) {
        listener.onAlarmListChange(device, value);
    }

    public static void notifyDoubleConnectionChange(BluetoothDevice device, DoubleConnectionState value, IRcspEventListener listener) {
        listener.onDoubleConnectionChange(device, value);
    }

    /**
     * Despite its name, this forwards to onAuxStatusChange; the boolean value becomes the enable
     * argument.
     */
    public static void notifyTorchChange(BluetoothDevice device, boolean value, IRcspEventListener listener) {
        listener.onAuxStatusChange(device, value);
    }

    /**
     * notifySoundCardEqChange and notifyEqChange both take an EqInfo and differ only in the
     * listener method they reach, so calling the wrong one sends the event to the wrong callback.
     */
    public static void notifySoundCardEqChange(BluetoothDevice device, EqInfo value, IRcspEventListener listener) {
        listener.onSoundCardEqChange(device, value);
    }

    public static void notifyEqChange(BluetoothDevice device, EqInfo value, IRcspEventListener listener) {
        listener.onEqChange(device, value);
    }

    /**
     * The three-argument overloads named a differ only in the type of their second parameter, so
     * the compiler picks one by the static type of value. For example, a BatteryInfo selects the
     * onBatteryChange form and a VoiceMode the onCurrentVoiceMode form. A bare null literal
     * matches all of them and does not compile.
     */
    public static void a(BluetoothDevice device, ConnectedBtInfo value, IRcspEventListener listener) {
        listener.onConnectedBtInfo(device, value);
    }

    public static void a(BluetoothDevice device, DevStorageInfo value, IRcspEventListener listener) {
        listener.onDevStorageInfoChange(device, value);
    }

    /**
     * This overload sends a BatteryInfo to onBatteryChange. It returns nothing and keeps no state,
     * so calling it again simply repeats the callback.
     */
    public static void a(BluetoothDevice device, BatteryInfo value, IRcspEventListener listener) {
        listener.onBatteryChange(device, value);
    }

    public static void a(BluetoothDevice device, LightControlInfo value, IRcspEventListener listener) {
        listener.onLightControlInfo(device, value);
    }

    public static void a(BluetoothDevice device, PlayModeInfo value, IRcspEventListener listener) {
        listener.onPlayModeChange(device, value);
    }

    /**
     * ReverberationParam and DynamicLimiterParam have separate overloads, which reach
     * onReverberation and onDynamicLimiter respectively.
     */
    public static void a(BluetoothDevice device, ReverberationParam value, IRcspEventListener listener) {
        listener.onReverberation(device, value);
    }

    public static void a(BluetoothDevice device, ID3MusicInfo value, IRcspEventListener listener) {
        listener.onID3MusicInfo(device, value);
    }

    public static void a(BluetoothDevice device, HearingAssistInfo value, IRcspEventListener listener) {
        listener.onHearingAssistInfo(device, value);
    }

    /**
     * MusicStatusInfo reaches onMusicStatusChange, while MusicNameInfo goes through the named
     * notifyMusicNameChange instead.
     */
    public static void a(BluetoothDevice device, MusicStatusInfo value, IRcspEventListener listener) {
        listener.onMusicStatusChange(device, value);
    }

    /**
     * A VoiceMode reaches onCurrentVoiceMode. onVoiceModeList, which takes a List, has no static
     * form here.
     */
    public static void a(BluetoothDevice device, VoiceMode value, IRcspEventListener listener) {
        listener.onCurrentVoiceMode(device, value);
    }

    public static void a(BluetoothDevice device, DynamicLimiterParam value, IRcspEventListener listener) {
        listener.onDynamicLimiter(device, value);
    }

    public static void a(BluetoothDevice device, VoiceFunc value, IRcspEventListener listener) {
        listener.onVoiceFunctionChange(device, value);
    }

    /**
     * This is the only overload of a with four parameters, so a call with an int and a byte array
     * resolves here by argument count. Both values go unchanged to onExpandFunction.
     */
    public static void a(BluetoothDevice device, int function, byte[] content, IRcspEventListener listener) {
        listener.onExpandFunction(device, function, content);
    }
}
