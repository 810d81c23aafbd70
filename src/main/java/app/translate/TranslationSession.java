/*
 * Serves one class in several roles, each reading the six untyped fields as different types. In
 * the cache index role, getOrCreateEntry gives keys ids, removeEntry frees or parks them, clearAll
 * writes the index and drops parked ids, and persist loads the index from main or secondary
 * storage. The static readSnapshot and writeSnapshot convert a key-to-bytes map to and from one
 * stream format. Other methods match and collect playback periods, build a camera preview on an
 * off-screen texture, bind an inflated layout, and handle a retrofit translation reply by passing
 * a result or an error to listeners.
 */
package app.translate;

import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.util.Size;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.concurrent.FutureRunnable;
import app.concurrent.FutureUtils;
import media.BuildInfo;
import androidx.viewbinding.ViewBinding;
import cache.CacheEntry;
import cache.CacheStorage;
import cache.StoreSnapshot;
import camera.ManagedSurface;
import camera.Preview;
import camera.PreviewConfig;
import camera.ReleaseHandle;
import camera.RequestBuilder;
import capture.CaptureFlags;
import capture.CaptureSession;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import collect.ListBuilder;
import com.airbnb.lottie.LottieAnimationView;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.data.TranslateData;
import com.selviro.ai.data.response.AzureTranslation;
import com.selviro.ai.data.response.AzureTranslationResponse;
import com.selviro.ai.model.AzureTranslationModel;
import com.selviro.ai.model.ResultCallback3;
import com.selviro.ai.viewmodel.MultiResultCallback;
import app.scheduler.Scheduler;
import com.google.common.util.concurrent.ListenableFuture;
import app.picture.Executors2;
import app.picture.PeriodUtils;
import app.picture.ViewFinder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.audio.LogUtil;
import player.Period;
import player.PlaybackState;
import player.TimeUtils;
import player.Timeline;
import source.PeriodId;
import surface.SurfaceHolder;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

// The six fields hold different objects depending on which role an instance is used in.
public final class TranslationSession implements Callback, ViewBinding {

    /**
     * Holds the root ConstraintLayout for the binding, the key-to-CacheEntry HashMap for the
     * index, the CaptureSession after createPreview, or the request tag string in the translation
     * callbacks.
     */
    public Object primary;
    /**
     * Holds a SparseArray from entry id to key in the index role, an ImmutableList of PeriodIds
     * for updateSelection, or the source language string in onResponse.
     */
    public Object idToName;
    /**
     * Holds a SparseBooleanArray of removed ids kept until clearAll, an ImmutableMap from PeriodId
     * to Timeline read by addPeriod, the PreviewConfig for createPreview, or the target language
     * string.
     */
    public Object pending;
    /**
     * Holds a SparseBooleanArray marking ids created since the last clearAll, the preview Size, a
     * PeriodId for updateSelection, or the source text in onResponse.
     */
    public Object flags;
    /**
     * Holds the main CacheStorage, a PeriodId for updateSelection, or an optional ResultCallback3
     * that receives the translation or null.
     */
    public Object mainEntry;
    /**
     * Holds an optional secondary CacheStorage that persist uses once, the ReleaseHandle of the
     * latest preview, a PeriodId, or the translation model whose translating flag and error
     * handler the callbacks use.
     */
    public Object secondaryEntry;

    public TranslationSession(
            Object primary,
            Object idToName,
            Object pending,
            Object flags,
            Object mainEntry,
            Object secondaryEntry) {
        this.primary = primary;
        this.idToName = idToName;
        this.pending = pending;
        this.flags = flags;
        this.mainEntry = mainEntry;
        this.secondaryEntry = secondaryEntry;
    }

    /**
     * Reads what writeSnapshot writes: an int count, then for each entry a modified UTF-8 key, an
     * int length and that many bytes. A negative length throws IOException, and a short stream
     * ends in EOFException from readFully. A repeated key keeps its last value.
     */
    public static StoreSnapshot readSnapshot(DataInputStream inputStream) throws IOException {
        int size = inputStream.readInt();
        HashMap<String, byte[]> map = new HashMap<>();
        for (int i = 0; i < size; ++i) {
            String key = inputStream.readUTF();
            int valueSize = inputStream.readInt();
            if (valueSize < 0) {
                throw new IOException(com.umeng.analytics.pro.a0_2.f(31, "Invalid value size: ", valueSize));
            }
            // The buffer grows in chunks of at most 10485760 bytes.
            int bytesRemaining = Math.min(valueSize, 10485760);
            // When valueSize is zero the loop body never runs, so this starting array itself is
            // stored. Otherwise Arrays.copyOf makes a new array on each pass, and the starting one
            // is never written.
            byte[] value = BuildInfo.EMPTY_BYTES;
            // Example: valueSize 25000000 reads 10485760, 10485760 and then 4028480 bytes, growing
            // the array to 25000000. Memory is never more than the bytes already read plus one
            // chunk, so a huge length on a short stream fails before it is all allocated.
            for (int numBytesRead = 0; numBytesRead != valueSize; ) {
                int bytesToRead = numBytesRead + bytesRemaining;
                value = Arrays.copyOf(value, bytesToRead);
                inputStream.readFully(value, numBytesRead, bytesRemaining);
                bytesRemaining = Math.min(valueSize - bytesToRead, 10485760);
                numBytesRead = bytesToRead;
            }
            map.put(key, value);
        }
        return new StoreSnapshot(map);
    }

    /**
     * Writes entries in the map's iteration order. writeUTF throws UTFDataFormatException for a
     * key whose encoded form is longer than 65535 bytes.
     */
    public static void writeSnapshot(StoreSnapshot snapshot, DataOutputStream outputStream) throws IOException {
        Set<Map.Entry<String, byte[]>> entries = snapshot.values.entrySet();
        outputStream.writeInt(entries.size());
        for (Map.Entry<String, byte[]> entry : entries) {
            outputStream.writeUTF(entry.getKey());
            byte[] value = entry.getValue();
            outputStream.writeInt(value.length);
            outputStream.write(value);
        }
    }

    /**
     * Returns the first PeriodId in list that matches the playback state. When list is empty, it
     * returns periodId if that matches, and otherwise null. In content, the position index is the
     * window position in microseconds minus the period's offset in its window, looked up with
     * indexOfPosition.
     */
    public static PeriodId findMatchingPeriod(PlaybackState playbackState, ImmutableList list, PeriodId periodId, Period period) {
        Object uid;
        Timeline timeline = playbackState.getTimeline();
        int windowIndex = playbackState.getWindowIndex();
        if (timeline.isEmpty()) {
            uid = null;
        } else {
            uid = timeline.getPeriodUid(windowIndex);
        }
        // Java evaluates getPeriod before the argument, so positionInWindowUs is read from period
        // after getPeriod has been handed it. During an ad, or on an empty timeline, the index is
        // -1.
        int i = !playbackState.isPlayingAd() && !timeline.isEmpty()
                ? timeline.getPeriod(windowIndex, period, false).indexOfPosition(
                TimeUtils.msToUs(playbackState.getPositionMs()) - period.positionInWindowUs
        )
                : -1;
        for (int j = 0; j < list.size(); j++) {
            PeriodId matchingPeriod = (PeriodId) list.get(j);
            if (isMatchingPeriod(matchingPeriod, uid, playbackState.isPlayingAd(), playbackState.getAdGroupIndex(), playbackState.getAdIndex(), i)) {
                return matchingPeriod;
            }
        }
        // periodId is only a fallback for an empty list. A non-empty list with no match gives null
        // even if periodId would match.
        if (!list.isEmpty() || periodId == null || !isMatchingPeriod(periodId, uid, playbackState.isPlayingAd(), playbackState.getAdGroupIndex(), playbackState.getAdIndex(), i)) {
            return null;
        }
        return periodId;
    }

    /**
     * Looks up each required child in a fixed order while i holds the id being checked. The first
     * missing view therefore stops the chain, and its resource name goes into the
     * NullPointerException.
     */
    public static TranslationSession inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(2131427491, null, false);
        int i = 2131231161;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.find(inflate, 2131231161);
        if (lottieAnimationView != null) {
            i = 2131231355;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.find(inflate, 2131231355);
            if (linearLayout != null) {
                i = 2131231829;
                TextView textView = (TextView) ViewFinder.find(inflate, 2131231829);
                if (textView != null) {
                    i = 2131231881;
                    TextView textView2 = (TextView) ViewFinder.find(inflate, 2131231881);
                    if (textView2 != null) {
                        i = 2131231882;
                        TextView textView3 = (TextView) ViewFinder.find(inflate, 2131231882);
                        if (textView3 != null) {
                            i = 2131231883;
                            TextView textView4 = (TextView) ViewFinder.find(inflate, 2131231883);
                            if (textView4 != null) {
                                i = 2131231999;
                                TextView textView5 = (TextView) ViewFinder.find(inflate, 2131231999);
                                if (textView5 != null) {
                                    i = 2131232020;
                                    View find = ViewFinder.find(inflate, 2131232020);
                                    if (find != null) {
                                        // The animation view, the LinearLayout and the fifth text
                                        // view are only checked for presence. The root, four text
                                        // views and the last view fill the six fields in order.
                                        return new TranslationSession((ConstraintLayout) inflate, textView, textView2, textView3, textView4, find);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * z picks the ad case, where the PeriodId's adGroupIndex and adIndex must equal i and i2.
     * Otherwise adGroupIndex must be -1 and positionIndex must equal i3. Example: outside an ad
     * with i3 2, a PeriodId with the same uid, adGroupIndex -1 and positionIndex 2 matches, but
     * one with adGroupIndex 0 does not.
     */
    public static boolean isMatchingPeriod(PeriodId periodId, Object obj, boolean z, int i, int i2, int i3) {
        return periodId.uid.equals(obj) && ((z && periodId.adGroupIndex == i && periodId.adIndex == i2) || (!z && periodId.adGroupIndex == -1 && periodId.positionIndex == i3));
    }

    /**
     * A null periodId adds nothing. If the timeline contains its uid, it is added with that
     * timeline. Otherwise it is added with its Timeline from the pending map, and skipped when the
     * map has none.
     */
    public void addPeriod(ListBuilder listBuilder, PeriodId periodId, Timeline timeline) {
        if (periodId != null) {
            if (timeline.indexOf(periodId.uid) != -1) {
                listBuilder.add(periodId, timeline);
                return;
            }
            Timeline timeline2 = (Timeline) ((ImmutableMap) this.pending).get(periodId);
            if (timeline2 != null) {
                listBuilder.add(periodId, timeline2);
            }
        }
    }

    /**
     * Needs flags to hold a Size and pending a PreviewConfig. Each call releases the previous
     * ReleaseHandle before storing a new one in secondaryEntry and on the request, so only the
     * latest preview's handle is kept.
     */
    public Preview createPreview() {
        SurfaceTexture texture = new SurfaceTexture(0);
        Size resolution = (Size) this.flags;
        texture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
        Surface surface = new Surface(texture);
        RequestBuilder create = RequestBuilder.create((PreviewConfig) this.pending, resolution);
        create.template.templateType = 1;
        ManagedSurface captureSession = new CaptureSession(surface);
        this.primary = captureSession;

        // The SurfaceHolder keeps the Surface and its texture together for the FutureRunnable,
        // which runs on the main thread once the session's close future completes.
        ListenableFuture future = FutureUtils.wrapIfPending(captureSession.closeFuture);
        SurfaceHolder preview = new SurfaceHolder(surface, 11, texture);
        Scheduler mainExecutor = Executors2.mainThreadExecutor();
        future.addListener(new FutureRunnable(future, 0, preview), mainExecutor);
        create.addTarget((CaptureSession) this.primary, CaptureFlags.PREVIEW, -1);
        ReleaseHandle handle = (ReleaseHandle) this.secondaryEntry;
        if (handle != null) {
            handle.release();
        }
        ReleaseHandle repeatingCancellationCause = new ReleaseHandle(new ReleaseCallback(0, this));
        this.secondaryEntry = repeatingCancellationCause;
        create.releaseHandle = repeatingCancellationCause;
        return create.build();
    }

    /**
     * Returns null for an unknown key, and unlike getOrCreateEntry never adds one.
     */
    public CacheEntry getEntry(String str) {
        return (CacheEntry) ((HashMap) this.primary).get(str);
    }

    /**
     * Returns an existing entry unchanged. A new entry gets the id after the highest key, since
     * SparseArray keeps keys sorted, or 0 when the array is empty: keys 0, 1 and 5 give 6. The new
     * entry is then recorded in the map, the id array, the new-id marks and main storage.
     */
    public CacheEntry getOrCreateEntry(String str) {
        SparseBooleanArray sparseBooleanArray;
        int i = 0;
        HashMap hashMap = (HashMap) this.primary;
        CacheEntry cacheEntry = (CacheEntry) hashMap.get(str);
        if (cacheEntry != null) {
            return cacheEntry;
        }
        SparseArray sparseArray = (SparseArray) this.idToName;
        int length = sparseArray.size();
        int keyAt = length == 0 ? 0 : sparseArray.keyAt(length - 1) + 1;
        // On overflow, take the lowest id that is not in use.
        if (keyAt < 0) {
            // Keys are sorted and distinct, so the first index whose key differs from it is free.
            // Example: keys 0, 1, 3 and 2147483647 overflow to a negative value, and the scan
            // stops at 2.
            while (i < length && i == sparseArray.keyAt(i)) {
                i++;
            }
            keyAt = i;
        }
        CacheEntry getRegion = new CacheEntry(keyAt, str, StoreSnapshot.EMPTY);
        hashMap.put(str, getRegion);
        sparseArray.put(keyAt, str);
        sparseBooleanArray = (SparseBooleanArray) this.flags;
        // removeEntry reads this mark to drop the id at once rather than park it until clearAll.
        sparseBooleanArray.put(keyAt, true);
        ((CacheStorage) this.mainEntry).addEntry(getRegion);
        return getRegion;
    }

    @Override
    public View getRoot() {
        // Valid only for instances made by inflate, where primary is the root layout.
        return (ConstraintLayout) this.primary;
    }

    /**
     * Passes time to both storages' initialize calls. load fills the existing map and SparseArray
     * in place rather than replacing them.
     */
    public void persist(long time) throws IOException {
        CacheStorage cacheStorage;
        SparseArray sparseArray = (SparseArray) this.idToName;
        HashMap hashMap = (HashMap) this.primary;
        CacheStorage indexStorage = (CacheStorage) this.mainEntry;
        indexStorage.initialize(time);
        CacheStorage secondaryIndexStorage = (CacheStorage) this.secondaryEntry;
        if (secondaryIndexStorage != null) {
            secondaryIndexStorage.initialize(time);
        }
        // When the main storage is missing and the secondary one exists, the index is loaded from
        // the secondary and stored whole in the main. Otherwise it is loaded from the main. Either
        // way the secondary is deleted and cleared after this single use.
        if (!indexStorage.exists() && (cacheStorage = (CacheStorage) this.secondaryEntry) != null && cacheStorage.exists()) {
            ((CacheStorage) this.secondaryEntry).load(hashMap, sparseArray);
            // The loaded index is written to main storage before the secondary is deleted below,
            // so it lives on in main storage.
            indexStorage.storeFully(hashMap);
        } else {
            indexStorage.load(hashMap, sparseArray);
        }
        CacheStorage cacheStorage2 = (CacheStorage) this.secondaryEntry;
        if (cacheStorage2 != null) {
            cacheStorage2.delete();
            this.secondaryEntry = null;
        }
    }

    /**
     * Does nothing for an unknown key, or while the entry still has readers or writers. An id
     * created since the last clearAll leaves both sparse arrays at once. An older id keeps its
     * slot with a null key and is listed in pending, so getOrCreateEntry cannot reuse it until
     * clearAll.
     */
    public void removeEntry(String str) {
        SparseArray sparseArray = (SparseArray) this.idToName;
        SparseBooleanArray sparseBooleanArray = (SparseBooleanArray) this.flags;
        HashMap hashMap = (HashMap) this.primary;
        CacheEntry cacheEntry = (CacheEntry) hashMap.get(str);
        if (cacheEntry == null || !cacheEntry.readers.isEmpty() || !cacheEntry.writers.isEmpty()) {
            return;
        }
        hashMap.remove(str);
        int i = cacheEntry.id;
        boolean z = sparseBooleanArray.get(i);
        ((CacheStorage) this.mainEntry).remove(cacheEntry, z);
        if (z) {
            sparseArray.remove(i);
            sparseBooleanArray.delete(i);
        } else {
            sparseArray.put(i, null);
            ((SparseBooleanArray) this.pending).put(i, true);
        }
    }

    /**
     * Writes the whole map first and only then frees parked ids and clears the new-id marks. If
     * writeAll throws, both sets stay as they were.
     */
    public void clearAll() throws IOException {
        ((CacheStorage) this.mainEntry).writeAll((HashMap) this.primary);
        SparseBooleanArray sparseBooleanArray = (SparseBooleanArray) this.pending;
        int size = sparseBooleanArray.size();
        for (int i = 0; i < size; i++) {
            ((SparseArray) this.idToName).remove(sparseBooleanArray.keyAt(i));
        }
        sparseBooleanArray.clear();
        ((SparseBooleanArray) this.flags).clear();
    }

    /**
     * With an empty idToName list, the candidates are mainEntry, secondaryEntry and flags,
     * skipping any that PeriodUtils.isSame finds equal to an earlier one. Every addPeriod call
     * reads the old pending map, which is replaced only at the end.
     */
    public void updateSelection(Timeline timeline) {
        ListBuilder listBuilder = new ListBuilder(4, 0);
        if (((ImmutableList) this.idToName).isEmpty()) {
            addPeriod(listBuilder, (PeriodId) this.mainEntry, timeline);
            if (!PeriodUtils.isSame((PeriodId) this.secondaryEntry, (PeriodId) this.mainEntry)) {
                addPeriod(listBuilder, (PeriodId) this.secondaryEntry, timeline);
            }
            if (!PeriodUtils.isSame((PeriodId) this.flags, (PeriodId) this.mainEntry) && !PeriodUtils.isSame((PeriodId) this.flags, (PeriodId) this.secondaryEntry)) {
                addPeriod(listBuilder, (PeriodId) this.flags, timeline);
            }
        } else {
            for (int i = 0; i < ((ImmutableList) this.idToName).size(); i++) {
                addPeriod(listBuilder, (PeriodId) ((ImmutableList) this.idToName).get(i), timeline);
            }
            // flags is added after the list only when the list does not already contain it.
            if (!((ImmutableList) this.idToName).contains((PeriodId) this.flags)) {
                addPeriod(listBuilder, (PeriodId) this.flags, timeline);
            }
        }
        this.pending = listBuilder.build();
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        AzureTranslationModel azureTranslationModel = (AzureTranslationModel) this.secondaryEntry;
        azureTranslationModel.translating = false;
        LogUtil.logError("MTModelImplMs", "Translation request failed: " + th.getMessage());
        azureTranslationModel.onParseError(new ErrorMsg((String) this.primary, -1, "Translation request failed: " + th.getMessage()));
        ResultCallback3 resultCallback3 = (ResultCallback3) this.mainEntry;
        if (resultCallback3 != null) {
            resultCallback3.onResult(null);
        }
    }

    @Override
    public void onResponse(Call call, Response httpResponse) {
        ResultCallback3 resultCallback3 = (ResultCallback3) this.mainEntry;
        String str = (String) this.flags;
        String str2 = (String) this.primary;
        AzureTranslationModel azureTranslationModel = (AzureTranslationModel) this.secondaryEntry;
        azureTranslationModel.translating = false;
        okhttp3.Response baseResponse = httpResponse.raw();
        String msg = baseResponse.message();
        int status = baseResponse.code();
        TranslateData translationResponse;
        if (baseResponse.isSuccessful()) {
            // A 2xx status with a null body falls through to the API error below, reported with
            // that status.
            if (httpResponse.body() != null) {
                try {
                    // A body or element of an unexpected type throws ClassCastException inside the
                    // try, and is reported as a parse error.
                    List list = (List) httpResponse.body();
                    LogUtil.logDebug("MTModelImplMs", "Translation response size: " + list.size());
                    if (!list.isEmpty()) {
                        // Only the first response element and its first translation are used.
                        AzureTranslation translation = ((AzureTranslationResponse) list.get(0)).getFirstTranslation();
                        if (translation != null && translation.getText() != null) {
                            String str3 = translation.getText();
                            translationResponse = new TranslateData();
                            translationResponse.setTag(str2);
                            translationResponse.setSrcLang((String) this.idToName);
                            translationResponse.setOutLang((String) this.pending);
                            translationResponse.setSrcText(str);
                            translationResponse.setOutText(str3);
                            LogUtil.logDebug("MTModelImplMs", "Translation success: " + str + " -> " + str3);
                            MultiResultCallback multiResultCallback = azureTranslationModel.listener;
                            if (multiResultCallback != null) {
                                multiResultCallback.onResult(translationResponse);
                            }
                            if (resultCallback3 != null) {
                                resultCallback3.onResult(translationResponse);
                            }
                            if (!TextUtils.isEmpty(str)) {
                                str.getClass();
                                return;
                            }
                            return;
                        }
                    }
                    // Reached for an empty list, a missing translation or null text, and reported
                    // with code -1.
                    LogUtil.logError("MTModelImplMs", "Failed to parse translation response: empty or invalid data");
                    azureTranslationModel.onParseError(new ErrorMsg(str2, -1, "Failed to parse translation response"));
                    if (resultCallback3 != null) {
                        resultCallback3.onResult(null);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    LogUtil.logError("MTModelImplMs", "Error parsing translation response: " + e.getMessage());
                    azureTranslationModel.onParseError(new ErrorMsg(str2, -1, "Translation parse error: " + e.getMessage()));
                    if (resultCallback3 != null) {
                        resultCallback3.onResult(null);
                    }
                    return;
                }
            }
        }
        // Reports the HTTP status itself as the code, unlike the -1 used for parse and network
        // failures.
        LogUtil.logError("MTModelImplMs", "Translation API error: " + status + " - " + msg);
        azureTranslationModel.onParseError(new ErrorMsg(str2, status, "Translation API error: " + msg));
        if (resultCallback3 != null) {
            resultCallback3.onResult(null);
        }
    }

    /**
     * Leaves every field null, so the fields for a role must be set before its methods run.
     */
    public TranslationSession() {}
}
