/*
 * Acts as one listener object that many unrelated callers can be handed: it implements a long list
 * of callback interfaces and forwards each callback to the object held in target, casting target
 * to the class that callback expects. The integer kind, fixed at construction, picks a branch only
 * in onConfirm, onCancel and the no-argument onSuccess, where one interface method serves several
 * targets; the other methods ignore kind and rely on target's runtime type. The two secondary
 * constructors build their own targets. A dispatcher must be created with a target matching the
 * callbacks it will receive, or the casts throw ClassCastException. No state lives here beyond the
 * two final fields, so every handler reads and writes the target's own fields.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MetadataKeyTypes as MediaMetadataCompat
import android.support.v4.media.session.q_2
import androidx.appcompat.app.e0_2
import b1.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.c0_2
import androidx.room.r1_2
import app.picture.ActivityLauncher
import app.common.HomeEvent
import app.picture.LocaleUtils2 as LocaleUtils
import app.picture.StringUtils
import app.picture.TimeFormatUtils
import com.galvozo.fota.d_2 as UiStep
import databinding.AIHomeRecordCardBinding as ActivityAiHomeRecordCardBinding
import binding.ActivityBindPhoneBinding
import app.device.DeviceType
import app.dispatch2.ActionDispatcher
import app.listeners.ListenerDispatcher
import app.session.SessionListener
import app.ui.ImageChatObserver
import app.callback2.ImageUnderstandingObserver
import app.callback2.AIImageUnderstandingDialogListener as ImageUnderstandingStartCallback
import app.ui.NetErrorDialogListener
import com.selviro.ai.ui.dialog.DialogListener as TaskListener
import app.ui.ViewModelCallbackRouter
import app.util.EventUtils
import app.audio.LogUtil
import app.audio.RecordListener
import com.umeng.analytics.MobclickAgent
import com.selviro.ai.R
import com.selviro.ai.data.AIChatImageUnderstandingListItem
import com.selviro.ai.data.VoiceAssistantTask
import com.selviro.ai.data.response.CommonResponse
import com.selviro.ai.data.response.LoginResponse
import com.selviro.ai.data.response.ResponseCode
import com.selviro.ai.manager.AnalyticsManager
import com.selviro.ai.manager.AuthCallback
import com.selviro.ai.manager.AppConfigHolder as SettingsManager
import com.selviro.ai.model.RaasrStatusListener
import com.selviro.ai.service.AiCallRecordService
import com.selviro.ai.service.AudioRecordService
import com.selviro.ai.ui.AIDrawActivity
import com.selviro.ai.ui.AIHomeActivity
import com.selviro.ai.ui.AIHomeRecordCardActivity
import com.selviro.ai.ui.AIImageUnderstandingActivity
import com.selviro.ai.ui.BindPhoneActivity
import com.selviro.ai.ui.ConvTranslationActivity
import com.selviro.ai.ui.EditEmailActivity
import com.selviro.ai.ui.EditPasswordActivity
import com.selviro.ai.ui.EditPhoneActivity
import com.selviro.ai.ui.FeedbackActivity
import com.selviro.ai.ui.FreeTalkActivity
import com.selviro.ai.ui.ImageBrowseActivity
import com.selviro.ai.ui.LoginActivity
import com.selviro.ai.ui.MachineTranslationActivity
import com.selviro.ai.ui.QRCodeScanActivity
import com.selviro.ai.ui.RecordActivity
import com.selviro.ai.ui.RecordListActivity
import com.selviro.ai.ui.RegisterActivity
import com.selviro.ai.ui.SimulInterpActivity
import app.click.AudioEventListener
import com.selviro.ai.ui.dialog.DialogCallback
import com.selviro.ai.ui.dialog.LanguageListener
import com.selviro.ai.viewmodel.ImageUnderstandingViewModel
import com.selviro.ai.viewmodel.RequestCallback
import java.io.File

/** Routes callbacks to handlers on [target]; [kind] picks the handler where one method serves several targets. */
class CallbackDispatcher(@JvmField val kind: Int, @JvmField val target: Any) :
    SessionListener, k.w_2, q1.v, RecordListener, t0.k_2,
    DialogCallback, AuthCallback,
    AudioEventListener, TaskListener, LanguageListener, RequestCallback,
    retrofit2.Callback<Any>, RaasrStatusListener, app.callback2.SuccessCallback2 {

    /**
     * Kind 6 target: a new zero-filled IntArray of length size passed to bi.w_2; observeTables and
     * notifyTablesChanged cast target back to that type.
     */
    constructor(size: Int) : this(6, bi.w_2(IntArray(size)))
    /**
     * Kind 1 target: an empty Bundle that putString fills.
     */
    constructor() : this(1, Bundle())

    /**
     * Two recorder services share the record callbacks. An AiCallRecordService target reports its
     * state together with its muted flag; any other target is cast to AudioRecordService. The
     * return expression yields Unit even when stateListener is null, so the AudioRecordService
     * cast is never reached for an AiCallRecordService.
     */
    override fun onRecordStart() {
        if (target is AiCallRecordService) return target.stateListener?.onStateChanged(true, target.muted) ?: Unit
        (target as AudioRecordService).callback?.onStateChanged(true)
    }
    override fun onRecordStop() {
        if (target is AiCallRecordService) return target.stateListener?.onStateChanged(false, target.muted) ?: Unit
        (target as AudioRecordService).callback?.onStateChanged(false)
    }
    /**
     * Volume levels are dropped for AiCallRecordService targets; only AudioRecordService callbacks
     * receive them.
     */
    override fun onVolume(volume: Double) {
        if (target is AiCallRecordService) return
        (target as AudioRecordService).callback?.onVolume(volume)
    }
    /**
     * The argument order is swapped on the way out: size arrives first and leaves second, after
     * the bytes.
     */
    override fun onAudioData2(size: Int, data: ByteArray) {
        if (target is AiCallRecordService) return target.stateListener?.onAudioData(data, size) ?: Unit
        (target as AudioRecordService).callback?.onAudioData(data, size)
    }
    /**
     * As a recorder's audio listener: the data and the enabled state go to the service's callback too.
     */
    override fun onAudioData(data: ByteArray, channelCount: Int) {
        (target as AudioRecordService).callback?.onAudioData(data, channelCount)
    }
    /**
     * The enabled state maps onto the same onStateChanged call used by onRecordStart and
     * onRecordStop, so the callback cannot tell true here from a recording start.
     */
    override fun onEnabledChanged(isEnabled: Boolean) {
        (target as AudioRecordService).callback?.onStateChanged(isEnabled)
    }
    /**
     * Logs under the activity's tag, then passes the task to the static handleTask with the
     * activity as its first argument.
     */
    override fun onTaskReceived(task: VoiceAssistantTask) {
        val activity = target as AIHomeRecordCardActivity
        LogUtil.log(activity.tag, "onListenEnd $task")
        AIHomeRecordCardActivity.handleTask(activity, task)
    }
    /**
     * Kind picks the target type. 14 opens the QR scanner. 21, 22 and any unlisted kind finish the
     * activity wrapped in a ListenerDispatcher. 24 and 25 finish the target directly. 20, 27 and
     * 12 pass the activity to com.bumptech.glide.d_2.b. For example, kind 22 unwraps
     * ListenerDispatcher.target and finishes it as an EditPasswordActivity.
     */
    override fun onConfirm() {
        when (kind) {
            14 -> {
                val activity = target as AIHomeActivity
                val intent = Intent(activity, QRCodeScanActivity::class.java)
                // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the camera permission is
                // already held, so the scanner launches at once. Otherwise the same intent is
                // wrapped in q_2 with 18 and passed to requestPermissionWithTip together with the
                // explanation text.
                if (androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == 0) {
                    activity.scanLauncher.launch(intent)
                } else {
                    activity.requestPermissionWithTip(activity.getString(R.string.camera_no_perm_content), q_2(activity, 18, intent))
                }
            }
            21 -> (target as ListenerDispatcher).target.let { (it as EditEmailActivity).finish() }
            22 -> (target as ListenerDispatcher).target.let { (it as EditPasswordActivity).finish() }
            25 -> (target as FreeTalkActivity).finish()
            24 -> (target as FeedbackActivity).finish()
            20 -> com.bumptech.glide.d_2.b(target as ConvTranslationActivity)
            27 -> com.bumptech.glide.d_2.b(target as RecordActivity)
            12 -> com.bumptech.glide.d_2.b(target as AIDrawActivity)
            else -> (target as ListenerDispatcher).target.let { (it as RegisterActivity).finish() }
        }
    }
    /**
     * Only kinds 21 and 22 react to cancel, finishing the same activity as onConfirm does; every
     * other kind ignores the call.
     */
    override fun onCancel() {
        when (kind) {
            21 -> (target as ListenerDispatcher).target.let { (it as EditEmailActivity).finish() }
            22 -> (target as ListenerDispatcher).target.let { (it as EditPasswordActivity).finish() }
        }
    }
    /**
     * An errorCode of 0 means success: the dialog asks the user to log in again and gets an
     * ActionDispatcher of kind 22 wrapping this dispatcher as its listener. Any other code is
     * turned into text by ResponseCode.getCodeString and shown with no listener.
     */
    override fun onSuccess(response: Any) {
        val resp = response as CommonResponse<*>
        val activity = target as EditPhoneActivity
        if (resp.errorCode == 0) {
            activity.showResultDialog(activity.getString(R.string.change_successful_relogin), ActionDispatcher(22, this))
        } else {
            activity.showResultDialog(ResponseCode.getCodeString(activity, resp.errorCode), null)
        }
    }
    /**
     * On request failure the generic change-failed text is shown, again with no listener on the
     * dialog.
     */
    override fun onFail() { val activity = target as EditPhoneActivity; activity.showResultDialog(activity.getString(R.string.change_failed), null) }
    /**
     * Kind 17 finishes setting up the image understanding screen. Every other kind treats the call
     * as a failed upload on RecordListActivity and offers a retry.
     */
    override fun onSuccess() {
        when (kind) {
            17 -> {
                val activity = (target as ImageUnderstandingStartCallback).activity
                // The usage event is sent only when the tracker is enabled. It carries a count of
                // 1, and its name depends on the featureEnabled setting.
                val tracker = AnalyticsManager.tracker
                if (tracker.enabled) {
                    val useMicrosoft = SettingsManager.instance.featureEnabled
                    val map = HashMap<String, Any>()
                    map["count"] = 1
                    val event = if (useMicrosoft) "image_recognition_use_microsoft" else "image_recognition_use"
                    MobclickAgent.onEventObject(tracker.context as Context, event, map)
                }
                // ViewModelProvider hands back the activity's stored ImageUnderstandingViewModel
                // if one exists. Each data holder is therefore created only while still null, and
                // the observers are then attached to whichever instance is present.
                val viewModel = ViewModelProvider(activity)[ImageUnderstandingViewModel::class.java]
                activity.viewModel = viewModel
                if (viewModel.chatData == null) {
                    viewModel.chatData = c0_2<Any>()
                }
                viewModel.chatData.e(activity, ImageChatObserver(activity))
                if (viewModel.errorData == null) {
                    viewModel.errorData = c0_2<Any>()
                }
                viewModel.errorData.e(activity, ImageUnderstandingObserver(activity, 1))
                if (viewModel.loadingData == null) {
                    viewModel.loadingData = c0_2<Any>()
                }
                viewModel.loadingData.e(activity, ImageUnderstandingObserver(activity, 2))
                if (viewModel.streamData == null) {
                    viewModel.streamData = c0_2<Any>()
                    // TTS callbacks are set only in the branch that creates streamData, so they
                    // are wired once per view model rather than on every call.
                    viewModel.ttsModel.setCallbacks(ViewModelCallbackRouter(14, viewModel))
                }
                viewModel.streamData.e(activity, ImageUnderstandingObserver(activity, 3))
                // When the activity was started with isByCmd true, cached image bytes, if present
                // and non-empty, are sent at once with a fixed question text and both flags true.
                if (activity.intent.getBooleanExtra("isByCmd", false)) {
                    val imageData = AIImageUnderstandingActivity.cachedImageBytes
                    if (imageData != null && imageData.isNotEmpty()) {
                        activity.viewModel.sendImageQuestion(imageData, true, true, "图片的内容是什么？")
                    }
                }
            }
            else -> {
                val activity = target as RecordListActivity
                activity.progressDialog.dismiss()
                // The early return when the dialog is already added keeps the same fragment from
                // being shown twice. The retry button is wired to a ListenerDispatcher of kind 26,
                // and the dialog cannot be cancelled.
                with(activity.retryDialog) {
                    if (isAdded) return
                    message = activity.getString(R.string.upload_failed)
                    confirmText = activity.getString(R.string.button_retry)
                    callback = ListenerDispatcher(26, activity)
                    setCancelable(false)
                    show(activity.supportFragmentManager, activity.tag)
                }
            }
        }
    }
    /**
     * status is formatted as a duration by TimeFormatUtils and appended on a second line after the
     * processing text. The dialog view is refreshed on the UI thread only when its binding exists
     * and it is added; otherwise only the message field changes.
     */
    override fun onStatus(status: Int) {
        val activity = target as RecordListActivity
        val hint = activity.getString(R.string.serve_processing) + "\n" + activity.getString(R.string.waiting_for_results, TimeFormatUtils.formatDuration(status))
        val dialog = activity.progressDialog
        dialog.message = hint
        if (dialog.binding != null && dialog.isAdded) {
            dialog.requireActivity().runOnUiThread(UiStep(17, dialog))
        }
    }
    /**
     * The progress dialog is dismissed first. The fail text plus message is then shown without a
     * cancel button, unless the message dialog is already added.
     */
    override fun onError(message: String) {
        val activity = target as RecordListActivity
        activity.progressDialog.dismiss()
        val text = activity.getString(R.string.get_record_result_fail) + message
        with(activity.messageDialog) {
            if (isAdded) return
            title = activity.getString(R.string.service_error)
            this.message = text
            showCancel = false
            show(activity.supportFragmentManager, activity.tag)
        }
    }
    /**
     * target is a q_2 whose c field holds the AIHomeActivity. The loading dialog is hidden before
     * a cancelable network error dialog is shown, with icon 0 and a NetErrorDialogListener.
     */
    override fun onNetworkError() {
        val activity = (target as q_2).c as AIHomeActivity
        activity.hideLoadingDialog()
        with(activity.messageDialog) {
            if (isAdded) return
            iconResId = 0
            setCancelable(true)
            showCancel = false
            title = activity.getString(R.string.service_error)
            message = activity.getString(R.string.net_error)
            callback = NetErrorDialogListener(activity)
            show(activity.supportFragmentManager, activity.tag)
        }
    }
    /**
     * Hides the loading dialog, then leaves the code and message to AIHomeActivity.handleFailure.
     */
    override fun onFail(code: Int, message: String) {
        val container = target as q_2
        (container.c as AIHomeActivity).hideLoadingDialog()
        AIHomeActivity.handleFailure(container.c as AIHomeActivity, code, message)
    }
    /**
     * The chosen text is prefixed with a plus sign, so a result of 86 shows as +86.
     */
    override fun onResult(text: String) { ((target as BindPhoneActivity).binding as ActivityBindPhoneBinding).countryCodeInput.setText("+$text") }
    /**
     * Unlike onStatus, this also shows the progress dialog and makes it non-cancelable, so the
     * user cannot dismiss it by pressing back.
     */
    override fun onStart() {
        val activity = target as RecordListActivity
        val hint = activity.getString(R.string.serve_processing)
        val dialog = activity.progressDialog
        dialog.message = hint
        if (dialog.binding != null && dialog.isAdded) {
            dialog.requireActivity().runOnUiThread(UiStep(17, dialog))
        }
        dialog.setCancelable(false)
        dialog.show(activity.supportFragmentManager, activity.tag)
    }
    /**
     * An HTTP success whose body has errorCode 0 completes the login. When isAutoJumpAi is set,
     * RECORD_CARD devices open AIHomeRecordCardActivity and all other device types open
     * AIHomeActivity. BindPhoneActivity is started as well when the user name is empty and the
     * locale is Chinese. The activity is finished in every such case.
     */
    override fun onResponse(call: retrofit2.Call<Any>, response: retrofit2.Response<Any>) {
        val activity = target as LoginActivity
        if (response.isSuccessful()) {
            val body = response.body() as LoginResponse?
            if (body != null && body.errorCode == 0) {
                val userInfo = body.data.userInfo
                if (activity.isAutoJumpAi) {
                    ActivityLauncher.start(activity, if (SettingsManager.instance.deviceType == DeviceType.RECORD_CARD) AIHomeRecordCardActivity::class.java else AIHomeActivity::class.java)
                }
                if (StringUtils.isEmpty(userInfo.userName) && LocaleUtils.isChinese(activity)) {
                    ActivityLauncher.start(activity, BindPhoneActivity::class.java)
                }
                activity.finish()
                return
            }
            // A body with a non-zero errorCode shows the mapped message and leaves the activity
            // open.
            activity.showMessage(ResponseCode.getCodeString(activity, body!!.errorCode))
            return
        }
        // A non-2xx response shows a resource string, a fixed text and the HTTP status code.
        activity.showMessage(activity.getString(2131821615) + " \u4e09\u65b9\u767b\u5f55\u8bf7\u6c42\u5931\u8d25 " + response.code())
    }
    /**
     * Network or conversion failures show the same resource string and fixed-text pattern,
     * followed by the throwable's message.
     */
    override fun onFailure(call: retrofit2.Call<Any>, t: Throwable) {
        val activity = target as LoginActivity
        activity.showMessage(activity.getString(2131821615) + " \u4e09\u65b9\u767b\u5f55\u5f02\u5e38 " + t.message)
    }
    /**
     * Stops the session held by the SessionController target, if there is one.
     */
    override fun onStopped() { (target as SessionController).session?.stop() }

    override fun r(v: android.view.View, insets: q1.z1_2): q1.z1_2 {
        var w = insets; val cl = target as CoordinatorLayout
        // Work is done only when the insets differ from the stored ones. The view stays drawable
        // while cl.o is set (insets.d() > 0) or a background exists. Each fitting child's behavior
        // gets the insets in turn until one consumes them; what is left is returned.
        if (!java.util.Objects.equals(cl.n, insets)) {
            cl.n = insets; cl.o = insets.d() > 0
            cl.setWillNotDraw(!(cl.o || cl.background != null))
            if (!w.a.m()) {
                var i = 0; val n = cl.childCount
                while (i < n) {
                    val child = cl.getChildAt(i)
                    // Children that do not fit system windows are skipped. For the rest, the
                    // behavior is read from the a field of their layout params and may be null.
                    val b = if (child.fitsSystemWindows) (child.layoutParams as b1.e_2).a else null
                    if (b != null) { w = q1.z1_2(b.onApplyWindowInsets(cl, child, w.insets)); if (w.a.m()) break }
                    i++
                }
            }
            // requestLayout runs only when the insets changed, so repeated identical insets cause
            // no new layout pass.
            cl.requestLayout()
        }
        return w
    }

    /**
     * The callback gets onMenuOpened with 108 only for a root menu (menu.k() is the menu itself),
     * only when f.F is set, the window callback exists and f.Q is false. The method returns true
     * in every case.
     */
    override fun f(menu: k.k_2): Boolean { val f = target as e0_2; if (menu===menu.k() && f.F) { val cb=f.l.callback; if (cb!=null && !f.Q) cb.onMenuOpened(108,menu) }; return true }
    /**
     * For a submenu the matching panel is the one whose h is the root menu; it goes to f.s and
     * then to f.u with true. For a root menu, f.u receives allMenusAreClosing. Only the first
     * matching panel is handled before the method returns.
     */
    override fun c(menu: k.k_2, allMenusAreClosing: Boolean) { val f = target as e0_2; val root=menu.k(); val subOpen=root!==menu; val closed=if(subOpen)root else menu
        val panel=f.L; val n=panel?.size ?: 0
        for (i in 0 until n) { val p=panel!![i] ?: continue; if(p.h!==closed) continue
            if (subOpen){ f.s(p.a,p,root); f.u(p,true) } else { f.u(p, allMenusAreClosing) }; return } }

    /**
     * future.f must still be null before the completer is stored; that condition and its message
     * go to w9.e0_2.f. The returned string labels the future with this dispatcher.
     */
    override fun e(completer: t0.j_2): Any { val future = target as c0.m_2; w9.e0_2.f("The result can only set once!", future.f == null); future.f = completer; return "ListFuture[$this]" }

    /**
     * Delegates to the target's b with the collector. Declared Nothing, it never returns normally
     * and ends only by throwing or by cancellation.
     */
    suspend fun observeTables(collector: r1_2): Nothing = (target as bi.w_2).b(collector)

    /**
     * Positions 0, 1 and 2 open conversation translation, simultaneous interpretation and machine
     * translation; any other position does nothing.
     */
    override fun onItemClick(position: Int) { val activity=target as AIHomeRecordCardActivity; when(position){0->ActivityLauncher.start(activity,ConvTranslationActivity::class.java);1->ActivityLauncher.start(activity,SimulInterpActivity::class.java);2->ActivityLauncher.start(activity,MachineTranslationActivity::class.java)} }

    /**
     * Makes the record card layout visible again and posts DIALOG_DISMISSED through EventUtils for
     * other subscribers.
     */
    override fun onDismiss() { val activity=target as AIHomeRecordCardActivity; (activity.binding as ActivityAiHomeRecordCardBinding).recordCardLayout.visibility=android.view.View.VISIBLE; EventUtils.post(HomeEvent.DIALOG_DISMISSED) }

    /**
     * An empty set returns at once, so no array is copied. Each index in changedTableIds is
     * incremented by one: counts [3,0,5] with changed {0,2} become [4,0,6]. Set members outside
     * the array's range are ignored.
     */
    fun notifyTablesChanged(changedTableIds: Set<Int>) { val lockArr=ci.b_2.b; if(changedTableIds.isEmpty()) return
        val w=target as bi.w_2
        // retry until the new counts replace the ones they were computed from
        while (true) { val previous=bi.w_2.e.get(w); val cur = (if (previous===lockArr) null else previous) as IntArray?; val newArr=IntArray(cur!!.size){ if(changedTableIds.contains(it)) cur[it]+1 else cur[it] }; if(w.h(cur ?: lockArr,newArr)) break } }

    /**
     * Only items of type 1 with a non-empty filePath open the image browser. The path becomes a
     * file Uri passed under the uri extra.
     */
    fun onImageItemClick(item: AIChatImageUnderstandingListItem) {
        val context: Context = target as AIImageUnderstandingActivity
        if (item.type == 1) {
            val filePath = item.filePath
            if (!StringUtils.isEmpty(filePath)) {
                val uri = Uri.fromFile(File(filePath))
                val intent = Intent(context, ImageBrowseActivity::class.java)
                intent.putExtra("uri", uri)
                context.startActivity(intent)
            }
        }
    }

    /** The name the image chat's click listener uses for onImageItemClick. */
    fun openImage(item: AIChatImageUnderstandingListItem) = onImageItemClick(item)

    /**
     * A key listed in MediaMetadataCompat.c with a type other than 1 is rejected with
     * IllegalArgumentException; unlisted keys are accepted. The value is stored in the Bundle
     * target as a CharSequence.
     */
    fun putString(key: String, value: String) {
        val keyTypes = MediaMetadataCompat.c
        if (keyTypes.containsKey(key) && (keyTypes.get(key) as Int) != 1) {
            throw IllegalArgumentException("The $key key cannot be used to put a String")
        }
        (target as Bundle).putCharSequence(key, value)
    }
}
