/*
 * Holds a list of tracker objects and answers class-compatibility queries over it. One constructor
 * builds the list from an AiMessageBinding's network, storage, location and sensor sources, adding
 * a connectivity controller only on API 28 and above; the other starts with an empty list.
 * findMatchingClasses walks the same list, treating each element as a ClassMapping.
 */
package com.selviro.ai.manager

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import c4.AiMessageBinding
import fj.StateTracker
import l3.ConnectivityController
import l3.ConnectivityLogging
import m3.FilterController
import m3.MonitorController
import m3.TrackerController
import n3.StorageTracker
import s5.ClassMapping

/**
 * 跟踪器管理类，持有一组跟踪器或类映射，
 * 并提供根据类型查找匹配目标类的方法。
 */
class ConstraintTrackers {
    /**
     * Exposed to Java as a plain field and assigned once, by whichever constructor runs.
     */
    @JvmField
    val trackers: ArrayList<Any>

    /**
     * Either branch yields an empty list, so the list starts empty whatever type is passed.
     */
    constructor(type: Int) {
        trackers = when (type) {
            2 -> ArrayList()
            else -> ArrayList()
        }
    }

    /**
     * 根据源类和目标类查找匹配的目标类
     *
     * @param source 源类
     * @param targetClass 目标类
     * @return 匹配的类列表
     */
    @Synchronized
    fun <T> findMatchingClasses(
        source: Class<*>, targetClass: Class<T>,
    ): ArrayList<Class<T>> {
        val results = ArrayList<Class<T>>()

        // 如果源类可赋值给目标类，直接返回目标类
        if (targetClass.isAssignableFrom(source)) {
            results.add(targetClass)
            return results
        }

        // 遍历所有映射，查找符合条件的结果类
        for (tracker in trackers) {
            // Each element is cast to ClassMapping, so any other element type throws
            // ClassCastException here.
            val mapping = tracker as ClassMapping
            // A mapping counts when source is a subtype of its sourceClass and its resultClass is
            // a subtype of targetClass; the contains check drops duplicates, order follows the
            // list, and an empty list gives an empty result.
            if (mapping.sourceClass.isAssignableFrom(source) &&
                targetClass.isAssignableFrom(mapping.resultClass) &&
                !results.contains(mapping.resultClass)) {
                results.add(mapping.resultClass as Class<T>)
            }
        }

        return results
    }

    constructor(trackerList: AiMessageBinding) {
        val networkTracker = TrackerController(
            trackerList.network as StateTracker, 0,
        )

        val storageTracker = TrackerController(
            trackerList.storage as StorageTracker,
        )

        val locationTracker = TrackerController(
            trackerList.location as StateTracker, 4,
        )

        // One sensor source feeds four controllers below.
        val sensorEventSource = trackerList.sensor as StateTracker

        // Two controllers on the same source, differing only in the second argument, 2 and 3.
        val sensorTracker1 = TrackerController(
            sensorEventSource, 2,
        )

        val sensorTracker2 = TrackerController(
            sensorEventSource, 3,
        )

        val sensorFilter = FilterController(
            sensorEventSource,
        )

        val sensorMonitor = MonitorController(
            sensorEventSource,
        )

        // 初始化网络状态跟踪器
        var networkStat: ConnectivityController? = null

        // 在 Android 9（API 28）及以上版本中初始化网络状态跟踪器
        if (Build.VERSION.SDK_INT >= 28) {
            // Reached only on API 28+, otherwise networkStat stays null.
            val appContext = (trackerList.context as Context)
            ConnectivityLogging.tag
            val connectivityManager =
                appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            networkStat = ConnectivityController(
                connectivityManager,
            )
        }

        // 将所有非空跟踪器放入列表
        val trackerArray = arrayOf(
            networkTracker,
            storageTracker,
            locationTracker,
            sensorTracker1,
            sensorTracker2,
            sensorFilter,
            sensorMonitor,
            networkStat
        )

        // filterNotNullTo drops a null networkStat, giving 7 trackers below API 28 and 8 from API
        // 28 up.
        trackers = trackerArray.filterNotNullTo(ArrayList<Any>())
    }
}
