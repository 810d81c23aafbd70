package com.dalravik.shesheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.content.Context;

import com.dalravik.shesheng.constant.Product;
import com.dalravik.shesheng.constant.protocol.DeviceFindState;
import com.dalravik.shesheng.data.DeviceFindInfo;
import com.dalravik.shesheng.data.DeviceInfo;
import com.dalravik.shesheng.manager.DeviceManager;
import com.dalravik.shesheng.viewmodel.DeviceFindViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Job 8, find device (the find screen's view model): ringing plays the find tone on the phone
 * (with audio focus) and reports both buds as ringing; stopping reports them back to normal.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceFindJobTest {

    @Test
    public void ringAndStop() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        DeviceInfo info = new DeviceInfo();
        info.setMac("12:34:56:78:9A:BF");
        info.setProductId(Product.XIAO_YOU.getProductId());
        DeviceManager.getInstance().addDevice(info);
        DeviceManager.getInstance().setCurrentMac(info.getMac());

        DeviceFindViewModel viewModel = new DeviceFindViewModel();
        viewModel.getDeviceFindInfoLiveData();
        viewModel.setDeviceFindRing(DeviceFindState.RINGING);
        DeviceFindInfo ringing = viewModel.getDeviceFindInfoLiveData().getValue();
        assertEquals(DeviceFindState.RINGING, ringing.getLeftState());
        assertEquals(DeviceFindState.RINGING, ringing.getRightState());
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        assertTrue("the find tone took no audio focus", shadowOf(audio).getLastAudioFocusRequest() != null);

        viewModel.setDeviceFindRing(DeviceFindState.NORMAL);
        DeviceFindInfo stopped = viewModel.getDeviceFindInfoLiveData().getValue();
        assertEquals(DeviceFindState.NORMAL, stopped.getLeftState());
        assertFalse(stopped.getRightState() == DeviceFindState.RINGING);
    }
}
