/*
 * Sets up the whole application process. onCreate wires Bluetooth, the RCSP controller, shared
 * context holders, the tracking and dispatch singletons, and sends signed requests. initSDK holds
 * back third-party SDK setup until a stored privacy-consent flag is true. onCreate assigns
 * AppHolder.app first, and initSDK reads it, so initSDK is only meaningful once onCreate has run.
 * Work that belongs to the main process only, such as activity lifecycle callbacks and the media
 * session, is gated by matching the current pid's process name against the package name.
 */
package com.dalravik.shesheng

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.support.v4.media.session.MediaSessionCompat
import b7.PlaybackState
import ce.TrackingConfig
import com.dalravik.shesheng.manager.ActivityManager
import com.dalravik.shesheng.manager.BluetoothManager
import com.dalravik.shesheng.manager.DeviceManager
import com.baidu.location.LocationClient
import com.baidu.mapapi.CoordType
import com.baidu.mapapi.SDKInitializer
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.LogUtils
import com.jieli.bluetooth.bean.BluetoothOption
import com.jieli.bluetooth.impl.rcsp.RCSPController
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.commonsdk.UMConfigure
import com.selviro.ai.FeatureAi
import com.selviro.ai.manager.AppConfigHolder
import com.dalravik.shesheng.manager.AppPreferences
import app.dispatch2.ActionDispatcher
import ff.SettingsHolder
import u9.SuccessHandler
import ue.ContextHolder
import app.picture.AppHolder
import app.picture.LanguageUtils
import app.picture.LocaleUtils2
import y8.ChatSendTask

/**
 * 应用程序的 Application 类，负责应用的初始化工作。
 */
class App : Application() {

    companion object {
        private var sdkInitialized = false // 用于标记 SDK 是否已初始化

        /**
         * 初始化各种 SDK
         */
        @JvmStatic
        @Synchronized
        fun initSDK() {
            if (sdkInitialized) return // 如果已经初始化过，则直接返回
            // A missing key reads as false, so nothing below starts until consent has actually
            // been stored under is_agree_policy.
            val isSdkAllowed = (AppPreferences.getInstance().first as SharedPreferences).getBoolean("is_agree_policy", false) // 检查是否同意隐私政策
            if (!isSdkAllowed) return // 如果未同意，则直接返回

            // 设置隐私政策同意
            SDKInitializer.setAgreePrivacy(AppHolder.app, true)
            // The consent call precedes initialize; BD09LL then makes the map SDK use Baidu's
            // latitude/longitude coordinate system.
            SDKInitializer.initialize(AppHolder.app)
            SDKInitializer.setCoordType(CoordType.BD09LL)

            CrashReport.initCrashReport(AppHolder.app, "YOUR_BUGLY_APP_ID", false) // 初始化崩溃报告
            // preInit runs before init with the same key and channel values.
            UMConfigure.preInit(AppHolder.app, "YOUR_UMENG_APP_KEY", "Umeng") // 前置初始化 UMeng
            UMConfigure.init(AppHolder.app, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "") // 初始化 UMeng

            // 初始化 AI 特征
            FeatureAi.getInstance()
                .setUseUmReport(true)
                .initDataReportManager(AppHolder.app)

            // Each setter returns the same FeatureAi instance, so all options are in place before
            // init receives the application.
            FeatureAi.getInstance()
                .setShowRecordSummary(true)
                .setEnableOversea(true)
                .setEnableReScan(false)
                .init(AppHolder.app)

            FeatureAi.getInstance().setWakeUpKeyWord("大圣") // 设置唤醒词

            // 应用当前的语言环境
            val aiConfig = AppConfigHolder.appConfig
            LocaleUtils2.applyLocale(LanguageUtils.getCurrentLocale())
            // Set last, so an exception in any earlier step leaves the flag false and the next
            // call retries the whole sequence.
            sdkInitialized = true
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before anything else so initSDK and other readers of AppHolder.app see this
        // instance.
        AppHolder.app = this // 设置 AppHolder 中的应用实例

        registerActivityLifecycleCallbacks(ActivityManager.getInstance()) // 注册全局 Activity 生命周期回调

        // 以下代码用于初始化蓝牙管理器
        BluetoothManager.getInstance().init(this)
        // 初始化 RCSP 控制器
        if (!RCSPController.isInit()) {
            // Guarded by isInit, so the controller is configured once per process, with priority 1
            // and device authentication enabled.
            val option = BluetoothOption.createDefaultOption()
                .setPriority(1)
                .setUseDeviceAuth(true)
            RCSPController.init(this, option)
            RCSPController.getInstance()
        }

        // 判断当前是否为主进程
        ContextHolder.context = this
        val c = ContextHolder.context ?: throw NullPointerException("context is null")
        val am = c.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager

        // Finds the running-process entry whose pid equals this process; if the list is null or no
        // pid matches, the flag stays false and main-process setup is skipped, e.g. a process
        // named with a ":suffix" after the package name fails the equality test.
        var isMainProcess = false
        outerloop@ for (runningAppProcess in am.runningAppProcesses ?: emptyList()) {
            if (runningAppProcess.pid == android.os.Process.myPid()) {
                isMainProcess = c.packageName == runningAppProcess.processName
                break@outerloop
            }
        }

        if (isMainProcess) {
            ContextHolder.context!!.registerActivityLifecycleCallbacks(ContextHolder.lifecycleCallbacks) // 注册 Activity 生命周期回调
            // Only filled when unset, so an earlier assignment is kept.
            if (PlaybackState.context == null) { // 检查 PlaybackState 的 context 是否为空
                PlaybackState.context = ContextHolder.context // 设置 PlaybackState 的 context
            }
            SettingsHolder.isActive = false

            // The media session (and its media-button receiver) of the app's player.
            val delegate = MediaSessionCompat(ContextHolder.context!!, "MediaSessionManager")
            // The session is stored on the holder before setup() runs.
            ContextHolder.delegate = delegate
            ContextHolder.setup()
        }

        // 初始化 TrackingConfig
        if (TrackingConfig.instance == null) {
            // Created lazily, once per process.
            TrackingConfig.instance = TrackingConfig() // 设置 TrackingConfig 的实例
        }
        // The third argument false makes SPUtils apply the write asynchronously instead of
        // committing synchronously.
        SPUtils.getInstance("ysapp").put("appId", "YOUR_APP_ID", false) // 设置 App ID
        SPUtils.getInstance("ysapp").put("appKey", "YOUR_APP_KEY", false) // 设置 App Key

        Utils.init(this)

        LogUtils.getConfig()

        if (ActionDispatcher.instance == null) {
            // Created with argument 8 only if absent, so the request below always has a
            // dispatcher.
            ActionDispatcher.instance = ActionDispatcher(8)
        }
        ActionDispatcher.instance.postSignedRequest("home/index/b", okhttp3.FormBody.Builder().build(), ChatSendTask())

        // 距上次检查超过一周时再次请求
        val currentTime = System.currentTimeMillis() // 获取当前时间
        val appCheckTime = SPUtils.getInstance("ysapp").getLong("appCheckTime", 0L) // 获取上一次检查的时间

        // 7*24*60*60*1000 = 604,800,000 ms, which fits in Int; a missing appCheckTime reads as 0,
        // so the first launch always sends, while a check 3 days ago (259,200,000 ms) is skipped.
        if (currentTime - appCheckTime >= 7 * 24 * 60 * 60 * 1000) { // 如果超过7天
            if (ActionDispatcher.instance == null) {
                ActionDispatcher.instance = ActionDispatcher(8)
            }
            val appConfig = ActionDispatcher.instance
            appConfig.postSignedRequest("home/index/a", okhttp3.FormBody.Builder().build(), SuccessHandler(2))
        }

        DeviceManager.getInstance().init() // 初始化设备管理器

        // 设置同意百度隐私协议
        LocationClient.setAgreePrivacy(true)
    }
}
