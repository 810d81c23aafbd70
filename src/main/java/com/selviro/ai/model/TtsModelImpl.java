/*
 * Plays text-to-speech requests over a WebSocket. In mode 1 it runs recognition steps on its
 * executor instead. playRequest sets playing, notifies start callbacks and opens a socket to a
 * signed URL with a TtsWebSocketListener. An empty text or a failed connect clears playing and
 * moves on through playNext. enqueue and cancel hand work to the scheduled executor.
 * startRecognition and pauseCall submit AsrControlTask steps and reuse playing as the guard
 * against a second start. In mode 0, onClean also empties the queue and the callback set.
 */
package com.selviro.ai.model;

import android.text.TextUtils;
import android.util.Base64;

import app.audio.AudioRecorder;
import app.audio.LogUtil;

import com.selviro.ai.constant.Key;
import com.selviro.ai.data.TTSRequest;
import com.selviro.ai.manager.TtsModelCallback;
import com.selviro.ai.ui.dialog.VoiceResultCallback;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Two setups share this class. Mode 1 gets an AudioRecorder engine and a plain single-thread
 * executor. Any other mode gets the okhttp3.OkHttpClient engine, a one-thread scheduled pool, a request queue
 * and a copy-on-write callback set.
 */
public final class TtsModelImpl implements TtsModel, AiCallModel {
    private static final String TAG = "TTSModelImplIfApi";
    private static final String HOST = "tts-api-sg.xf-yun.com";
    /**
     * The host and path of this URL go into the signed text, and the query parameters are added to
     * this same URL.
     */
    private static final String URL = "https://" + HOST + "/v2/tts";

	public final int mode;
	/**
	 * Typed as Object because it holds either the callback set or, after setDialogListener, a
	 * VoiceResultCallback. setListener and the notify methods cast it to CopyOnWriteArraySet.
	 */
	public Object callbacks;
	public final ExecutorService executor2;
	public final Object engine;
	public Object pendingRequests;
	/**
	 * Holds the ValueCallback from setCallbacks or, after playRequest, the opened WebSocket.
	 */
	public Object listener;
	/**
	 * Read by isRecording. It guards startRecognition and makes playNext wait while a request
	 * plays.
	 */
	public volatile boolean playing;

    /**
     * pendingRequests and callbacks are created only when mode is not 1. The queue, listener and
     * notify methods below cast them, so those methods need that mode. In mode 1 pendingRequests
     * holds the recognizer AsrControlTask starts, which recorded audio is written to.
     */
    public TtsModelImpl(int mode) {
		this.mode = mode;
		switch (mode){
			case 1:
				engine = new AudioRecorder();
				executor2 = Executors.newSingleThreadExecutor();
				return;
			default:
				engine = new okhttp3.OkHttpClient();
				executor2 = Executors.newScheduledThreadPool(1);
				pendingRequests = new LinkedList<TTSRequest>();
				callbacks = new CopyOnWriteArraySet<TtsModelCallback>();
		}

    }


    /**
     * The signed text is the host, the date and the request line joined by newlines; for this URL
     * its last line is GET /v2/tts HTTP/1.1. It is signed with HMAC-SHA256 using the secret and
     * Base64-encoded. The result goes into an authorization string, which is Base64-encoded again
     * and added to the URL with the date and host.
     */
    public static String buildAuthUrl(String apiKey, String apiSecret) throws Exception {
        URL url = new URL(URL);
        // US locale and GMT keep day and month names in English whatever the device locale.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = format.format(Calendar.getInstance().getTime());
        String origin = "host: " + url.getHost() + "\ndate: " + date + "\n" + "GET " + url.getPath()
                + " HTTP/1.1";

        javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
        mac.init(new javax.crypto.spec.SecretKeySpec(apiSecret.getBytes(java.nio.charset.StandardCharsets.UTF_8), "HmacSHA256"));
        String signature = Base64.encodeToString(mac.doFinal(origin.getBytes(java.nio.charset.StandardCharsets.UTF_8)), Base64.NO_WRAP);
        String authorizationOrigin = "api_key=\"" + apiKey + "\", algorithm=\"hmac-sha256\", " +
                                   "headers=\"host date request-line\", signature=\"" + signature + "\"";
        String authorization = Base64.encodeToString(authorizationOrigin.getBytes(java.nio.charset.StandardCharsets.UTF_8), Base64.NO_WRAP);

        okhttp3.HttpUrl httpUrl = okhttp3.HttpUrl.get(URL);
        if (httpUrl == null) {
            throw new Exception("Invalid base URL");
        }
        okhttp3.HttpUrl.Builder builder = httpUrl.newBuilder();
        builder.addQueryParameter("authorization", authorization);
        builder.addQueryParameter("date", date);
        builder.addQueryParameter("host", url.getHost());

        return builder.build().toString();
    }

    /**
     * synchronized only while it submits; the request itself is handled later on the executor
     * thread. The cast holds only outside mode 1.
     */
    @Override
    public synchronized void enqueue(TTSRequest req) {
        ((ScheduledExecutorService) executor2).execute(new androidx.appcompat.app.n_2(this, 27, req));
    }

    @Override
    public void play(TTSRequest req) {
        // Plays on the calling thread at once, without the queue or the playing check.
        playRequest(req);
    }

    @Override
    public void cancel() {
		ScheduledExecutorService exec = (ScheduledExecutorService) executor2;
        if (exec != null && !exec.isShutdown()) {
			exec.execute(new com.galvozo.fota.DispatchRunnable(15, this));
        }
    }

    @Override
    public void setListener(TtsModelCallback callback) {
        ((CopyOnWriteArraySet) callbacks).add(callback);
    }

    @Override
    public boolean isRecording() {
        // Reports playback and recognition state alike, since both use playing.
        return playing;
    }

    @Override
    public void pauseCall() {
        // Runs on the same executor as the start step, so it follows any start already queued.
        AsrControlTask task = new AsrControlTask(this, 0);
		executor2.execute(task);
    }

	@Override
	public void setCallbacks(ValueCallback callback) {
		this.listener = callback;
	}

    @Override
	public void setDialogListener(VoiceResultCallback dialogListener) {
		this.callbacks = dialogListener;

    }

    @Override
	public void startRecognition() {
		if (playing) {
			return;
		}
		// Set before the start task is queued, so a repeat call returns at the check above.
		playing = true;
		executor2.execute(new AsrControlTask(this, 1));
    }

	@Override
	public final void onClean() {
		switch (mode){
			case 0:
				cancel();
				// The cancel task is queued before shutdown, and shutdown still runs tasks already
				// queued.
				ExecutorService exec = (ScheduledExecutorService) this.executor2;
				if (exec != null) {
		            exec.shutdown();
				}
				((LinkedList) pendingRequests).clear();
				((CopyOnWriteArraySet) callbacks).clear();
				return;
			default:
				// Every mode other than 0, including 1, only shuts the executor down.
				executor2.shutdown();
				return;
		}
	}

	private synchronized void notifyPlayStart(String tag) {
		LogUtil.logDebug(TAG, "notifyPlayStart tag = " + tag);
		if (((CopyOnWriteArraySet) callbacks).isEmpty()) {
		} else {
			// Iterating a CopyOnWriteArraySet walks a snapshot, so callbacks added or removed
			// during notification do not disturb the loop.
			Iterator it = ((CopyOnWriteArraySet) callbacks).iterator();
			while (it.hasNext()) {
				((TtsModelCallback) it.next()).onPlayStart(tag);
			}
		}
	}

	public synchronized void notifyPlayEnd(String tag) {
		LogUtil.logDebug(TAG, "notifyPlayEnd tag = " + tag);
		if (((CopyOnWriteArraySet) callbacks).isEmpty()) {
		} else {
			Iterator it = ((CopyOnWriteArraySet) callbacks).iterator();
			while (it.hasNext()) {
				((TtsModelCallback) it.next()).onTtsEnd(tag);
			}
		}
	}

	public void playRequest(TTSRequest req) {
		// Null or empty text is skipped: playing is cleared and the next queued request is tried.
		if (TextUtils.isEmpty(req.getText())) {
			this.playing = false;
			playNext();
		} else {
			this.playing = true;
			notifyPlayStart(req.getTag());
			try {
				String wsUrl = buildAuthUrl(Key.getIflyApiKey(true), Key.getIflyApiSecret(true));
				okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
				builder.url(wsUrl);
				okhttp3.Request request = builder.build();
				// The opened socket replaces whatever listener held, and the TtsWebSocketListener
				// receives the request.
				this.listener = ((okhttp3.OkHttpClient) this.engine).newWebSocket(request, new TtsWebSocketListener(this, req));
			} catch (Exception e) {
				com.umeng.analytics.pro.a0_2.r(e, new StringBuilder("playTTS error: "), TAG);
				// The end callback still fires on failure, matching this request's start
				// notification, and then the queue moves on.
				this.playing = false;
				notifyPlayEnd(req.getTag());
				playNext();
			}
		}
	}

	public synchronized void playNext() {
		// Nothing is taken while a request plays. Example: with queue A,B and playing false, A is
		// polled and started, and B waits until playing is cleared again.
		if (!this.playing && !((LinkedList) this.pendingRequests).isEmpty()) {
			TTSRequest req = (TTSRequest) ((LinkedList) this.pendingRequests).poll();
			if (req != null) {
				playRequest(req);
			}
		}
	}
}
