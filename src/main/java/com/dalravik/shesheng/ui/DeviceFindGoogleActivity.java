/*
 * Shows a map that locates one device, named by the "mac" intent extra, together with the user's
 * position, the distance between them and a switch that makes the device ring. initData builds the
 * view model and subscribes to its live data. initView asks the map fragment for its map.
 * onMapReady then turns on the location layer, sets the zoom, starts location updates, selects the
 * device and draws a marker for each device the view model returns. Each map call writes a Parcel
 * and sends it with a numbered transaction to a remote delegate, rethrowing RemoteException as
 * RuntimeRemoteException. Device, user-location and heading updates all end in dealUserLocation,
 * which recomputes the distance text.
 */
package com.dalravik.shesheng.ui;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Pair;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider.Factory;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.constant.protocol.DeviceFindState;
import com.dalravik.shesheng.data.DeviceFindInfo;
import com.dalravik.shesheng.data.DeviceInfo;
import com.dalravik.shesheng.data.DeviceMarker;
import com.dalravik.shesheng.databinding.ActivityDeviceFindGoogleBinding;
import com.dalravik.shesheng.databinding.ViewMapMarkerBinding;
import com.dalravik.shesheng.ui.base.BaseActivity;
import com.dalravik.shesheng.ui.dialog.MsgDialogFragment;
import com.dalravik.shesheng.util.MapUtil;
import com.dalravik.shesheng.viewmodel.DeviceFindViewModel;
import com.bumptech.glide.c_2;
import mapfragment.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import mapdelegate.MarkerOptions;
import com.google.android.material.datepicker.d_2;

import java.util.ArrayList;
import java.util.List;

import app.callback.CallbackDispatcher;
import app.parcel.Preconditions;
import app.picture.BitmapDescriptorHolder;
import app.picture.BitmapUtils;
import app.picture.LogUtils;
import app.picture.MacAddressUtils;
import binder.RemoteMap;
import androidx.lifecycle.viewmodel.CreationExtras;
import mapdelegate.IBitmapFactory;
import mapdelegate.ParcelConstants;
import mapdelegate.ParcelHelper;
import mapdelegate.RemoteBitmapFactory;
import mapfragment.FloatBinding;
import maps.MapHandle;
import maps.MapReadyListener;
import helper.ViewModelProviderHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import wrapper.ObjectWrapperStub;
import wrapper.WrappedObject;

public class DeviceFindGoogleActivity extends BaseActivity<ActivityDeviceFindGoogleBinding> implements MapReadyListener {
    /**
     * MAC address read from the launching intent in initData; onMapReady hands it to the view
     * model as the current device.
     */
    private String mac;

    private DeviceFindViewModel viewModel;
    /**
     * One dialog instance serves every ring prompt, so its isAdded check can stop a second copy
     * from being shown.
     */
    private final MsgDialogFragment msgDialogFragment = new MsgDialogFragment();
    /**
     * Null until onMapReady runs; moveMap and addDeviceMarker skip every map call while it is
     * null.
     */
    private MapHandle mMap;


    @Override
    public ActivityDeviceFindGoogleBinding getViewBinding() {
        return ActivityDeviceFindGoogleBinding.inflate(getLayoutInflater());
    }

    /**
     * Draws one marker per device. It inflates the marker layout, sets the device image and
     * renders the view to a bitmap. It then turns the bitmap into an icon through the remote
     * bitmap factory and, if the map exists, sends the marker options to the map delegate. A null
     * or empty list draws nothing.
     */
    private void addDeviceMarker(List<DeviceMarker> list, boolean animate) {

        if (list != null && !list.isEmpty()) {
            for (DeviceMarker deviceMarker : list) {
                // A fresh binding for each device, so each icon is rendered from its own view.
                ViewMapMarkerBinding viewMapMarkerBinding = ViewMapMarkerBinding.inflate(getLayoutInflater());
                viewMapMarkerBinding.ivDeviceImage.setImageResource(deviceMarker.getImageResId());

                // The bitmap is checked before any remote call, so a failed render stops here with
                // the message below rather than inside the factory.
                final Bitmap bitmap = BitmapUtils.toBitmap(viewMapMarkerBinding.getRoot());
                Preconditions.checkNotNull(bitmap, "image must not be null");
                // 通过远程工厂生成标记图标
                final CallbackDispatcher icon;
                try {
                    // The static factory must be set before markers are drawn, or checkNotNull
                    // throws with the message below.
                    IBitmapFactory bitmapFactory = BitmapDescriptorHolder.factory;
                    Preconditions.checkNotNull(bitmapFactory, "IBitmapDescriptorFactory is not initialized");
                    RemoteMap remote = (RemoteBitmapFactory) bitmapFactory;
                    Parcel data = remote.obtainParcel();
                    ParcelHelper.writeParcelable(data, bitmap);
                    // Transaction 6 returns a binder that is wrapped and given to the marker
                    // options as the icon; the reply is recycled only after the binder has been
                    // read from it.
                    Parcel reply = remote.transactAndRead(data, 6);
                    WrappedObject wrapped = ObjectWrapperStub.asInterface(reply.readStrongBinder());
                    reply.recycle();
                    icon = new CallbackDispatcher(wrapped);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }


                Bundle b = new Bundle();
                b.putString("mac", deviceMarker.getMac());
                double latitude = deviceMarker.getLatitude();
                double longitude = deviceMarker.getLongitude();
                LatLng latLng = new LatLng(latitude, longitude);


                // The icon is built even when the map is absent; only the add step is skipped, and
                // markers asked for before onMapReady are not queued.
                if (mMap != null) {
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.e = 0.5F;
                    markerOptions.f = 1.0F;
                    markerOptions.h = true;
                    markerOptions.i = false;
                    markerOptions.j = 0.0F;
                    markerOptions.k = 0.5F;
                    markerOptions.l = 0.0F;
                    markerOptions.m = 1.0F;
                    markerOptions.o = 0;
                    markerOptions.d = icon;
                    markerOptions.a = latLng;
                    markerOptions.g = false;

                    // 添加标记到地图
                    try {
                        RemoteMap remote = mMap.delegate;
                        Parcel data = remote.obtainParcel();
                        ParcelHelper.writeParcelable(data, markerOptions);
                        // Transaction 11 on the map delegate takes the marker options; no
                        // reference to the added marker is kept here.
                        Parcel reply = remote.transactAndRead(data, 11);
                        IBinder binder = reply.readStrongBinder();
                        int flag = ParcelConstants.flag;
                        if (binder != null) {
                            binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
                        }
                        reply.recycle();
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                }

            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.setDeviceFindRing(DeviceFindState.NORMAL);
        }
    }

    @Override
    public void initData() {
        mac = getIntent().getStringExtra("mac");
        // On an invalid or missing MAC the method returns before the view model exists, so
        // viewModel stays null and onMapReady stops after the camera setup.
        if (!MacAddressUtils.isValid(mac)) {
            return;
        }

        // 创建 ViewModel
        ViewModelStore viewModelStore = getViewModelStore();
        Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNull(viewModelStore, "store");
        Intrinsics.checkNotNull(defaultViewModelProviderFactory, "factory");
        // Taking the view model from the activity's own ViewModelStore under a fixed key returns
        // the same instance across configuration changes.
        androidx.lifecycle.ViewModelProvider provider = new androidx.lifecycle.ViewModelProvider(viewModelStore,
                defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(DeviceFindViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // Kotlin gives no qualified name for local or anonymous classes, and the key below needs
        // one.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the default prefix plus the class name, giving
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:com.dalravik.shesheng.viewmodel.DeviceFindViewModel".
        viewModel = (DeviceFindViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass));

        // These observers follow this activity's lifecycle; the device, user-location and heading
        // handlers all end in a fresh distance from dealUserLocation.
        viewModel.getCurrentDeviceLiveData().observe(this, this::updateDeviceInfo);

        viewModel.getDeviceFindInfoLiveData().observe(this, this::dealDeviceFindInfo);

        viewModel.getUserLocationLiveData().observe(this, this::onUserLocationUpdated);

        viewModel.getDirectLiveData().observe(this, this::onHeadingChanged);

    }

    @Override
    public void initListener() {
        binding.swNearFind.setOnCheckedChangeListener(this::onRingSwitchToggled);

        binding.ivPositioning.setOnClickListener(this::onPositioningClick);
    }

    @Override
    public void initView() {
        //获取一个SupportMapFragment，Google Play服务软件包将其附加到Activity
        final SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            // The map is requested only from the main thread; any other thread gets the exception
            // below.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                throw new IllegalStateException("getMapAsync must be called on the main thread.");
            }
            d_2 callbackHolder = mapFragment.d;
            FloatBinding delegate = (FloatBinding) callbackHolder.a_5;
            // With a delegate present the request goes out now and the method returns, so this
            // listener is not also put in the pending list.
            if (delegate != null) {
                delegate.getMapAsync(this);
                return;
            }
            // 代理尚未创建时暂存回调
            ((ArrayList) callbackHolder.h_2).add(this);
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(MapHandle googleMap) {
        // Stored first so that later calls to moveMap and addDeviceMarker can reach the map.
        mMap = googleMap;
        // 开启我的位置图层
        try {
            if (false) {
                throw (RemoteException) null;
            }
            RemoteMap remote = mMap.delegate;
            Parcel data = remote.obtainParcel();
            int flag = ParcelHelper.flag;
            // The int 1 is the only argument of transaction 22; transactVoid sends it without
            // reading a reply.
            data.writeInt(1);
            remote.transactVoid(data, 22);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        // 缩放级别 15
        WrappedObject cameraUpdate;
        try {
            // A camera update is built by the static camera-update factory from the float 15 with
            // transaction 4; the factory must be initialised or checkNotNull throws.
            RemoteMap cameraFactory = c_2.a;
            Preconditions.checkNotNull(cameraFactory, "CameraUpdateFactory is not initialized");
            Parcel data = cameraFactory.obtainParcel();
            data.writeFloat(15.0F);
            Parcel reply = cameraFactory.transactAndRead(data, 4);
            cameraUpdate = ObjectWrapperStub.asInterface(reply.readStrongBinder());
            reply.recycle();
            Preconditions.requireNonNull(cameraUpdate);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            RemoteMap remote = mMap.delegate;
            Parcel data = remote.obtainParcel();
            // The update is applied on the map delegate with transaction 4 of that interface, so
            // the zoom is set before location starts and markers are drawn.
            ParcelHelper.writeStrongInterface(data, cameraUpdate);
            remote.transactVoid(data, 4);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        // Without a view model (invalid MAC in initData) the map keeps the zoom but shows no
        // devices and starts no location updates.
        if (viewModel == null) {
            return;
        }
        // The user's position from these updates comes back through the user-location observer,
        // not through a return value.
        viewModel.startLocation();

        viewModel.setCurrentDevice(mac);
        // The device list is read right after the current device is chosen, and its markers are
        // drawn at once.
        List<DeviceMarker> devices = viewModel.getAllDevice();
        boolean animate = false;

        addDeviceMarker(devices, animate);
    }


    /**
     * Moves the camera to the device when the view model can derive a position, fills the
     * location, time and title texts, then recomputes the distance. moveMap ignores (0, 0), so a
     * device at that point leaves the camera where it is.
     */
    void updateDeviceInfo(DeviceInfo deviceInfo) {
        Pair<Double, Double> pair = DeviceFindViewModel.getPositionPair(deviceInfo);
        if (pair != null) {
            moveMap(pair.first, pair.second);
        }
        binding.tvLocation.setText(viewModel.getDeviceLocationText());
        binding.tvTime.setText(viewModel.getDeviceLastRecordTime());
        binding.tvTitleLocation.setText(deviceInfo.getDeviceName());
        dealUserLocation();
    }

    /**
     * The new value itself is not used: dealUserLocation rereads both positions, so this handler
     * and the heading handler give the same result.
     */
    void onUserLocationUpdated(Pair<Double, Double> location) {
        dealUserLocation();
    }

    void onHeadingChanged(Float heading) {
        dealUserLocation();
    }

    /**
     * Needs both ends: without a user fix or a device location, the distance text keeps its last
     * value. Location.distanceBetween puts the distance in metres into result[0]; for example, two
     * points 0.001 degrees of latitude apart give about 111 m before MapUtil formats it.
     */
    private void dealUserLocation() {
        Pair<Double, Double> locationPair = viewModel.getUserLocationLiveData().getValue();
        if (locationPair != null) {
            LogUtils.debug(TAG, "myLocation = " + locationPair);
            Pair<Double, Double> pair = viewModel.getDeviceLocation();
            if (pair != null) {
                float result[] = new float[1];
                Location.distanceBetween(locationPair.first, locationPair.second, pair.first, pair.second, result);
                binding.tvDistance.setText(MapUtil.formatDistance(result[0]));
            }
        }
    }

    void onRingSwitchToggled(CompoundButton view, boolean b) {
        // isPressed is true only for a user's touch, so setChecked calls from updateRingUI neither
        // reopen the dialog nor send a state again.
        if (!view.isPressed()) {
            return;
        }
        // Switching on only asks for confirmation, and the ring request is sent from the dialog's
        // confirm button; switching off sends NORMAL at once.
        if (b) {
            showRingTipDialog();
        } else {
            viewModel.setDeviceFindRing(DeviceFindState.NORMAL);
        }
    }

    /**
     * Centres on the last known user fix if there is one, and always restarts location so that a
     * newer fix can follow.
     */
    void onPositioningClick(View v) {
        Pair<Double, Double> locationPair = viewModel.getUserLocationLiveData().getValue();
        if (locationPair != null) {
            moveMap(locationPair.first, locationPair.second);
        }
        viewModel.startLocation();
    }

    private void moveMap(double lat, double lon) {
        // Both coordinates exactly 0 count as no position and leave the camera unchanged; a point
        // with only one zero coordinate still moves it.
        if (lat == 0 && lon == 0) {
            return;
        }
        LatLng latLng = new LatLng(lat, lon);

        if (mMap != null) {
            // 将镜头移到指定位置
            WrappedObject cameraUpdate;
            try {
                RemoteMap cameraFactory = c_2.a;
                Preconditions.checkNotNull(cameraFactory, "CameraUpdateFactory is not initialized");
                Parcel data = cameraFactory.obtainParcel();
                ParcelHelper.writeParcelable(data, latLng);
                // Transaction 8 of the camera factory takes the LatLng; the resulting update goes
                // to the map with transaction 5, not the 4 used for the first zoom.
                Parcel reply = cameraFactory.transactAndRead(data, 8);
                cameraUpdate = ObjectWrapperStub.asInterface(reply.readStrongBinder());
                reply.recycle();
                Preconditions.requireNonNull(cameraUpdate);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                RemoteMap remote = mMap.delegate;
                Parcel data = remote.obtainParcel();
                ParcelHelper.writeStrongInterface(data, cameraUpdate);
                remote.transactVoid(data, 5);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }

    }

    void dealDeviceFindInfo(DeviceFindInfo deviceFindInfo) {
        LogUtils.debug(TAG, "deviceFindInfo " + deviceFindInfo);
        // Either earbud side ringing counts as ringing; the switch is cleared only when neither
        // side is ringing.
        if (deviceFindInfo.getLeftState() == DeviceFindState.RINGING || deviceFindInfo.getRightState() == DeviceFindState.RINGING) {
            updateRingUI(DeviceFindState.RINGING);
        } else {
            updateRingUI(DeviceFindState.NORMAL);
        }
    }

    private void showRingTipDialog() {
        // If the dialog is already showing, or the activity is not visible, no prompt appears and
        // no ring request is sent, though the switch stays on.
        if (msgDialogFragment.isAdded()) {
            return;
        }
        if (isVisible) {
            msgDialogFragment.setTitle(getString(R.string.play_sound_hint_title));
            msgDialogFragment.setMsg(getString(R.string.play_sound_hint));
            // Neither button touches the switch; it follows the device's reported state through
            // dealDeviceFindInfo and updateRingUI.
            msgDialogFragment.setOnDialogClick(new MsgDialogFragment.OnDialogClick() {
                @Override
                public void onCancel() {
                    viewModel.setDeviceFindRing(DeviceFindState.NORMAL);
                }

                @Override
                public void onConfirm() {
                    viewModel.setDeviceFindRing(DeviceFindState.RINGING);

                }
            });
            msgDialogFragment.show(getSupportFragmentManager(), TAG);
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void updateRingUI(DeviceFindState state) {
        if (state == DeviceFindState.RINGING) {
            binding.swNearFind.setChecked(true);
        } else {
            binding.swNearFind.setChecked(false);
        }
    }
}
