/*
 * Runs one of many unrelated jobs chosen by taskType, using owner and payload as that job's two
 * inputs and casting them to whatever the chosen case expects. The jobs cover several areas:
 * delivering a finished future's outcome to a callback, completing Google Play services connection
 * and sign-in steps, draining a reference queue, and running ML Kit work into a task. Others
 * release a language identifier, run speech SDK recognition and synthesis calls that write into
 * one-element result arrays, do crash-report work and perform activity recreation steps. The rest
 * drain a dispatch queue in batches or forward one task's outcome to another.
 */
package app.concurrent;

import app.player.ClientListener;
import app.player.CameraContext;
import app.player.ServiceCallback;
import app.player.ResultSink;
import app.player.ListenerMap;
import app.player.ListenerKey;
import parcel.Checks;
import app.parcel.ServiceProxy;
import app.parcel.AccountAccessor;
import app.parcel.ServiceConstants;
import app.dispatch.DispatchHolder;
import app.callback.CallbackDispatcher;
import app.callback2.PlayTagListener;
import app.callback2.CallbackDispatcher4;
import com.google.common.util.concurrent.ListenableFuture;
import app.completer.Completer;
import app.task.Task;
import app.task.TaskCompletionSource;
import app.task.TaskCompletionForwarder;
import app.task.TaskException;
import app.task.TaskImpl;
import app.scheduler.RecognizerHolder;
import app.ref.RefEntry;
import app.ref.ThreadGuard;
import app.languageid.LanguageIdHolder;
import app.mlkit.MlKitException;
import app.cache.ModelCache;
import app.cache.SessionCache;
import app.broker.ClientBroker;
import databinding.AIChatCallBinding;
import app.sink.DispatchQueue;
import app.sink2.Dispatcher;
import app.sink2.ErrorLogger;
import app.log.LogTags;
import app.lifecycle.RecreateHolder;
import app.lifecycle.RecreatorReflection;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;
import android.view.Window;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;
import com.google.mlkit.nl.languageid.bundled.internal.ThickLanguageIdentifier;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionResult;
import com.microsoft.cognitiveservices.speech.SpeechRecognizer;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisResult;
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;
import com.microsoft.cognitiveservices.speech.SynthesisVoicesResult;
import com.microsoft.cognitiveservices.speech.util.Contracts;
import com.microsoft.cognitiveservices.speech.util.IntRef;
import speech.SynthesizerCalls;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.crashreport.crash.anr.TraceFileHelper;
import com.tencent.bugly.proguard.ai_2;
import com.tencent.bugly.proguard.al;
import com.tencent.bugly.proguard.aq;
import com.tencent.bugly.proguard.ay;
import com.tencent.bugly.proguard.BuglyAccess;
import com.tencent.bugly.proguard.j0_2;
import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.manager.TtsManagerHolder;
import com.selviro.ai.model.TtsManager;
import com.selviro.ai.ui.AIChatCallActivity;
import com.selviro.ai.ui.ConvTranslationActivity;
import com.selviro.ai.ui.VoiceTranslationActivity;

import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

public final class FutureRunnable implements Runnable {
    /**
     * Selects the case in run; any value other than 0 to 28 takes the default branch, which
     * forwards a task's outcome.
     */
    public final int taskType;
    /**
     * First input of the job; it is final, unlike payload.
     */
    public final Object owner;
    /**
     * Second input; not final because case 28 replaces it with each queued runnable it drains.
     */
    public Object payload;

    @Override
    public final void run() {
        // Starts true and is cleared only by the count check in case 6 and the thread check in
        // case 7, which then fail through checkState.
        boolean success = true;
        // Case 1 assigns this only inside its sign-in condition; case 3 reuses it for the account
        // accessor it resolves.
        AccountAccessor accountHelper = null;
        switch (taskType) {
            case 0:
                FutureCallback callback = (FutureCallback) owner;
                Object result;
                try {
                    // getDone requires the future to be finished already, so this case must run
                    // from that future's own listener; FutureUtils.addCallback registers it that
                    // way.
                    result = FutureUtils.getDone((Future) payload);
                } catch (ExecutionException e) {
                    // An ExecutionException normally wraps the real failure, so the callback gets
                    // the cause, or the wrapper itself when no cause was recorded.
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        callback.onFailure(e);
                    } else {
                        callback.onFailure(cause);
                    }
                    break;
                } catch (RuntimeException e) {
                    // Unchecked exceptions from get, including CancellationException, and Errors
                    // also reach onFailure instead of escaping the listener.
                    callback.onFailure(e);
                    break;
                } catch (Error e) {
                    callback.onFailure(e);
                    break;
                }
                // onSuccess sits outside the try, so an exception it throws is not reported back
                // through onFailure.
                callback.onSuccess(result);
                break;
            case 1:
                // Handles a connection result for the client registered under the context's key;
                // nothing happens when no listener is found for that key.
                ConnectionResult connectionResult = (ConnectionResult) payload;
                CameraContext carmaContext = (CameraContext) owner;
                ClientBroker clientBroker = (ClientBroker) carmaContext.client;
                ClientListener clientListener = (ClientListener) ((ListenerMap) carmaContext.listeners).clientListeners.get((ListenerKey) carmaContext.key);
                if (clientListener != null) {
                    // Error code 0 means success; connected is set first so the sign-in branch's
                    // connected check passes right away.
                    if (connectionResult.getErrorCode() == 0) {
                        carmaContext.connected = true;
                        // Clients that need sign-in connect only once an account accessor has been
                        // stored, which case 3 does; other clients connect at once with their own
                        // scopes.
                        if (clientBroker.requiresSignIn()) {
                            if (carmaContext.connected && (accountHelper = (AccountAccessor) carmaContext.account) != null) {
                                clientBroker.connect(accountHelper, (Set) carmaContext.scopes);
                            }
                        } else {
                            try {
                                clientBroker.connect(null, clientBroker.getScopes());
                            } catch (SecurityException e) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                                clientBroker.disconnect("Failed to get service from broker.");
                                // A SecurityException from connect disconnects the client and is
                                // reported as a ConnectionResult with code 10.
                                clientListener.onFailure(new ConnectionResult(10), null);
                            }
                        }
                    } else {
                        // Any non-zero code is passed to the listener unchanged.
                        clientListener.onFailure(connectionResult, null);
                    }
                }
                break;
            case 2:
                DispatchHolder dispatchHolder = (DispatchHolder) payload;
                ResultSink sink = (ResultSink) owner;
                // A null value is skipped, so the sink only receives non-null values.
                Object value = dispatchHolder.value;
                if (value != null) {
                    sink.accept(value);
                }
                break;
            case 3:
                ServiceCallback serviceCallback = (ServiceCallback) owner;
                zak signInResponse = (zak) payload;
                // Checks two results in turn, first the sign-in response and then the account
                // response inside it; a non-zero code at either step fails the context.
                ConnectionResult signInResult = signInResponse.zaa();
                if (signInResult.getErrorCode() == 0) {
                    zav accountResponse = signInResponse.zab();
                    Checks.checkNotNull(accountResponse);
                    signInResult = accountResponse.zaa();
                    // A successful sign-in with a failed account step is logged as an unexpected
                    // state and leaves the case early, disconnecting the client here instead of at
                    // the end.
                    if (signInResult.getErrorCode() != 0) {
                        String failure = String.valueOf(signInResult);
                        Exception exception2 = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(failure), exception2);
                        serviceCallback.context.fail(signInResult);
                        serviceCallback.client.disconnect();
                        break;
                    } else {
                        CameraContext signInContext = serviceCallback.context;
                        IBinder iBinder = accountResponse.zab() == null ? null : accountResponse.zab().asBinder();
                        if (iBinder == null) {
                            accountHelper = null;
                        } else {
                            int serviceVersion = ServiceConstants.version;
                            // Uses the binder's local implementation when it lives in this
                            // process, otherwise wraps the binder in a proxy for the same
                            // interface descriptor.
                            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            if (localInterface instanceof AccountAccessor) {
                                accountHelper = (AccountAccessor) localInterface;
                            } else {
                                accountHelper = new ServiceProxy(iBinder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
                            }
                        }
                        Set set = serviceCallback.scopes;
                        signInContext.getClass();
                        // A missing accessor or scope set fails the context with code 4 instead of
                        // connecting.
                        if (accountHelper == null || set == null) {
                            Exception exception = new Exception();
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", exception);
                            signInContext.fail(new ConnectionResult(4));
                        } else {
                            // The accessor and scopes are stored even when the context is not yet
                            // connected, so case 1 can connect with them later.
                            signInContext.account = accountHelper;
                            signInContext.scopes = set;
                            if (signInContext.connected) {
                                ((ClientBroker) signInContext.client).connect(accountHelper, set);
                            }
                        }
                    }
                } else {
                    serviceCallback.context.fail(signInResult);
                }
                // Reached on every path except the early account-failure exit, which has already
                // disconnected.
                serviceCallback.client.disconnect();
                break;
            case 4:
                Set pendingReferences = (Set) owner;
                ReferenceQueue referenceQueue = (ReferenceQueue) payload;
                // Blocks on the reference queue until the set of pending entries is empty; an
                // interrupt is swallowed and the wait resumes, so interrupts do not end this loop.
                while (!pendingReferences.isEmpty()) {
                    try {
                        RefEntry entry = (RefEntry) referenceQueue.remove();
                        // An entry is cleared and its cleanup action run only if it was still in its
                        // references set, so it is handled at most once.
                        if (entry.references.remove(entry)) {
                            entry.clear();
                            ((Runnable) entry.cleaner).run();
                        }
                    } catch (InterruptedException e) {
                    }
                }
                break;
            case 5:
                Callable callable = (Callable) payload;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) owner;
                TaskImpl task = taskCompletionSource.task;
                Object callResult;
                try {
                    // An MlKitException passes through as is; any other Exception is wrapped in an
                    // MlKitException with a generic message and the original as cause. Errors are
                    // not caught.
                    callResult = callable.call();
                } catch (MlKitException e) {
                    task.setException(e);
                    break;
                } catch (Exception e) {
                    task.setException(new MlKitException("Internal error has occurred when executing ML Kit tasks", e));
                    break;
                }
                // The result is set through the source, while failures go straight to its task.
                taskCompletionSource.setResult(callResult);
                break;
            case 6:
                LanguageIdHolder languageIdHolder = (LanguageIdHolder) payload;
                TaskCompletionSource releaseSource = (TaskCompletionSource) owner;
                // Drops one reference, and a negative count fails checkState. For example, a count
                // of 1 becomes 0 and the identifier is released; a count of 0 becomes -1 and
                // throws.
                int decrementAndGet = languageIdHolder.count.decrementAndGet();
                if (decrementAndGet < 0) {
                    success = false;
                }
                Checks.checkState(success);
                if (decrementAndGet == 0) {
                    // Release is allowed only on the thread stored in the guard's owner reference;
                    // any other thread fails checkState.
                    AtomicReference atomicReference = (AtomicReference) languageIdHolder.guard.owner;
                    Checks.checkState(Thread.currentThread().equals(atomicReference.get()));
                    ThickLanguageIdentifier thickLanguageIdentifier = languageIdHolder.identifier;
                    if (thickLanguageIdentifier != null) {
                        thickLanguageIdentifier.c();
                        languageIdHolder.identifier = null;
                    }
                    languageIdHolder.initialized.set(false);
                }
                // Both caches are cleared on every call, even when other references remain.
                ModelCache.entries.clear();
                SessionCache.entries.clear();
                // The source completes with null on every path that does not throw.
                releaseSource.setResult(null);
                break;
            case 7:
                ThreadGuard threadGuard = (ThreadGuard) payload;
                // Claims the guard for the current thread; if a thread was already stored,
                // checkState throws before the runnable runs.
                Thread thread = (Thread) ((AtomicReference) threadGuard.owner).getAndSet(Thread.currentThread());
                if (thread != null) {
                    success = false;
                }
                Checks.checkState(success);
                Runnable runnable = (Runnable) owner;
                try {
                    runnable.run();
                } catch (Throwable e) {
                    // On failure the guard is still cleared and released; any error from that
                    // cleanup is attached as suppressed so the runnable's own exception is the one
                    // thrown.
                    try {
                        ((AtomicReference) threadGuard.owner).set(null);
                        threadGuard.release();
                    } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                    }
                    throw e;
                }
                ((AtomicReference) threadGuard.owner).set(null);
                threadGuard.release();
                break;
            case 8:
                TransformFuture transformFuture = (TransformFuture) owner;
                try {
                    // Copies the source future's outcome into the transform's completer: a value
                    // goes to set, a cancellation becomes cancel(false) and a failure's cause goes
                    // to setException. A null completer means nothing is delivered, and task is
                    // cleared afterwards on every outcome.
                    Object futureValue = FutureUtils.getUninterruptibly((ListenableFuture) payload);
                    Completer completer = transformFuture.completer;
                    if (completer != null) {
                        completer.set(futureValue);
                    }
                } catch (CancellationException e) {
                    ((TransformFuture) owner).cancel(false);
                } catch (ExecutionException e) {
                    transformFuture = (TransformFuture) owner;
                    Throwable failureCause = e.getCause();
                    Completer failedCompleter = transformFuture.completer;
                    if (failedCompleter != null) {
                        failedCompleter.setException(failureCause);
                    }
                } finally {
                    ((TransformFuture) owner).task = null;
                }
                break;
            case 9:
                AIChatCallActivity chatCallActivity = (AIChatCallActivity) owner;
                int chatCallFlag = AIChatCallActivity.ACTIVITY_FLAG;
                // Scrolls the chat list to payload's last index; for example, a five-item list
                // scrolls to position 4.
                List list = (List) payload;
                ((AIChatCallBinding) chatCallActivity.viewBinding).recyclerView.scrollToPosition(list.size() - 1);
                break;
            case 10:
                TtsManager instance = TtsManagerHolder.instance;
                // Registers a tag listener that wraps this runnable, then passes the activity's
                // tag, the item's translated text and its language to the shared TTS manager's
                // playIfIdle.
                instance.addTagListener(new PlayTagListener(0, this));
                ConvTranslationActivity convTranslationActivity = (ConvTranslationActivity) ((CallbackDispatcher) owner).target;
                int convFlag = ConvTranslationActivity.defaultFlag;
                instance.playIfIdle(convTranslationActivity.tag, ((ChatListItem) payload).getTrans(), ((ChatListItem) payload).getTransLang());
                break;
            case 11:
                TtsManager instance2 = TtsManagerHolder.instance;
                // Same as case 10 for the voice translation screen, with listener kind 2 instead
                // of 0.
                instance2.addTagListener(new PlayTagListener(2, this));
                VoiceTranslationActivity voiceTranslationActivity = (VoiceTranslationActivity) ((CallbackDispatcher4) owner).target;
                instance2.playIfIdle(voiceTranslationActivity.tag, ((ChatListItem) payload).getTrans(), ((ChatListItem) payload).getTransLang());
                break;
            case 12:
                try {
                    // Applies the integer owner as the window's soft input mode; a missing window
                    // or any exception leaves the mode unchanged.
                    Window window = ((Activity) payload).getWindow();
                    if (window != null) {
                        window.setSoftInputMode(((Integer) owner).intValue());
                    }
                } catch (Exception ignored) {
                }
                break;
            // Stores the recognition result in slot 0 of the caller's one-element array, since run
            // itself returns nothing.
            case 13:
                ((SpeechRecognitionResult[]) payload)[0] = SynthesizerCalls.recognize((SpeechRecognizer) ((RecognizerHolder) owner).recognizer);
                break;
            case 14:
                // Cases 14 to 20 share one pattern: a fresh IntRef receives a native result
                // handle, and throwIfFail turns a failure status into an exception before the
                // array is touched. On success the handle is converted to a result object stored
                // in slot 0 of payload.
                IntRef intRef = new IntRef(0L);
                com.microsoft.cognitiveservices.speech.j_2 speakTextAsyncTask = (com.microsoft.cognitiveservices.speech.j_2) owner;
                SpeechSynthesizer speechSynthesizer = speakTextAsyncTask.d;
                Contracts.throwIfFail(SynthesizerCalls.a(speechSynthesizer, speechSynthesizer.getImpl(), speakTextAsyncTask.b, intRef));
                ((SpeechSynthesisResult[]) payload)[0] = SynthesizerCalls.synthesisResult(intRef);
                break;
            case 15:
                IntRef intRef2 = new IntRef(0L);
                com.microsoft.cognitiveservices.speech.j_2 startSpeakingTextAsyncTask = (com.microsoft.cognitiveservices.speech.j_2) owner;
                SpeechSynthesizer speechSynthesizer2 = startSpeakingTextAsyncTask.d;
                Contracts.throwIfFail(SynthesizerCalls.a0(speechSynthesizer2, speechSynthesizer2.getImpl(), startSpeakingTextAsyncTask.b, intRef2));
                ((SpeechSynthesisResult[]) payload)[0] = SynthesizerCalls.synthesisResult(intRef2);
                break;
            case 16:
                IntRef intRef3 = new IntRef(0L);
                com.microsoft.cognitiveservices.speech.k_2 speakRequestTask = (com.microsoft.cognitiveservices.speech.k_2) owner;
                SpeechSynthesizer speechSynthesizer3 = speakRequestTask.d;
                // The request-based variants pass the request handle of b rather than b itself.
                Contracts.throwIfFail(SynthesizerCalls.d0(speechSynthesizer3, speechSynthesizer3.getImpl(), speakRequestTask.b.getRequestHandle(), intRef3));
                ((SpeechSynthesisResult[]) payload)[0] = SynthesizerCalls.synthesisResult(intRef3);
                break;
            case 17:
                IntRef intRef4 = new IntRef(0L);
                com.microsoft.cognitiveservices.speech.j_2 speakSsmlAsyncTask = (com.microsoft.cognitiveservices.speech.j_2) owner;
                SpeechSynthesizer speechSynthesizer4 = speakSsmlAsyncTask.d;
                Contracts.throwIfFail(SynthesizerCalls.f0(speechSynthesizer4, speechSynthesizer4.getImpl(), speakSsmlAsyncTask.b, intRef4));
                ((SpeechSynthesisResult[]) payload)[0] = SynthesizerCalls.synthesisResult(intRef4);
                break;
            case 18:
                IntRef intRef5 = new IntRef(0L);
                com.microsoft.cognitiveservices.speech.j_2 startSpeakingSsmlAsyncTask = (com.microsoft.cognitiveservices.speech.j_2) owner;
                SpeechSynthesizer speechSynthesizer5 = startSpeakingSsmlAsyncTask.d;
                Contracts.throwIfFail(SynthesizerCalls.h0(speechSynthesizer5, speechSynthesizer5.getImpl(), startSpeakingSsmlAsyncTask.b, intRef5));
                ((SpeechSynthesisResult[]) payload)[0] = SynthesizerCalls.synthesisResult(intRef5);
                break;
            case 19:
                IntRef intRef6 = new IntRef(0L);
                com.microsoft.cognitiveservices.speech.k_2 startSpeakingRequestTask = (com.microsoft.cognitiveservices.speech.k_2) owner;
                SpeechSynthesizer speechSynthesizer6 = startSpeakingRequestTask.d;
                Contracts.throwIfFail(SynthesizerCalls.j0(speechSynthesizer6, speechSynthesizer6.getImpl(), startSpeakingRequestTask.b.getRequestHandle(), intRef6));
                ((SpeechSynthesisResult[]) payload)[0] = SynthesizerCalls.synthesisResult(intRef6);
                break;
            case 20:
                IntRef intRef7 = new IntRef(0L);
                com.microsoft.cognitiveservices.speech.j_2 getVoicesAsyncTask = (com.microsoft.cognitiveservices.speech.j_2) owner;
                SpeechSynthesizer speechSynthesizer7 = getVoicesAsyncTask.d;
                // Converts the handle into a voices result rather than a synthesis result.
                Contracts.throwIfFail(SynthesizerCalls.l0(speechSynthesizer7, speechSynthesizer7.getImpl(), getVoicesAsyncTask.b, intRef7));
                ((SynthesisVoicesResult[]) payload)[0] = SynthesizerCalls.voicesResult(intRef7);
                break;
            case 21:
                ((Runnable) payload).run();
                // The payload runnable has already run at this point; the follow-up call on the
                // owner is made while synchronized on the object returned for it.
                ai_2 buglyTask = (ai_2) owner;
                synchronized (ai_2.a(buglyTask)) {
                    ai_2.b(buglyTask);
                }
                break;
            case 22:
                try {
                    // Registers the receiver with a broadcast permission string, so only senders
                    // holding that permission can deliver to it; any failure is printed and
                    // ignored.
                    al.a(BuglyAccess.instance().getClass(), "Register broadcast receiver of Bugly.");
                    aq receiver = (aq) payload;
                    synchronized (receiver) {
                        BuglyAccess.context((aq) owner).registerReceiver(BuglyAccess.instance(), BuglyAccess.filter((aq) owner), "com.tencent.bugly.BuglyBroadcastReceiver.permission", null);
                    }
                    break;
                } catch (Throwable e) {
                    e.printStackTrace();
                    break;
                }
            case 23:
                ay anrHandler = ((j0_2) owner).b;
                String str = (String) payload;
                if (anrHandler.a(true)) {
                    try {
                        al.c("read trace first dump for create time!");
                        TraceFileHelper.a firstDumpInfo = TraceFileHelper.readFirstDumpInfo(str, false);
                        // Takes the time of the trace file's first dump; -1 marks that no time was
                        // found, and then the current time is used instead.
                        long dumpTime = -1;
                        if (firstDumpInfo != null) {
                            dumpTime = firstDumpInfo.c;
                        }
                        if (dumpTime == -1) {
                            al.d("trace dump fail could not get time!");
                            dumpTime = System.currentTimeMillis();
                        }
                        if (anrHandler.a(dumpTime)) {
                            break;
                        } else {
                            BuglyAccess.handleAnr(anrHandler, dumpTime, str);
                            break;
                        }
                    } catch (Throwable e) {
                        // The stack trace is printed only when al.a returns false for the
                        // throwable, while the error line with its class name is logged either
                        // way.
                        if (!al.a(e)) {
                            e.printStackTrace();
                        }
                        al.e("handle anr error %s", e.getClass().toString());
                        break;
                    }
                }
                break;
            case 24:
                com.tencent.bugly.proguard.s_2.b((Context) payload, (BuglyStrategy) owner);
                break;
            case 25:
                ((RecreateHolder) payload).activity = owner;
                break;
            case 26:
                ((Application) payload).unregisterActivityLifecycleCallbacks((RecreateHolder) owner);
                break;
            case 27:
                Object recreateToken = owner;
                Object activityThread = payload;
                // Prefers the three-argument performStopActivity when it is available.
                try {
                    Method stopMethod = RecreatorReflection.performStopActivity3Params;
                    if (stopMethod != null) {
                        stopMethod.invoke(activityThread, recreateToken, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        RecreatorReflection.performStopActivity2Params.invoke(activityThread, recreateToken, Boolean.FALSE);
                    }
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown. Other RuntimeExceptions are dropped silently, and any other
                    // throwable from the reflective call, such as InvocationTargetException, is
                    // logged.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null
                            && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable e) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
                }
                break;
            case 28:
                DispatchQueue dispatchQueue = (DispatchQueue) owner;
                Dispatcher dispatcher = dispatchQueue.dispatcher;
                int runCount = 0;
                // After 16 tasks, hand the rest back to the dispatcher if it wants to dispatch.
                while (true) {
                    // Each task's uncaught throwable is logged so one failure does not stop the
                    // drain.
                    try {
                        ((Runnable) payload).run();
                    } catch (Throwable e) {
                        ErrorLogger.logUncaught(LogTags.TAG, e);
                    }
                    // An empty poll ends the loop. For example, once 16 tasks have run and a 17th
                    // is polled, runCount is 16. If the dispatcher then wants to yield, this
                    // runnable is rescheduled with the 17th as payload, so that task runs first
                    // next time.
                    Runnable next = dispatchQueue.poll();
                    if (next == null) {
                        break;
                    }
                    payload = next;
                    runCount++;
                    if (runCount >= 16 && dispatcher.shouldYield(dispatchQueue)) {
                        dispatcher.reschedule(dispatchQueue, this);
                        break;
                    }
                }
                break;
            default:
                // Mirrors the source task into the forwarder's task: cancellation cancels it, and
                // a TaskException is unwrapped to its cause when that cause is an Exception. Any
                // other Exception is set as is, and a successful result is set last.
                if (((TaskImpl) (Task) payload).canceled) {
                    ((TaskCompletionForwarder) owner).task.cancel();
                } else {
                    TaskCompletionForwarder taskCompletionForwarder;
                    Object forwardedResult;
                    try {
                        taskCompletionForwarder = (TaskCompletionForwarder) owner;
                        forwardedResult = ((Task) payload).getResult();
                    } catch (TaskException e) {
                        if (e.getCause() instanceof Exception) {
                            ((TaskCompletionForwarder) owner).task.setException((Exception) e.getCause());
                            break;
                        } else {
                            ((TaskCompletionForwarder) owner).task.setException(e);
                            break;
                        }
                    } catch (Exception e) {
                        ((TaskCompletionForwarder) owner).task.setException(e);
                        break;
                    }
                    // setResult sits outside the try, so an exception it throws is not turned into
                    // setException.
                    taskCompletionForwarder.task.setResult(forwardedResult);
                }
                break;
        }
    }

    /**
     * Takes payload, type, owner in that order; the four-argument constructor takes type, owner,
     * payload.
     */
    public FutureRunnable(Object payload, int taskType, Object owner) {
        this.taskType = taskType;
        this.payload = payload;
        this.owner = owner;
    }

    public FutureRunnable(int taskType, Object owner, Object payload, boolean flag) {
        this.taskType = taskType;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public String toString() {
        // Only case 0 includes its callback in the text; every other case uses the default Object
        // text.
        switch (taskType) {
            case 0:
                return FutureRunnable.class.getSimpleName() + "," + ((FutureCallback) owner);
            default:
                return super.toString();
        }
    }
}
