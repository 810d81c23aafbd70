/*
 * Routes touch events for three different views through one OnTouchListener, with action choosing
 * the branch and target cast to that branch's type. Branch 0 drives press-and-hold speech on
 * VoiceTranslationActivity: a press starts recognition and dims the controls, and a release or
 * cancel reports the hold time and calls resetUi. Branch 1 updates a dropdown's state on each
 * finger lift. The default branch turns a short single-finger tap into a camera focus request
 * through CameraScanHelper. It then feeds every event, taps included, through the shared scale
 * detector's state (inProgress, spans, anchor), so pinch and stylus zoom events reach its
 * listener.
 */
package app.callback2;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Rational;
import android.view.MotionEvent;
import android.view.View;

import androidx.camera.view.PreviewView;

import config.AnalyticsConfig;
import app.audio.LogUtil;
import app.databinding.VoiceTranslationBinding;
import app.dispatch.DispatchTask;
import app.focus.FocusAction;
import app.focus.FocusPoint;
import app.gesture.ScaleDetector;
import app.gesture.ScaleEvent;
import app.gesture.ScaleStateEvent;
import app.picture.MathUtils;
import app.picture.StringUtils2;
import app.picture.ToastUtils2;
import app.preview.PointFactory;
import app.scan.CameraScanHelper;
import app.scan.ScaleListener;
import app.threads.ThreadUtils;
import com.king.logx.LogX;
import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.constant.Role;
import com.selviro.ai.manager.AnalyticsHolder;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.AsrManagerHolder;
import com.selviro.ai.manager.TtsManagerHolder;
import com.selviro.ai.ui.VoiceTranslationActivity;

import java.util.HashMap;

/**
 * 触摸事件监听器: 按住说话、下拉框触摸、预览点击对焦与缩放手势.
 */
public final class ActivityTouchListener implements View.OnTouchListener {
   /**
    * Selects the onTouch branch: 0 for press-to-talk, 1 for the dropdown, and any other value for
    * the camera preview; target must match that branch's cast or onTouch throws
    * ClassCastException.
    */
   public final int action;
   /**
    * Kept untyped so one class serves all three branches; each event casts it again rather than
    * holding a typed reference.
    */
   public final Object target;

   public ActivityTouchListener(int action, Object target) {
      this.action = action;
      this.target = target;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      // Minimum span for starting a non-anchored scale gesture; with 0, any finger spread can
      // begin one once it passes the slop test further down.
      int minSpan = 0;
      switch (this.action) {
         case 0: {
            // 按住说话: 按下开始识别, 抬起或取消时结束
            VoiceTranslationActivity activity = (VoiceTranslationActivity) this.target;
            AnalyticsConfig analytics = AnalyticsHolder.config;
            // When source and target language are the same, a toast is shown and false is returned
            // without starting recognition.
            if (StringUtils2.isEqual(activity.inputLanguage, activity.outputLanguage)) {
               ToastUtils2.show(activity, activity.getString(2131821515));
            } else {
               // Both excludes checks, for cn_tibetan and for cn_uyghur, must pass; otherwise the
               // toast at the end of this branch is shown instead.
               if (StringUtils2.excludes(activity.inputLanguage, activity.outputLanguage, "cn_tibetan")
                  && StringUtils2.excludes(activity.inputLanguage, activity.outputLanguage, "cn_uyghur")) {
                  int eventAction = event.getAction();
                  // 0 is ACTION_DOWN, the only action that can start recognition.
                  if (eventAction == 0) {
                     long now = System.currentTimeMillis();
                     // Presses closer than 1000 ms to the last accepted one are ignored, e.g.
                     // lastPlayTime 4000 and a press at 4600 give 600, so nothing starts; true is
                     // still returned so the rest of the gesture keeps arriving here.
                     if (now - activity.lastPlayTime >= 1000L) {
                        activity.lastPlayTime = now;
                        // Analytics are sent only when enabled; the event ID switches between two
                        // names depending on appConfig.featureEnabled, always with a count of 1.
                        if (analytics.enabled) {
                           boolean useMicrosoft = AppConfigHolder.appConfig.featureEnabled;
                           HashMap<String, Object> params = new HashMap<>();
                           params.put("count", 1);
                           String eventId = useMicrosoft ? "voice_translation_use_microsoft" : "voice_translation_use";
                           MobclickAgent.onEventObject((Context) analytics.context, eventId, params);
                        }
                        // startTime is read again on release to compute the duration sent to
                        // analytics.
                        activity.startTime = System.currentTimeMillis();
                        DispatchTask task = new DispatchTask(20, activity);
                        // Runs the dispatch task on the UI thread; the lines that follow dim the
                        // language bar, content and buttons to 0.35 alpha and disable them, so
                        // languages cannot change while recognition runs. resetUi is called on
                        // release or cancel.
                        activity.runOnUiThread(new VoiceTranslationRunnable(activity, task, 0));
                        ((VoiceTranslationBinding) activity.viewBinding).languageBar.setAlpha(0.35F);
                        ((VoiceTranslationBinding) activity.viewBinding).sourceLanguageButton.setEnabled(false);
                        ((VoiceTranslationBinding) activity.viewBinding).targetLanguageButton.setEnabled(false);
                        ((VoiceTranslationBinding) activity.viewBinding).swapButton.setEnabled(false);
                        ((VoiceTranslationBinding) activity.viewBinding).contentLayout.setAlpha(0.35F);
                        ((VoiceTranslationBinding) activity.viewBinding).editButton.setAlpha(0.35F);
                        ((VoiceTranslationBinding) activity.viewBinding).editButton.setEnabled(false);
                        ((VoiceTranslationBinding) activity.viewBinding).clearButton.setAlpha(0.35F);
                        ((VoiceTranslationBinding) activity.viewBinding).clearButton.setEnabled(false);
                        // The role is set and the read-aloud stopped before startAsr, so the callback
                        // sees this state.
                        activity.isSpeaking = true;
                        activity.role = Role.A;
                        TtsManagerHolder.instance.stopTTS(null);
                        LogUtil.logDebug(activity.tag, "startASR");
                        ActivityActionTask callback = new ActivityActionTask(7, activity);
                        // Recognition starts last, with ActivityActionTask code 7 handed to the
                        // ASR manager as its callback.
                        AsrManagerHolder.instance.startAsr(2, callback);
                     }
                     return true;
                  }
                  boolean handled = true;
                  // 1 is ACTION_UP: the hold time is reported in whole seconds, truncated, e.g.
                  // startTime 10000 and a release at 12700 give 2700 / 1000 = 2.
                  if (eventAction == 1) {
                     long duration = (System.currentTimeMillis() - activity.startTime) / 1000L;
                     if (analytics.enabled) {
                        boolean useMicrosoft = AppConfigHolder.appConfig.featureEnabled;
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("duration", duration);
                        String eventId = useMicrosoft ? "voice_translation_duration_microsoft"
                              : "voice_translation_duration";
                        MobclickAgent.onEventObject((Context) analytics.context, eventId, params);
                     }
                     // A release always resets the UI, whether or not analytics are enabled, and
                     // the event is consumed.
                     activity.resetUi();
                     return handled;
                  }
                  // This condition reduces to eventAction != 3: moves and every other non-cancel
                  // action are consumed with no effect, and only ACTION_CANCEL (3) falls through
                  // to resetUi.
                  if (eventAction == 2 || eventAction != 3) {
                     return handled;
                  }
                  activity.resetUi();
                  return handled;
               }
               // Reached when either excludes check fails; a different message is shown and the
               // touch is not consumed.
               ToastUtils2.show(activity, activity.getString(2131821499));
            }
            return false;
         }
         case 1: {
            com.google.android.material.textfield.i dropdown = (com.google.android.material.textfield.i) this.target;
            // Acts on ACTION_UP only. m is cleared when more than 300 ms have passed since o was
            // last stamped, or when elapsed is negative. Then t() runs, m is set true and o is
            // restamped with the current time. For example, o at 1000 and a lift at 1200 give 200,
            // so m keeps its value going into t().
            if (event.getAction() == 1) {
               long elapsed = System.currentTimeMillis() - dropdown.o;
               if (elapsed < 0L || elapsed > 300L) {
                  dropdown.m = false;
               }
               dropdown.t();
               dropdown.m = true;
               dropdown.o = System.currentTimeMillis();
            }
            // Returning false lets the view's own touch handling run as well.
            return false;
         }
         default: {
            // 单指轻点对焦, 之后交给缩放手势检测
            CameraScanHelper scanHelper = (CameraScanHelper) this.target;
            // Tap-to-focus tracking looks only at single-pointer events; multi-finger events go
            // straight to the scale detector.
            if (event.getPointerCount() == 1) {
               int eventAction = event.getAction();
               if (eventAction != 0) {
                  if (eventAction != 1) {
                     if (eventAction == 2) {
                        float downX = scanHelper.downX;
                        float downY = scanHelper.downY;
                        float x = event.getX();
                        float y = event.getY();
                        float dx = downX - x;
                        float dy = downY - y;
                        // ACTION_MOVE re-evaluates the tap on every move as the straight distance
                        // from the down point, which must stay under 20 px. A move of (12, 16) has
                        // distance exactly 20 and cancels the tap, while moving back inside the
                        // radius restores it.
                        scanHelper.isTap = (float) Math.sqrt(dy * dy + dx * dx) < 20.0F;
                     }
                  } else if (scanHelper.isTap && scanHelper.downTime + 150L > System.currentTimeMillis()) {
                     // An up counts as a tap only if it still qualifies and comes within 150 ms of
                     // the down, e.g. down at 2000 and up at 2120 focuses, while an up at 2150
                     // does not because 2150 is not below 2150.
                     float x = event.getX();
                     float y = event.getY();
                     // With no bound camera the tap is dropped silently.
                     if (scanHelper.camera != null) {
                        PreviewView previewView = scanHelper.previewView;
                        // Mapping must happen on the main thread; checkMainThread enforces this
                        // before the factory is touched.
                        ThreadUtils.checkMainThread();
                        PointFactory pointFactory = previewView.h_2;
                        float[] point = {x, y};
                        PointF mapped;
                        mapPoint: {
                           // The transform is read and applied under the factory's lock so a
                           // concurrent update cannot swap it mid-mapping; mapPoints overwrites
                           // the array in place with the mapped coordinates.
                           synchronized (pointFactory) {
                              Matrix transform = pointFactory.transform;
                              if (transform == null) {
                                 // Without a transform, the labelled block is left early with
                                 // INVALID_POINT, and focusing proceeds with that point's
                                 // coordinates.
                                 mapped = PointFactory.INVALID_POINT;
                                 break mapPoint;
                              }
                              transform.mapPoints(point);
                           }
                           float mappedX = point[0];
                           float mappedY = point[1];
                           mapped = new PointF(mappedX, mappedY);
                        }
                        float pointX = mapped.x;
                        float pointY = mapped.y;
                        // The factory's aspect ratio is carried in the focus point together with
                        // the mapped coordinates.
                        Rational aspectRatio = (Rational) pointFactory.aspectRatio;
                        FocusPoint focusPoint = new FocusPoint();
                        focusPoint.x = pointX;
                        focusPoint.y = pointY;
                        focusPoint.aspectRatio = aspectRatio;
                        FocusAction builder = new FocusAction(focusPoint);
                        // A first FocusAction wraps the point, and a second is constructed from
                        // it; only the second is checked and used.
                        FocusAction focusAction = new FocusAction(builder);
                        // Focus and metering start only if the camera reports support for this
                        // action; the log records the raw view coordinates, not the mapped ones.
                        if (scanHelper.camera.core.cameraInfo.focusSupport.isSupported(focusAction)) {
                           scanHelper.camera.core.control.startFocusAndMetering(focusAction);
                           LogX.d("startFocusAndMetering: %f, %f", Float.valueOf(x), Float.valueOf(y));
                        }
                     }
                  }
               } else {
                  // ACTION_DOWN starts a candidate tap and records its position and time for the
                  // move and up checks above.
                  scanHelper.isTap = true;
                  scanHelper.downX = event.getX();
                  scanHelper.downY = event.getY();
                  scanHelper.downTime = System.currentTimeMillis();
               }
            }
            // From here every event, single or multi-pointer, updates the scale detector; the tap
            // handling above consumes nothing.
            ScaleDetector detector = scanHelper.scaleDetector;
            int spanSlop = detector.spanSlop;
            ScaleListener listener = detector.listener;
            event.getEventTime();
            int actionMasked = event.getActionMasked();
            // When quick scale is on, events are forwarded to the detector's gesture detector
            // first, so it sees the whole stream.
            if (detector.quickScaleEnabled) {
               detector.gestureDetector.onTouchEvent(event);
            }
            int pointerCount = event.getPointerCount();
            int stylusDown;
            // 0x20 is MotionEvent.BUTTON_STYLUS_PRIMARY; a pressed stylus button is what enables
            // anchored scaling.
            if ((event.getButtonState() & 0x20) != 0) {
               stylusDown = 1;
            } else {
               stylusDown = 0;
            }
            int anchoredScaleCancelled;
            // Mode 2 is the stylus-anchored mode; releasing the button while in it ends that
            // gesture as if the stream had completed.
            if (detector.anchoredScaleMode == 2 && stylusDown == 0) {
               anchoredScaleCancelled = 1;
            } else {
               anchoredScaleCancelled = 0;
            }
            int streamComplete;
            // The stream counts as complete on ACTION_UP (1), ACTION_CANCEL (3) or the stylus
            // cancel computed above.
            if (actionMasked != 1 && actionMasked != 3 && anchoredScaleCancelled == 0) {
               streamComplete = 0;
            } else {
               streamComplete = 1;
            }
            // A new down or a finished stream closes any running gesture: the listener gets a
            // state event and the span and mode are reset. Only a finished stream returns here; a
            // down continues so its pointers seed the spans.
            if (actionMasked == 0 || streamComplete != 0) {
               if (detector.inProgress) {
                  detector.getScaleFactor();
                  listener.onScaleEvent(new ScaleStateEvent());
                  detector.inProgress = false;
                  detector.initialSpan = 0.0F;
                  detector.anchoredScaleMode = 0;
               } else if (detector.inAnchoredScaleMode() && streamComplete != 0) {
                  detector.inProgress = false;
                  detector.initialSpan = 0.0F;
                  detector.anchoredScaleMode = 0;
               }
               if (streamComplete != 0) {
                  return true;
               }
            }
            // A stylus press outside any gesture anchors scaling at the current event point and
            // enters mode 2 with zero initial span.
            if (!detector.inProgress && detector.stylusScaleEnabled && !detector.inAnchoredScaleMode() && streamComplete == 0 && stylusDown != 0) {
               detector.anchorX = event.getX();
               detector.anchorY = event.getY();
               detector.anchoredScaleMode = 2;
               detector.initialSpan = 0.0F;
            }
            int configChanged;
            // A change in the pointer set (DOWN 0, POINTER_DOWN 5, POINTER_UP 6) or a stylus
            // cancel means the spans are re-seeded below.
            if (actionMasked != 0 && actionMasked != 6 && actionMasked != 5 && anchoredScaleCancelled == 0) {
               configChanged = 0;
            } else {
               configChanged = 1;
            }
            int pointerUp;
            if (actionMasked == 6) {
               pointerUp = 1;
            } else {
               pointerUp = 0;
            }
            int skipIndex;
            // On POINTER_UP the lifting pointer is still in the event, so it is skipped by index
            // and the divisor is reduced. ACTION_POINTER_UP only occurs with two or more pointers,
            // so the divisor stays at least 1.
            if (pointerUp != 0) {
               skipIndex = event.getActionIndex();
            } else {
               skipIndex = -1;
            }
            int divisor;
            if (pointerUp != 0) {
               divisor = pointerCount - 1;
            } else {
               divisor = pointerCount;
            }
            float focusX;
            float focusY;
            // Anchored mode uses the stored anchor as the focus and records whether the finger is
            // above it.
            if (detector.inAnchoredScaleMode()) {
               focusX = detector.anchorX;
               focusY = detector.anchorY;
               detector.anchorAbove = event.getY() < focusY;
            } else {
               // Otherwise the focus is the mean of the kept pointers, e.g. (100, 200) and (300,
               // 400) give (200, 300).
               float sumX = 0.0F;
               float sumY = 0.0F;
               for (int index = 0; index < pointerCount; index++) {
                  if (skipIndex != index) {
                     sumX = event.getX(index) + sumX;
                     sumY = event.getY(index) + sumY;
                  }
               }
               float count = divisor;
               focusX = sumX / count;
               focusY = sumY / count;
            }
            float devSumX = 0.0F;
            float devSumY = 0.0F;
            // Span is twice the mean absolute distance from the focus on each axis. In that
            // example each axis gives (100 + 100) / 2 * 2 = 200, and the combined span is
            // hypot(200, 200) ≈ 282.8. In anchored mode only the vertical part is used.
            for (int index = 0; index < pointerCount; index++) {
               if (skipIndex != index) {
                  devSumX = Math.abs(event.getX(index) - focusX) + devSumX;
                  devSumY = Math.abs(event.getY(index) - focusY) + devSumY;
               }
            }
            float pointCount = divisor;
            float factor = 2;
            float spanX = devSumX / pointCount * factor;
            float span = factor * (devSumY / pointCount);
            if (!detector.inAnchoredScaleMode()) {
               span = (float) Math.hypot(spanX, span);
            }
            // Captured before the reset below, so a gesture ended by a pointer change can restart
            // on this same event without passing the slop test again.
            boolean wasInProgress = detector.inProgress;
            MathUtils.validate(focusX);
            MathUtils.validate(focusY);
            // A running non-anchored gesture ends when the pointer set changes, and initialSpan
            // takes the new span.
            if (!detector.inAnchoredScaleMode() && detector.inProgress && (span < 0 || configChanged != 0)) {
               detector.getScaleFactor();
               listener.onScaleEvent(new ScaleStateEvent());
               detector.inProgress = false;
               detector.initialSpan = span;
            }
            // Setting current, previous and initial span to the same value makes later comparisons
            // start from the new pointer set instead of the old one.
            if (configChanged != 0) {
               detector.currSpan = span;
               detector.prevSpan = span;
               detector.initialSpan = span;
            }
            // Anchored gestures need a span of at least spanSlop to begin; others need minSpan,
            // which is 0.
            int spanThreshold = detector.inAnchoredScaleMode() ? spanSlop : minSpan;
            // A gesture begins when it restarts one that was running, or when the span has moved
            // more than spanSlop from initialSpan, e.g. spanSlop 16, initialSpan 200 and span 220
            // give 20 > 16 and start it.
            if (!detector.inProgress && span >= spanThreshold && (wasInProgress || Math.abs(span - detector.initialSpan) > spanSlop)) {
               detector.currSpan = span;
               detector.prevSpan = span;
               listener.onScaleEvent(new ScaleStateEvent());
               detector.inProgress = true;
            }
            // On ACTION_MOVE the current span is updated and, during a gesture, getScaleFactor's
            // value goes to the listener; prevSpan then takes currSpan so the next move compares
            // against this one.
            if (actionMasked == 2) {
               detector.currSpan = span;
               if (detector.inProgress) {
                  float scaleFactor = detector.getScaleFactor();
                  listener.onScaleEvent(new ScaleEvent(scaleFactor));
               }
               detector.prevSpan = detector.currSpan;
            }
            // Always consumes the event so that later moves and ups keep arriving.
            return true;
         }
      }
   }
}
