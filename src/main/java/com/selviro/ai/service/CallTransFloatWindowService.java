/*
 * Shows transcribed call messages in a draggable overlay window. onCreate inflates the layout and
 * checks that four child views exist, throwing if one is missing. It then adds the view to the
 * WindowManager as an application overlay and attaches drag and click handlers. It also registers
 * a TransMessageListener in the shared ChatCacheTypes registry, keyed by this class's simple name.
 * onDestroy removes the overlay and that registry entry. The static instance points at the live
 * service between onCreate and onDestroy.
 */
package com.selviro.ai.service;

import helper.ViewModelProviderHelper;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher;
import app.click.ClickHandler;
import app.click.ScrollToBottomTask;
import app.click.FloatWindowDragListener;
import app.click.TransMessageListener;

import registry.ListenerRegistry;

import com.selviro.ai.manager.ChatCacheTypes;

import app.chat.adapter.ChatAdapter;
import app.chat.adapter.ItemDiffCallback;

import app.audio.LogUtil;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import bindings.FloatBinding;

import app.picture.ViewFinder;

public class CallTransFloatWindowService extends Service {

    public WindowManager windowManager;

    /**
     * Assigned at the start of onCreate and cleared in onDestroy, so a newer instance overwrites
     * an older one.
     */
    public static CallTransFloatWindowService instance;
    public View rootView;

    //手指移动时的y坐标
    public int floatY;

    public FloatBinding binding; // 浮窗视图绑定类

    // 实际转换后的消息
    public final ArrayList transcriptItems = new ArrayList();

    // 消息数据的适配器，用于与recyclerView组件关联。
    public ChatAdapter adapter = null;

    /**
     * Built with the field, before onCreate, and given this service and 0.
     */
    public final ScrollToBottomTask touchHelper = new ScrollToBottomTask(this, 0);

    @Nullable
    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is not supported, so the service has to be started with startService.
        return null;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;

        LogUtil.logDebug("CallTransFloatWindowService", "onCreate");

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Inflated without a parent because the view becomes the overlay window's root.
        View view = LayoutInflater.from(this).inflate(2131427453, null);
        rootView = view;

        // 校验布局中必需的子视图，缺失时抛出异常
        int missingId = 2131230901;
        // Each failed level sets missingId to the view that was not found. For example, if the
        // first three are found but the RecyclerView is not, missingId becomes the RecyclerView's
        // id and the exception names that resource.
        if (ViewFinder.findChildViewById(view, 2131230901) != null) {
            if (ViewFinder.findChildViewById(view, 2131231113) != null) {
                if (ViewFinder.findChildViewById(view, 2131231176) != null) {
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, 2131231565);
                    if (recyclerView != null) {
                        binding = new FloatBinding((ConstraintLayout) view, 24, recyclerView);

                        // The overlay type needs the draw-over-other-apps permission, or addView
                        // throws. Not focusable means touches outside the window go to the apps
                        // behind it.
                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                                WindowManager.LayoutParams.MATCH_PARENT,
                                WindowManager.LayoutParams.WRAP_CONTENT,
                                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                                PixelFormat.TRANSLUCENT
                        );
                        // x and y are measured from the top-left, so the window starts full width
                        // and 100 pixels down.
                        layoutParams.gravity = Gravity.TOP | Gravity.START;
                        layoutParams.x = 0;
                        layoutParams.y = 100;
                        windowManager.addView(rootView, layoutParams);

                        // 初始化recycleView
                        adapter = new ChatAdapter(new ItemDiffCallback(7), 1);
                        ViewModelProviderHelper.setVerticalLayout(RecyclerView.VERTICAL, (RecyclerView) binding.content);
                        ((RecyclerView) binding.content).setAdapter(adapter);
                        ((RecyclerView) binding.content).setHasFixedSize(true);
                        ((RecyclerView) binding.content).setItemAnimator(null);

                        // 悬浮窗拖动
                        rootView.findViewById(2131230901).setOnTouchListener(new FloatWindowDragListener(this, layoutParams));

                        // The same layoutParams object is shared with the drag listener and this
                        // click dispatcher.
                        rootView.findViewById(2131231176).setOnClickListener(new ClickDispatcher(this, 0, layoutParams));

                        rootView.findViewById(2131231113).setOnClickListener(new ClickHandler(0, this));

                        // Keyed by the simple class name, so registering again replaces the
                        // earlier listener, and onDestroy removes it under the same key.
                        ListenerRegistry registry = ChatCacheTypes.registry;
                        TransMessageListener listener = new TransMessageListener(this);
                        ((ConcurrentHashMap) registry.listeners).put(CallTransFloatWindowService.class.getSimpleName(), listener);
                        return;
                    }
                    missingId = 2131231565;
                } else {
                    missingId = 2131231176;
                }
            } else {
                missingId = 2131231113;
            }
        }
        // Reached only when a required child view is missing. The resource name of that id goes
        // into the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        LogUtil.logDebug("CallTransFloatWindowService", "onDestroy");
        // rootView is set before the child checks, so after onCreate returns normally it is
        // non-null and has been added to the window.
        instance = null;
        if (rootView != null) {
            windowManager.removeView(rootView);
        }

        ((ConcurrentHashMap) ChatCacheTypes.registry.listeners).remove(CallTransFloatWindowService.class.getSimpleName());
    }

}
