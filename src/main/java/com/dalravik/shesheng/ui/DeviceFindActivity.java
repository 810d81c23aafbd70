/*
 * Shows a map screen for locating a paired device and for making it ring. initData reads the
 * device mac from the launching intent, attaches handlers to the find view model's live data and
 * starts location updates. Those handlers redraw the user's own position, the distance to the
 * device, the device details and the ring switch. Device markers are drawn once, carrying their
 * mac so a marker tap can pick the current device. The ring request is confirmed in a dialog, and
 * the ring is reset to NORMAL whenever the screen pauses or is destroyed.
 */
package com.dalravik.shesheng.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.picture.LogUtils;
import app.picture.MacAddressUtils;
import app.picture.ToastUtils;
import app.picture.ViewUtils;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.constant.protocol.DeviceFindState;
import com.dalravik.shesheng.data.DeviceFindInfo;
import com.dalravik.shesheng.data.DeviceInfo;
import com.dalravik.shesheng.data.DeviceMarker;
import com.dalravik.shesheng.databinding.ActivityDeviceFindBinding;
import com.dalravik.shesheng.databinding.ViewMapMarkerBinding;
import com.dalravik.shesheng.ui.base.BaseActivity;
import com.dalravik.shesheng.ui.dialog.MapSelectDialogFragment;
import com.dalravik.shesheng.ui.dialog.MsgDialogFragment;
import com.dalravik.shesheng.viewmodel.DeviceFindViewModel;
import com.dalravik.shesheng.viewmodel.DeviceViewModel;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

public class DeviceFindActivity extends BaseActivity<ActivityDeviceFindBinding> {

    /**
     * Only created after the mac check in initData passes, so it stays null if that check finishes
     * the activity early.
     */
    private DeviceFindViewModel viewModel;

    /**
     * Single dialog instances are reused, and their isAdded checks keep each from being shown
     * twice at once.
     */
    private final MsgDialogFragment msgDialogFragment = new MsgDialogFragment();
    private final MapSelectDialogFragment mapSelectDialogFragment = new MapSelectDialogFragment();

    private String mac;
    private String type;

    /**
     * Mirrors the last ring state the device reported, set only in updateRingUI, not the switch's
     * own click.
     */
    private boolean isPlay;

    @Override
    public ActivityDeviceFindBinding getViewBinding() {
        return ActivityDeviceFindBinding.inflate(getLayoutInflater());
    }

    /**
     * Each marker icon is drawn by inflating a marker layout with the device image and rendering
     * it to a bitmap. The device mac goes into the marker's extra bundle under "mac", which the
     * marker click listener reads back. All markers are added to the map in one batch.
     */
    private void addDeviceMarker(List<DeviceMarker> deviceMarkers, boolean load) {
        ArrayList<OverlayOptions> options = new ArrayList<>();
        for (DeviceMarker deviceMarker : deviceMarkers) {
            ViewMapMarkerBinding mapMarkerBinding = ViewMapMarkerBinding.inflate(getLayoutInflater());
            mapMarkerBinding.ivDeviceImage.setImageResource(deviceMarker.getImageResId());
            BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(ViewUtils.toBitmap(mapMarkerBinding.getRoot()));
            Bundle bundle = new Bundle();
            bundle.putString("mac", deviceMarker.getMac());
            OverlayOptions overlayOptions = new MarkerOptions().position(new LatLng(deviceMarker.getLatitude(), deviceMarker.getLongitude())).clickable(true).extraInfo(bundle).icon(icon);
            options.add(overlayOptions);
        }
        binding.bmap.getMap().addOverlays(options);
    }

    /**
     * The switch shows ringing if either side is ringing; for example left NORMAL with right
     * RINGING gives RINGING, and only both non-ringing gives NORMAL.
     */
    void dealDeviceFindInfo(DeviceFindInfo deviceFindInfo){
        LogUtils.d(TAG,"deviceFindInfo " + deviceFindInfo);
        if (deviceFindInfo.getLeftState() == DeviceFindState.RINGING || deviceFindInfo.getRightState() == DeviceFindState.RINGING){
            updateRingUI(DeviceFindState.RINGING);
        }else {
            updateRingUI(DeviceFindState.NORMAL);
        }
    }

    /**
     * Reads the latest user location from the live data rather than a parameter, so the location
     * and direction handlers and updateDeviceInfo can all share it. It does nothing until a first
     * location exists.
     */
    private void dealUserLocation(){
        Pair<Double, Double> myLocation = viewModel.getUserLocationLiveData().d();
        if (myLocation != null) {
            // A heading that has not arrived yet is drawn as 0.
            float direction = viewModel.getDirectLiveData().d()==null?0:viewModel.getDirectLiveData().d();
            LogUtils.d(TAG, "myLocation = " + myLocation);
            MyLocationData locationData = new MyLocationData.Builder()
                    .direction(direction)
                    .latitude(myLocation.first).longitude(myLocation.second)
                    .build();
            binding.bmap.getMap().setMyLocationEnabled(true);
            binding.bmap.getMap().setMyLocationData(locationData);

            Pair<Double, Double> deviceLocation = viewModel.getDeviceLocation();
            if (deviceLocation != null){
                // The distance is cast to int before formatting, so 12.9 shows as "12m".
                double distance = DistanceUtil.getDistance(new LatLng(myLocation.first, myLocation.second), new LatLng(deviceLocation.first, deviceLocation.second));
                binding.tvDistance.setText(String.format("%dm", (int)distance));
            }
        }
    }

    /**
     * Same drawing as dealUserLocation, but the location is passed in instead of read from the
     * live data.
     */
    private void dealUserLocationOffline(Pair<Double, Double> myLocation) {
        if (myLocation != null) {
            float direction = viewModel.getDirectLiveData().d()==null?0:viewModel.getDirectLiveData().d();
            LogUtils.d(TAG, "myLocation = " + myLocation);
            MyLocationData locationData = new MyLocationData.Builder()
                    .direction(direction)
                    .latitude(myLocation.first).longitude(myLocation.second)
                    .build();
            binding.bmap.getMap().setMyLocationEnabled(true);
            binding.bmap.getMap().setMyLocationData(locationData);

            Pair<Double, Double> deviceLocation = viewModel.getDeviceLocation();
            if (deviceLocation != null){
                double distance = DistanceUtil.getDistance(new LatLng(myLocation.first, myLocation.second), new LatLng(deviceLocation.first, deviceLocation.second));
                binding.tvDistance.setText(String.format("%dm", (int)distance));
            }
        }
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mac = intent.getStringExtra("mac");
        type = intent.getStringExtra("device");

        // An invalid mac ends the activity before any view model or handler is set up.
        if (!MacAddressUtils.isValid(mac)) {
            finish();
            return;
        }

        viewModel = new ViewModelProvider(this).get(DeviceFindViewModel.class);
        viewModel.getCurrentDeviceLiveData().e(this, this::updateDeviceInfo);
        viewModel.getDeviceFindInfoLiveData().e(this, this::dealDeviceFindInfo);
        viewModel.getUserLocationLiveData().e(this, this::handleUserLocation);
        viewModel.getDirectLiveData().e(this, this::handleDirectionChanged);
        viewModel.startLocation();

        // The current device is set only after its handler is attached in the lines above.
        viewModel.setCurrentDevice(mac);

        // Markers are drawn once here, from all devices the view model holds at this point.
        addDeviceMarker(viewModel.getAllDevice(), false);

        DeviceViewModel deviceViewModel = new ViewModelProvider(this).get(DeviceViewModel.class);
        deviceViewModel.getConnectStateLiveData().e(this, this::handleDeviceOnline);
        // Offline reports reach handleDeviceOnline, which may close this screen.
        deviceViewModel.getConnectStatus();
    }

    @Override
    public void initListener() {
        binding.swPlay.setOnClickListener(v -> handlePlayClick(v));

        // The tapped marker becomes the current device and the map centres on it.
        binding.bmap.getMap().setOnMarkerClickListener(marker -> {
            Bundle extraInfo = marker.getExtraInfo();
            // The mac comes from the extra info bundle set in addDeviceMarker.
            viewModel.setCurrentDevice(extraInfo.getString("mac"));
            moveMap(marker.getPosition().latitude, marker.getPosition().longitude);

            return false;
        });

        binding.ivPositioning.setOnClickListener(this::handlePositioningClick);

        binding.llLocation.setOnClickListener(this::handleDeviceLocationClick);
    }

    @Override
    public void initView() {
        binding.bmap.showZoomControls(false);

        // NORMAL mode with direction enabled and no custom icon, so the blue dot turns with the
        // heading passed in dealUserLocation.
        MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null);
        binding.bmap.getMap().setMyLocationConfiguration(configuration);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.bmap.onDestroy();
        binding.bmap.getMap().setMyLocationEnabled(false);
        // Stops the ring when the screen goes away, guarded because initData may have finished
        // before creating the view model.
        if (viewModel != null) viewModel.setDeviceFindRing(DeviceFindState.NORMAL);
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.bmap.onPause();
        // Leaving the screen also stops any ring, so the ring never outlives the visible page.
        if (viewModel != null) viewModel.setDeviceFindRing(DeviceFindState.NORMAL);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.bmap.onResume();
    }

    /**
     * Centres on the device's stored location when there is one, fills the text fields, then
     * redraws the user location so the distance matches the new device.
     */
    void updateDeviceInfo(DeviceInfo deviceInfo) {
        Pair<Double, Double> location = viewModel.getDeviceLocation();
        if (location != null) {
            moveMap(location.first, location.second);
        }
        binding.tvName.setText(deviceInfo.getDeviceName());
        binding.tvMac.setText(deviceInfo.getMac());
        binding.tvLocation.setText(deviceInfo.getLocation());
        binding.tvTime.setText(viewModel.getDeviceLastDisConnectTime());

        dealUserLocation();
    }

    private void moveMap(double latitude, double longitude){
        // A 0,0 pair is treated as no fix and leaves the map where it is.
        if (latitude == 0 && longitude == 0) return;

        LatLng ll = new LatLng(latitude, longitude);
        MapStatus.Builder builder = new MapStatus.Builder();
        // Zoom 18 is a close street-level view.
        builder.target(ll).zoom(18.0f);
        binding.bmap.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    void handleUserLocation(Pair<Double, Double> myLocation){
        LogUtils.i("userLocation", ""+myLocation);
        dealUserLocation();
    }

    /**
     * The new heading is read again from the live data inside dealUserLocation, so the argument
     * itself goes unused.
     */
    void handleDirectionChanged(Float direction){
        dealUserLocation();
    }


    void handleDeviceOnline(Boolean online){
        // Only screens opened with the "device" extra close when the connection drops; others stay
        // open.
        if (!online && "device".equals(type)) {
            finish();
        }
    }

    void handlePlayClick(View v) {
        // With no connection the switch is forced back to its off state, since the tap cannot
        // reach the device.
        if (!viewModel.isDeviceConnected()){
            ToastUtils.show(this, getString(R.string.device_not_connected));
            // switch state 1 is the "off" state
            if (binding.swPlay.k != 1) {
                binding.swPlay.a(1);
            }
            return;
        }

        // Turning on needs confirmation in the dialog, while turning off sends NORMAL at once. The
        // switch only settles after the device's next find report passes through updateRingUI.
        if (!isPlay){
            showRingTipDialog();
        }else {
            viewModel.setDeviceFindRing(DeviceFindState.NORMAL);
        }
    }

    void handlePositioningClick(View v){
        // Re-centres on the last known fix right away and also asks for a fresh location.
        Pair<Double, Double> myLocation = viewModel.getUserLocationLiveData().d();
        if (myLocation != null) moveMap(myLocation.first, myLocation.second);
        viewModel.startLocation();
    }

    void handleDeviceLocationClick(View v){
        // Nothing opens if the device has no stored location.
        Pair<Double, Double> deviceLocation = viewModel.getDeviceLocation();
        if (deviceLocation != null){
            showMapDialog(deviceLocation.first, deviceLocation.second);
        }
    }

    private void showMapDialog(double latitude, double longitude){
        if (mapSelectDialogFragment.isAdded()) return;
        mapSelectDialogFragment.setLatitudeAndLongitude(latitude, longitude);
        mapSelectDialogFragment.show(getSupportFragmentManager(), TAG);
    }

    private void showRingTipDialog(){
        // The dialog is skipped when one is already showing or the activity is not visible.
        if (msgDialogFragment.isAdded() || !isVisible){
            return;
        }

        msgDialogFragment.setTitle(getString(R.string.play_sound_hint_title));
        msgDialogFragment.setMsg(getString(R.string.play_sound_hint));
        msgDialogFragment.setOnDialogClick(new MsgDialogFragment.OnDialogClick() {
            @Override
            public void onCancel() {
                // Cancel also sends NORMAL, so dismissing the prompt leaves the device silent.
                viewModel.setDeviceFindRing(DeviceFindState.NORMAL);
            }

            @Override
            public void onConfirm() {
                viewModel.setDeviceFindRing(DeviceFindState.RINGING);
            }
        });
        msgDialogFragment.show(getSupportFragmentManager(), TAG);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void updateRingUI(DeviceFindState ringState){
        // switch state 4 is "on", 1 is "off"
        if (ringState == DeviceFindState.RINGING){
            isPlay = true;
            if (binding.swPlay.k != 4) {
                binding.swPlay.a(4);
            }
        }else {
            isPlay = false;
            if (binding.swPlay.k != 1) {
                binding.swPlay.a(1);
            }
        }
    }
}
