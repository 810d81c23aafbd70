/*
 * Bundles many small posted jobs into one Runnable: the kind chosen at construction selects the
 * branch of run(), and target holds the one object that branch casts and acts on. Several branches
 * post this same instance again (playback ticker, elapsed-time timers, per-frame auto-scroll), so
 * one object keeps firing until its guard condition fails. Kind 12 empties a SequentialExecutor's
 * queue on the calling thread through drainQueue, sharing the queue lock and workerState with the
 * code that submits work. Each kind must be paired with a target of the matching type, because
 * every branch casts without checking.
 */
package app.player;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.m0_2;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.c1_2;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.a0_2;

import app.callback.CallbackDispatcher2;
import app.callback2.CardRecordSummaryDialogListener;
import app.client.ApiClient;
import app.country.CountryCodeBinding;
import databinding.AIChatActivityBinding;
import app.databinding.AIDrawBinding;
import databinding.AIImageUnderstandingBinding;
import binding.CardRecordSummaryBinding;
import app.executor.PendingRunnable;
import app.executor.SequentialExecutor;
import app.format.PlaybackTimeFormat;
import app.menu.PanelMenu;
import app.picture.TimeFormatUtils;
import app.picture.ToastUtils;
import app.recorder.RecorderPlayerFragment;
import app.concurrent.CombinedFuture;
import app.util.PathJoiner;
import app.view.ViewHelper;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.f_2;
import com.bumptech.glide.n_2;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.textfield.TextInputLayout;
import com.microsoft.cognitiveservices.speech.KeywordRecognitionModel;
import com.microsoft.cognitiveservices.speech.SpeechRecognizer;
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;
import com.tencent.bugly.proguard.au;
import com.selviro.ai.ui.AIChatActivity;
import com.selviro.ai.ui.AIDrawActivity;
import com.selviro.ai.ui.AIImageUnderstandingActivity;
import com.selviro.ai.ui.CallTranslationActivity;
import com.selviro.ai.ui.base.BaseActivity;
import com.dalravik.shesheng.ui.SettingsClickListener;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

public final class TaskRunnable implements Runnable {
   /**
    * Selects the branch in run(); a value with no case does nothing.
    */
   public final int kind;
   /**
    * The object the selected branch casts and operates on; if its runtime type does not match
    * kind, run() fails with a ClassCastException.
    */
   public final Object target;

   public TaskRunnable(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Always builds kind 3; paramView is not kept, and only the PlayerHelper becomes the target.
    */
   public TaskRunnable(SettingsClickListener paramView, PlayerHelper paramPlayerHelper) {
      this.kind = 3;
      this.target = paramPlayerHelper;
   }

   // Runs queued tasks until the queue is empty; state 4 marks a worker that is already running.
   public void drainQueue() {
      // All reads and writes of workerState and the queue happen under the queue's lock, so the
      // code that submits work and the draining thread see one consistent state.
      final SequentialExecutor executor = (SequentialExecutor) target;
      boolean hasSetRunning = false;
      boolean interruptedDuringTask = false;
      try {
         while (true) {
            Runnable runnable;
            synchronized (executor.queue) {
               // The running check happens once per call: a drainQueue call that finds state 4 on
               // its first pass leaves the work to the thread already draining.
               if (!hasSetRunning) {
                  if (executor.workerState == 4) {
                     return;
                  }
                  // Counts each time a drainer takes over, for example going from 0 to 1 on the
                  // first run.
                  executor.workerRunCount += 1L;
                  executor.workerState = 4;
                  hasSetRunning = true;
               }
               // Polling and resetting to state 1 share one synchronized block, so work queued
               // just after an empty poll never meets a state-4 worker that is already about to
               // quit.
               runnable = (Runnable) executor.queue.poll();
               if (runnable == null) {
                  executor.workerState = 1;
                  return;
               }
            }

            // Clears the interrupt flag before each task so one task's interrupt does not leak
            // into the next, while remembering it so it can be restored on exit.
            interruptedDuringTask |= Thread.interrupted();

            // A RuntimeException from one task is logged and the loop moves on to the next; an
            // Error escapes to run(), which resets the worker state.
            try {
               runnable.run();
            } catch (RuntimeException e) {
               ToastUtils.logError("SequentialExecutor", "Exception while executing runnable " + runnable, e);
            }
         }
      } finally {
         // Re-asserting the interrupt after draining keeps the thread's interrupted status visible
         // to whoever owns the thread.
         if (interruptedDuringTask) {
            Thread.currentThread().interrupt();
         }
      }
   }

   @Override
   public final void run() {
      switch (kind) {
         case 0:
            ((ApiConnectionHandler)target).handleConnected();
            break;
         case 1:
            // Reaches the ApiClient through a CallbackDispatcher2 whose target is an
            // ApiConnectionHandler, then disconnects with a reason that names the client's runtime
            // class.
            final ApiClient client = ((ApiConnectionHandler)((CallbackDispatcher2)target).target).client;
            client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
            break;
         case 2:
            ((ConnectionCoordinator)target).callback.onConnectionFailed(new ConnectionResult(4));
            break;
         case 3:
            throw null;
         case 4:
            final RecorderPlayerFragment recorderPlayerFragment = (RecorderPlayerFragment)target;
            // Playback ticker: reads the position in milliseconds and updates the label and seek
            // bar only when the formatted text has changed.
            final long posMs = recorderPlayerFragment.mediaPlayer.getCurrentPosition();
            final String timeText = PlaybackTimeFormat.format(posMs);
            if (!TextUtils.equals((CharSequence)timeText, (CharSequence)recorderPlayerFragment.positionText.getText())) {
               recorderPlayerFragment.positionText.setText((CharSequence)timeText);
               // Within the last second the bar is pinned to the full duration, e.g. a duration of
               // 60500 at position 59800 leaves 700 ms, so progress becomes 60500 rather than
               // 59800.
               if (recorderPlayerFragment.mediaPlayer.getDuration() - posMs > 1000L) {
                  recorderPlayerFragment.seekBar.setProgress((int)posMs);
               } else {
                  recorderPlayerFragment.seekBar.setProgress(recorderPlayerFragment.mediaPlayer.getDuration());
               }
            }

            // The delay lines the next tick up with the next whole second of playback: at position
            // 12340 the wait is 1000 - 340 = 660 ms.
            recorderPlayerFragment.handler.postDelayed((Runnable)this, 1000L - posMs % 1000L);
            break;
         case 5:
            final m0_2 appCompatDelegateView = (m0_2)target;
            final Window.Callback windowCallback = appCompatDelegateView.b;
            final PanelMenu rootMenu = appCompatDelegateView.p();
            final PanelMenu menuBuilder = rootMenu;
            // Item-change dispatch is suspended during the rebuild and resumed in finally, even if
            // a window callback throws.
            if (menuBuilder != null) {
               menuBuilder.stopDispatchingItemsChanged();
            }

            try {
               rootMenu.clear();
               // If the window callback declines to create or prepare panel 0, the menu is cleared
               // again so no half-built items remain.
               if (!windowCallback.onCreatePanelMenu(0, rootMenu) || !windowCallback.onPreparePanel(0, null, rootMenu)) {
                  rootMenu.clear();
               }
            } finally {
               if (menuBuilder != null) {
                  menuBuilder.startDispatchingItemsChanged();
               }
            }
            break;
         case 6:
            final c1_2 appCompatSpinner = (c1_2)target;
            appCompatSpinner.l = null;
            appCompatSpinner.drawableStateChanged();
            break;
         case 7:
            ((Toolbar)target).showOverflowMenu();
            break;
         case 8:
            final androidx.core.widget.g_2 autoScrollListener = (androidx.core.widget.g_2)target;
            final View hostView = autoScrollListener.c;
            final androidx.core.widget.a_2 mScroller = autoScrollListener.a;
            // The loop stops once o is off; while it stays on, this branch posts itself again
            // every animation frame.
            if (!autoScrollListener.o) {
               break;
            }
            // On the first frame after m is set, the scroller's start and last-frame times are
            // both set to now, g is reset to -1 and h to 0.5.
            if (autoScrollListener.m) {
               autoScrollListener.m = false;
               long e = mScroller.e = AnimationUtils.currentAnimationTimeMillis();
               mScroller.g = -1L;
               mScroller.f = e;
               mScroller.h = 0.5f;
            }
            // Scrolling ends when a positive g plus i milliseconds has passed, or when e() returns
            // false, and clearing o keeps the next frame from running.
            if ((mScroller.g > 0L && AnimationUtils.currentAnimationTimeMillis() > mScroller.g + mScroller.i) || !autoScrollListener.e()) {
               autoScrollListener.o = false;
               break;
            }
            if (autoScrollListener.n) {
               autoScrollListener.n = false;
               final long uptimeMillis = SystemClock.uptimeMillis();
               // Cancel the touch gesture on the host view before scrolling.
               final MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
               hostView.onTouchEvent(cancelEvent);
               cancelEvent.recycle();
            }
            // f holds the last frame time; zero means the timing was never started, so no delta
            // can be measured.
            if (mScroller.f == 0L) {
               throw new RuntimeException("Cannot compute scroll delta before calling start()");
            }
            final long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
            final float interpolation = mScroller.a(currentAnimationTimeMillis);
            final long n = currentAnimationTimeMillis - mScroller.f;
            // Storing this frame's time before scrolling makes the next frame measure only its own
            // interval.
            mScroller.f = currentAnimationTimeMillis;
            // The delta is elapsed ms times 4t - 4t² of the interpolation t, times d; e.g. 16 ms
            // at t = 0.5 gives 16 × 1 × d.
            autoScrollListener.q.scrollListBy((int)(n *  (-4.0f * interpolation * interpolation + 4.0f * interpolation) * mScroller.d));
            final WeakHashMap viewMap = ViewHelper.viewMap;
            // Posts this same instance again for the next animation frame.
            hostView.postOnAnimation(this);
            break;
         case 9:
            synchronized (this) {
               ((ViewDataBinding)target).mPendingRebind = false;
            }
            // The pending flag is cleared before binding runs, so a change that arrives during
            // binding schedules a new pass.
            ViewDataBinding.processReferenceQueue();
            // While the root is detached, binding is put off: the reattach listener is removed
            // before it is added, so it is registered only once.
            if (!((ViewDataBinding)target).mRoot.isAttachedToWindow()) {
               ((ViewDataBinding)target).mRoot.removeOnAttachStateChangeListener(ViewDataBinding.ROOT_REATTACHED_LISTENER);
               ((ViewDataBinding)target).mRoot.addOnAttachStateChangeListener(ViewDataBinding.ROOT_REATTACHED_LISTENER);
            } else {
               ((ViewDataBinding)target).executePendingBindings();
            }
            break;
         case 10:
            Object mPendingData = null;
            // Takes the pending value and resets the field to a0_2.k under lock a, then hands the
            // value to k(...) outside the lock.
            synchronized (((a0_2) target).a) {
               mPendingData = ((a0_2) target).f;
               ((a0_2) target).f = a0_2.k;
            }
            ((a0_2) target).k(mPendingData);
            break;
         case 11:
            final CountryCodeBinding countryCodeBinding = (CountryCodeBinding)target;
            // getAndSet(null) claims the pending runnable atomically, so the handler callback is
            // removed only by the caller that actually cleared it; a later run finds null and does
            // nothing.
            if (((PendingRunnable) countryCodeBinding.pendingTask).runnableRef.getAndSet(null) != null) {
               ((Handler) countryCodeBinding.handler).removeCallbacks((PendingRunnable) countryCodeBinding.pendingTask);
               break;
            }
            break;
         case 12:
            try {
               // If a task throws an Error, workerState goes back to 1 under the queue lock before
               // rethrowing, because drainQueue only resets it on an empty queue; left at 4, every
               // later drain would return at once.
               drainQueue();
            } catch (Error error) {
               synchronized (((SequentialExecutor) target).queue) {
                  ((SequentialExecutor) target).workerState = 1;
               }
               throw error;
            }
            break;
         case 13:
            ((java.util.concurrent.Future) target).cancel(true);
            break;
         case 14:
            final CombinedFuture resultHolder = (CombinedFuture) target;
            // Drops the values and futures references so the CombinedFuture no longer holds them.
            resultHolder.values = null;
            resultHolder.futures = null;
            break;
        case 15:
            AIChatActivity activity = (AIChatActivity) this.target;
            // Timer ticker: runs only while startTime is nonzero and the binding exists, so
            // zeroing startTime or nulling the binding stops it without removing the callback;
            // e.g. 65000 ms after start the elapsed value shown is 65000.
            if (activity.startTime != 0 && activity.viewBinding != null) {
                long elapsed = System.currentTimeMillis() - activity.startTime;
                ((AIChatActivityBinding)activity.viewBinding).timerText.setText(TimeFormatUtils.formatElapsed(elapsed));
                activity.handler.postDelayed((Runnable)this, 1000L);
            }
        break;
        case 16:
            AIDrawActivity idrawactivity = (AIDrawActivity) this.target;
            // Same once-per-second ticker, keyed on enterTime and stopped by zeroing it or nulling
            // the binding.
            if (idrawactivity.enterTime != 0 && idrawactivity.viewBinding != null) {
                long elapsed = System.currentTimeMillis() - idrawactivity.enterTime;
                ((AIDrawBinding)idrawactivity.viewBinding).timerText.setText(TimeFormatUtils.formatElapsed(elapsed));
                idrawactivity.handler.postDelayed((Runnable)this, 1000L);
            }
        break;
        case 17:
            AIImageUnderstandingActivity activity2 = (AIImageUnderstandingActivity)this.target;
            // Same once-per-second ticker, measured from lastActionTime and posted on mainHandler.
            if (activity2.lastActionTime != 0 && activity2.viewBinding != null) {
                long elapsed = System.currentTimeMillis() - activity2.lastActionTime;
                ((AIImageUnderstandingBinding)activity2.viewBinding).timerText.setText(TimeFormatUtils.formatElapsed(elapsed));
                activity2.mainHandler.postDelayed((Runnable)this, 1000L);
            }
        break;
        case 18:
            CallTranslationActivity activity3 = (CallTranslationActivity)this.target;
            if (activity3.isActive) {
                activity3.session.getClass();
                throw null;
            }
        break;
        case 19:
            final CardRecordSummaryDialogListener mDialog = (CardRecordSummaryDialogListener)this.target;
            final BaseActivity activity5 = mDialog.activity;
            (((CardRecordSummaryBinding) activity5.viewBinding)).statusView.setVisibility(View.GONE);
            (((CardRecordSummaryBinding) mDialog.activity.viewBinding)).overlayView.setVisibility(View.GONE);
        break;
        case 20:
            final NetworkUtils$NetworkChangedReceiver networkUtils$NetworkChangedReceiver = (NetworkUtils$NetworkChangedReceiver)this.target;

            // Work out the current network type: 1 ethernet, 2 wifi, 3 5G, 4 4G, 5 3G, 6 2G, 7 unknown, 8 none.
            int utilsFlag = f_2.a;
            int networkType = 4;
            NetworkInfo info = null;
            final ConnectivityManager connectivityManager = (ConnectivityManager) Utils.getApp().getSystemService("connectivity");
            NetworkInfo ethernetInfo;
            NetworkInfo.State state;
            // Ethernet (type 9) wins when its state is CONNECTED or CONNECTING; only otherwise is
            // the active network examined.
            if (connectivityManager == null || (ethernetInfo = connectivityManager.getNetworkInfo(9)) == null
                    || (state = ethernetInfo.getState()) == null
                    || state != NetworkInfo.State.CONNECTED && state != NetworkInfo.State.CONNECTING) {
                final ConnectivityManager activeManager = (ConnectivityManager) Utils.getApp().getSystemService("connectivity");
                if (activeManager != null) {
                    info = activeManager.getActiveNetworkInfo();
                }
                // No active network, or one that is not available, gives 8.
                if (info != null && info.isAvailable()) {
                    // Type 1 is Wi-Fi and type 0 is mobile; any other type gives 7.
                    if (info.getType() == 1) {
                        networkType = 2;
                    } else if (info.getType() == 0) {
                        // Subtypes 13 and 18 keep the initial 4, subtype 20 gives 3, and the
                        // listed older subtypes give 6 or 5.
                        switch (info.getSubtype()) {
                            case 1:
                            case 2:
                            case 4:
                            case 7:
                            case 11:
                            case 16:
                                networkType = 6;
                                break;
                            case 3:
                            case 5:
                            case 6:
                            case 8:
                            case 9:
                            case 10:
                            case 12:
                            case 14:
                            case 15:
                            case 17:
                                networkType = 5;
                                break;
                            case 13:
                            case 18:
                                break;
                            case 20:
                                networkType = 3;
                                break;
                            default: {
                                // Unknown subtypes fall back to the subtype name: TD-SCDMA, WCDMA
                                // or CDMA2000 give 5, anything else gives 7.
                                final String subtypeName = info.getSubtypeName();
                                if (!subtypeName.equalsIgnoreCase("TD-SCDMA")
                                        && !subtypeName.equalsIgnoreCase("WCDMA")
                                        && !subtypeName.equalsIgnoreCase("CDMA2000")) {
                                    networkType = 7;
                                    break;
                                }
                                networkType = 5;
                                break;
                            }
                        }
                    } else {
                        networkType = 7;
                    }
                } else {
                    networkType = 8;
                }
            } else {
                networkType = 1;
            }

            final HashSet set = networkUtils$NetworkChangedReceiver.b;
            // The stored type is updated and the set iterated only when the type differs, so
            // repeated broadcasts with the same type do nothing, and an empty set returns at once.
            if (networkUtils$NetworkChangedReceiver.a != networkType) {
                networkUtils$NetworkChangedReceiver.a = networkType;
                if (networkType == 8) {
                    final Iterator iterator = set.iterator();
                    if (!iterator.hasNext()) {
                        return;
                    }
                    throw PathJoiner.nextAsError(iterator);
                }
                final Iterator iterator2 = set.iterator();
                if (!iterator2.hasNext()) {
                    return;
                }
                throw PathJoiner.nextAsError(iterator2);
            }
        break;
        case 21:
            n_2 mRequestManager = (n_2)this.target;
            mRequestManager.c.e(mRequestManager);
        break;
        case 22:
            ((TextInputLayout)this.target).findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
            ((TextInputLayout)this.target).findViewById(com.google.android.material.R.id.text_input_end_icon).jumpDrawablesToCurrentState();
        break;
        default:
            break;
      }
   }
}
