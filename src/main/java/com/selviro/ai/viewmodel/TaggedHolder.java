/*
 * Holds two untyped slots, first and second, and a final tag. The constructor chosen decides what
 * the slots contain, so one class serves many unrelated roles. These include a grouped linked map
 * of pooled values (tag 13), the shared-preferences singleton (tag 21), a media selector launcher
 * (tag 4), a disk-cache safe-key builder, per-key write locks, subtitle cue lookup, frame values
 * and several network, image-fetch and future callbacks. Each method casts the slots to the types
 * its role needs, so it may only be called on a holder built for that role. The work-spec methods
 * lock on second, releaseLock locks on the holder itself, and computeSafeKey locks on its cache
 * and on the shared hex buffer.
 */
package com.selviro.ai.viewmodel;
import androidx.lifecycle.c0_2;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.MediaCodec;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import app.callback2.CallbackDispatcher3;

import app.picture.AppHolder;
import helpers.Conditions;
import helpers.FragmentHelper;
import app.picture.LoginUtils;
import app.picture.ToastUtils;

import app.dispatch2.ActionDispatcher;
import app.dispatch2.MediaSelectorState;

import com.lzx.starrysky.SongInfo;
import com.selviro.ai.data.response.CommonResponse;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;

/**
 * Implements four unrelated callback interfaces, so a holder can be passed to Retrofit, Glide's
 * data fetchers, Guava futures or ExoPlayer as a subtitle. Which of these methods make sense
 * depends on the constructor used.
 */
public class TaggedHolder implements retrofit2.Callback, com.bumptech.glide.load.data.DataFetcher.DataCallback, com.google.common.util.concurrent.FutureCallback, com.google.android.exoplayer2.text.Subtitle {
   /**
    * Set once by every constructor; toString, onSuccess and onFailure branch on it.
    */
   public final int tag;
   /**
    * For example, with tag 13 first is the head sentinel of a circular list and second maps keys
    * to its nodes; with tag 21 first is the SharedPreferences and second its editor.
    */
   public Object first;
   public Object second;

   /**
    * Work-start role (tag 17): first keeps the processor and second the executor on whose
    * background executor startWork runs.
    */
   public TaggedHolder(work.WorkProcessor processor, taskrunner.TaskExecutor executor) {
      this.tag = 17;
      internal.Intrinsics.checkNotNullParameter(processor, "processor");
      internal.Intrinsics.checkNotNullParameter(executor, "workTaskExecutor");
      this.first = processor;
      this.second = executor;
   }

   /**
    * Builds a runnable from the processor, the id, a false flag and step, and hands it to the
    * background executor, so the call returns before that runnable runs.
    */
   public void startWork(work.WorkToken workSpecId, int step) {
      internal.Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
      taskrunner.TaskExecutor executor = (taskrunner.TaskExecutor) this.second;
      com.google.android.material.bottomappbar.a_2 runnable = new com.google.android.material.bottomappbar.a_2(
              (work.WorkProcessor) this.first, workSpecId, false, step);
      ((androidx.room.k1_2) ((app.dispatch.ViewModelProvider) executor).backgroundExecutor).execute(runnable);
   }

   /**
    * Sets only the tag; both slots stay null and flag is not used, so the caller must fill first
    * and second before any method reads them.
    */
   public TaggedHolder(int tag, boolean flag) {
      this.tag = tag;
   }

   /**
    * Work-spec store role (tag 16): the store sits in first and a fresh private lock object in
    * second. findWorkSpec, containsWorkSpec and getWorkSpec all synchronize on that lock, so their
    * reads of the store never interleave.
    */
   public TaggedHolder(androidx.room.m0_2 workSpec) {
      this.tag = 16;
      this.first = workSpec;
      this.second = new Object();
   }

   public work.WorkToken findWorkSpec(workspec.WorkSpecId workSpecId) {
      synchronized (this.second) {
         return ((androidx.room.m0_2) this.first).d(workSpecId);
      }
   }

   /**
    * Selector role (tag 4): second keeps the dispatcher whose target is a soft reference to the
    * activity. first gets a new selector state, which is also appended to the global
    * ActionDispatcher states list and set to pick one item with preview on.
    */
   public TaggedHolder(CallbackDispatcher3 objectState) {
      this.tag = 4;
      this.second = objectState;
      MediaSelectorState state = new MediaSelectorState();
      this.first = state;
      ((LinkedList) ActionDispatcher.getInstance().states).add(state);
      state.mMaxSelectNum = 1;
      state.mEnablePreview = true;
      state.enableMaterialStyle = false;
      state.mEnableExternalPreview = false;
      state.isExternalPreviewEventApply = false;
   }

   /**
    * Does nothing while LoginUtils.isBlocked() is true. Otherwise it marks the state launched with
    * the result callback, removes any fragment already tagged "a" and shows a new SelectorFragment
    * under that tag. It throws NullPointerException when the activity has been collected or is not
    * a FragmentActivity.
    */
   public void startSelector(com.selviro.ai.model.ResultCallback resultCallback) {
      if (!LoginUtils.isBlocked()) {
         // The soft reference returns null once the activity has been reclaimed, hence the check
         // below.
         Activity activity = (Activity) ((SoftReference) ((CallbackDispatcher3) this.second).target).get();
         if (activity == null) {
            throw new NullPointerException("Activity cannot be null");
         }
         MediaSelectorState state = (MediaSelectorState) this.first;
         state.launched = true;
         state.resultCallback = resultCallback;
         androidx.fragment.app.FragmentManager supportFragmentManager;
         if (activity instanceof FragmentActivity) {
            supportFragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
         } else {
            supportFragmentManager = null;
         }
         if (supportFragmentManager == null) {
            throw new NullPointerException("FragmentManager cannot be null");
         }
         // Drop a selector fragment still attached under the same tag before showing a new one
         androidx.fragment.app.Fragment existing = supportFragmentManager.findFragmentByTag("a");
         if (existing != null) {
            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.remove(existing);
            transaction.commitAllowingStateLoss();
         }
         // The same tag "a" lets the next launch find and remove this fragment.
         FragmentHelper.showFragment(supportFragmentManager, "a", new ui.SelectorFragment());
      }
   }

   /**
    * Reads the store's map under the same lock as findWorkSpec and getWorkSpec.
    */
   public boolean containsWorkSpec(workspec.WorkSpecId workSpecId) {
      synchronized (this.second) {
         return ((androidx.room.m0_2) this.first).a.containsKey(workSpecId);
      }
   }

   /**
    * Frame-value role (tag 7): first is one reusable FrameInfo that getValueForFrame fills, and
    * second is the value returned for every frame.
    */
   public TaggedHolder(com.airbnb.lottie.c0_2 object) {
      this.tag = 7;
      this.first = new framevalue.FrameInfo();
      this.second = object;
   }

   /**
    * Writes through the single tag-21 editor in second, with the value first and the key second:
    * putInt(3, "count") stores 3 under "count". apply() saves asynchronously.
    */
   public void putInt(int i, String str) {
      SharedPreferences.Editor edit = (SharedPreferences.Editor)this.second;
      edit.putInt(str, i);
      edit.apply();
   }

   /**
    * Unlike putInt, the key comes first and the value second.
    */
   public void putString2(String str, String str2) {
      SharedPreferences.Editor editor = (SharedPreferences.Editor)this.second;
      editor.putString(str, str2);
      editor.apply();
   }

   /**
    * Rejects a null id, then reads from the store under the shared lock.
    */
   public work.WorkToken getWorkSpec(workspec.WorkSpecId id) {
      internal.Intrinsics.checkNotNullParameter(id, "id");
      synchronized (this.second) {
         return ((androidx.room.m0_2) this.first).b(id);
      }
   }

   /**
    * Crypto role (tag 8): first wraps the caller's CryptoInfo, and second is a Pattern of 0
    * encrypted and 0 skipped blocks.
    */
   public TaggedHolder(MediaCodec.CryptoInfo objectState) {
      this.tag = 8;
      this.first = objectState;
      this.second = new MediaCodec.CryptoInfo.Pattern(0, 0);
   }

   /**
    * Drops one thread's interest in the write lock for safeKey. The count is lowered under this
    * holder's monitor, and the entry leaves the map when the count reaches zero. unlock() runs
    * only after the monitor is released.
    */
   public void releaseLock(String safeKey) {
      diskcache.WriteLock lockEntry;
      synchronized (this) {
         Object value = ((HashMap) this.first).get(safeKey);
         cacheutil.Preconditions.checkNotNull(value, "Argument must not be null");
         diskcache.WriteLock entry = (diskcache.WriteLock) value;
         int count = entry.interestedThreads;
         // A release without a matching hold throws here; for example, interestedThreads 0 would
         // otherwise go to -1.
         if (count < 1) {
            throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + entry.interestedThreads);
         }

         entry.interestedThreads = count - 1;
         // The last interested thread removes the entry; for example, a count of 1 becomes 0 and
         // takes this path.
         if (entry.interestedThreads == 0) {
            diskcache.WriteLock removed = (diskcache.WriteLock) ((HashMap) this.first).remove(safeKey);
            // The map must still hold this exact entry for the key, so a different removed object
            // signals that the map and the counts are out of step.
            if (!removed.equals(entry)) {
               throw new IllegalStateException("Removed the wrong lock, expected to remove: " + entry + ", but actually removed: " + removed + ", safeKey: " + safeKey);
            }

            CallbackDispatcher3 pool = (CallbackDispatcher3) this.second;
            // The spare-entry deque in second has its own lock and keeps at most 10 entries for
            // reuse; any further entries are simply not kept.
            synchronized (((ArrayDeque) pool.target)) {
               if (((ArrayDeque) pool.target).size() < 10) {
                  ((ArrayDeque) pool.target).offer(removed);
               }
            }
         }

         lockEntry = entry;
      }

      // Called outside the synchronized block, so other threads can change counts while this
      // thread unlocks.
      lockEntry.lock.unlock();
   }

   /**
    * Lazily builds the tag-21 holder on the first call and returns that same instance afterwards.
    * AppHolder.app must already be set, because the constructor reads the preferences from it.
    */
   public static TaggedHolder getInstance() {
      if (INSTANCE == null) {
         INSTANCE = new TaggedHolder(21);
      }
      return INSTANCE;
   }

   /**
    * Appends obj to the group for keyObject. A new key gets a node linked just before the head,
    * which is where evictOldest starts scanning. An existing key keeps its node and place, and
    * keyObject.offer() is called instead of storing it. Values in a group are stacked, so the last
    * one added is the first returned.
    */
   public void put2(bitmappool.PoolKey keyObject, Object obj) {
      HashMap map = (HashMap) this.second;
      bitmappool.LinkedEntry entry = (bitmappool.LinkedEntry) map.get(keyObject);
      if (entry == null) {
         entry = new bitmappool.LinkedEntry(keyObject);
         entry.prev = entry;

         bitmappool.LinkedEntry head = (bitmappool.LinkedEntry) this.first;
         entry.prev = head.prev;
         entry.next = head;

         head.prev = entry;

         // entry.prev is the old tail here, so this links the old tail forward to the new node and
         // closes the ring.
         entry.prev.next = entry;
         map.put(keyObject, entry);
      } else {
         keyObject.offer();
      }

      // Lists are created lazily; pollValue can create nodes whose list is still null.
      if (entry.values == null) {
         entry.values = new ArrayList<>();
      }

      entry.values.add(obj);
   }



   /**
    * Ignores frameInfo and returns the object stored in second at construction.
    */
   public Object getLottieComposition(framevalue.FrameInfo frameInfo) {
      return (com.airbnb.lottie.c0_2) this.second;
   }

   /**
    * Overwrites the single FrameInfo in first with this frame's parameters and then returns the
    * stored value. The same FrameInfo object is reused for every call.
    */
   public Object getValueForFrame(float startFrame, float endFrame, Object startValue, Object endValue,
                                  float linearProgress, float interpolatedProgress, float overallProgress) {
      framevalue.FrameInfo frameInfo = (framevalue.FrameInfo) this.first;
      frameInfo.startFrame = startFrame;
      frameInfo.endFrame = endFrame;
      frameInfo.startValue = startValue;
      frameInfo.endValue = endValue;
      frameInfo.linearProgress = linearProgress;
      frameInfo.interpolatedProgress = interpolatedProgress;
      frameInfo.overallProgress = overallProgress;
      return getLottieComposition(frameInfo);
   }

   /**
    * Subtitle role: second holds the sorted event times and first the cue for each time. The
    * ceiling search can return one past the last index, meaning no later event; that is reported
    * as -1. For example, with 2 times, an index of 2 becomes -1.
    */
   @Override
   public int getNextEventTimeIndex(long time) {
      long[] timesUs = (long[]) this.second;
      int index = media.BuildInfo.binarySearchCeil(timesUs, time, false);
      return index < timesUs.length ? index : -1;
   }

   /**
    * A floor-search result of -1, or the EMPTY placeholder cue at the found index, both give an
    * empty list. Otherwise the result is a one-element list with the cue at that index.
    */
   @Override
   public List getCues(long timeUs) {
      int index = media.BuildInfo.binarySearchFloor((long[]) this.second, timeUs, false);
      if (index != -1) {
         subtitle.Cue cue = ((subtitle.Cue[]) this.first)[index];
         if (cue != subtitle.Cue.EMPTY) {
            return Collections.singletonList(cue);
         }
      }
      return Collections.emptyList();
   }

   @Override
   public int getEventTimeCount() {
      return ((long[])this.second).length;
   }

   /**
    * Both bounds are asserted, so an index outside 0..length-1 fails the argument check before the
    * array is read.
    */
   @Override
   public long getEventTime(int index) {
      long[] timesUs = (long[])this.second;

      boolean condition = index >= 0;
      media.Assertions.checkArgument(condition);

      condition = index < timesUs.length;
      media.Assertions.checkArgument(condition);

      return timesUs[index];
   }

   /**
    * Removes and returns the most recently added value for key, or null when there is none. A miss
    * still creates and registers a node. The node then moves to just after the head, the end
    * evictOldest reaches last, so recently requested groups are evicted after the others.
    */
   public Object pollValue(bitmappool.PoolKey key) {
      HashMap map = (HashMap) this.second;
      bitmappool.LinkedEntry node = (bitmappool.LinkedEntry) map.get(key);
      if (node == null) {
         node = new bitmappool.LinkedEntry(key);
         map.put(key, node);
      } else {
         key.offer();
      }

      // Unlink the node, then move it right after the head
      bitmappool.LinkedEntry prev = node.prev;
      prev.next = node.next;
      node.next.prev = prev;

      bitmappool.LinkedEntry head = (bitmappool.LinkedEntry) this.first;

      node.prev = head;
      node.next = head.next;
      node.next.prev = node;
      node.prev.next = node;

      ArrayList list = node.values;
      // A size of 0 covers both a node with no list yet and an emptied list.
      int size = list != null ? list.size() : 0;
      if (size > 0) {
         int lastIndex = size - 1;
         return list.remove(lastIndex);
      }

      return null;
   }

   /**
    * Walks backward from the tail (head.prev) toward the head and returns the last value of the
    * first group that still has one. Each empty group passed on the way is unlinked, removed from
    * the map, and its key's offer() is called. A group that yields a value stays linked even if it
    * is now empty. Returns null when every group is empty, leaving only the head.
    */
   public Object evictOldest() {
      bitmappool.LinkedEntry head = (bitmappool.LinkedEntry) this.first;
      bitmappool.LinkedEntry current = head.prev;

      while (!current.equals(head)) {
         Object value = null;

         ArrayList list = current.values;
         int size = list != null ? list.size() : 0;

         if (size > 0) {
            int lastIndex = size - 1;
            value = list.remove(lastIndex);
         }

         if (value != null) {
            return value;
         }

         bitmappool.LinkedEntry nextOld = current.prev;
         nextOld.next = current.next;

         bitmappool.LinkedEntry nextNew = current.next;
         nextNew.prev = nextOld;

         Object key = current.key;

         ((HashMap) this.second).remove(key);
         ((bitmappool.PoolKey) key).offer();

         // current.prev still points into the ring after the unlink, so the walk continues with
         // the previous node.
         current = current.prev;
      }

      return null;
   }

   /**
    * Only tag 13 prints its contents, from the head forward, with each key and its value count,
    * for example "GroupedLinkedMap( {k1:2}, {k2:0} )". An empty ring gives "GroupedLinkedMap(  )".
    * Any other tag uses Object.toString.
    */
   @Override
   public String toString() {
      int hexColor = this.tag;
      if (hexColor != 13) {
         return super.toString();
      } else {
         StringBuilder sb = new StringBuilder();
         sb.append("GroupedLinkedMap( ");
         boolean hasKey = false;

         // hasKey is set in the loop update, so it becomes true only after at least one entry has
         // been appended.
         for (bitmappool.LinkedEntry current = ((bitmappool.LinkedEntry)this.first).next; !current.equals((bitmappool.LinkedEntry)this.first); hasKey = true) {
            sb.append('{');
            sb.append(current.key);
            sb.append(':');

            ArrayList list = current.values;
            int size = list != null ? list.size() : 0;
            sb.append(size);

            sb.append("}, ");
            current = current.next;
         }

         // Strips the trailing ", " left by the last entry.
         if (hasKey) {
            int removeLen = 2;
            sb.delete(sb.length() - removeLen, sb.length());
         }

         sb.append(" )");
         return sb.toString();
      }
   }

   /**
    * Avatar-edit role: first is the dispatcher told of the outcome, and second is the new icon
    * URL. A network failure always reports onFail.
    */
   @Override
   public void onFailure(retrofit2.Call call, Throwable throwable) {
      ((CallbackDispatcher3) this.first).onFail();
   }

   /**
    * With error code 0, the cached user info gets the URL from second before onSuccess(true) runs.
    * A null body or any other code reports onFail.
    */
   @Override
   public void onResponse(retrofit2.Call call, retrofit2.Response response) {
      CallbackDispatcher3 callback = (CallbackDispatcher3) this.first;
      app.audio.LogUtil.logInfo("UserViewModel", "editAvatar " + response);

      CommonResponse body = (CommonResponse) response.body();
      if (body == null) {
         callback.onFail();
         return;
      }

      app.audio.LogUtil.logInfo("UserViewModel", "editAvatar response " + response);
      if (body.getErrorCode() == 0) {
         com.selviro.ai.manager.PlaybackStrategy.LOW_PRIORITY.getUserInfo().setIconUrl((String) this.second);

         callback.onSuccess(true);
      } else {
         callback.onFail();
      }
   }

   /**
    * Image-fetch role: first is the load request this holder was made for, and second the
    * generator that issued it. A non-null resource that the disk cache strategy accepts for
    * data.d() is parked in dataToCache, followed by reschedule(2). Anything else, including null,
    * goes straight to onDataFetcherReady.
    */
   @Override
   public void onDataReady(Object resource) {
      modelload.LoadData req = (modelload.LoadData) this.first;
      decode.SourceGenerator manager = (decode.SourceGenerator) this.second;

      modelload.LoadData currentReq = manager.loadDataInFlight;
      // Identity comparison: once loadDataInFlight holds a newer request, a late callback for this
      // one changes nothing.
      if (currentReq != null && currentReq == req) {
         manager = (decode.SourceGenerator) this.second;
         req = (modelload.LoadData) this.first;
         decode.DiskCacheStrategy cacheStrategy = manager.helper.diskCacheStrategy;

         com.bumptech.glide.load.data.e_2 data = req.fetcher;

         boolean cacheable = (resource != null) && cacheStrategy.isDataCacheable(data.d());
         if (cacheable) {
            manager.dataToCache = resource;
            manager.callback.reschedule(2);
         } else {
            decode.FetcherCallback callback = manager.callback;
            keys.Key sourceKey = req.sourceKey;
            callback.onDataFetcherReady(sourceKey, resource, data, data.d(), manager.originalKey);
         }
      }
   }

   /**
    * Uses the same staleness check as onDataReady. The failure is reported with the generator's
    * originalKey, not the request's sourceKey.
    */
   @Override
   public void onLoadFailed(Exception error) {
      modelload.LoadData req = (modelload.LoadData) this.first;
      decode.SourceGenerator manager = (decode.SourceGenerator) this.second;

      modelload.LoadData currentReq = manager.loadDataInFlight;
      if (currentReq != null && currentReq == req) {
         req = (modelload.LoadData) this.first;
         manager = (decode.SourceGenerator) this.second;
         decode.FetcherCallback callback = manager.callback;

         decode.DataCacheKey key = manager.originalKey;

         com.bumptech.glide.load.data.e_2 data = req.fetcher;

         callback.onDataFetcherFailed(key, error, data, data.d());
      }
   }

   /**
    * Tags 12 and 15 take a processor output. If the processor has already been released, the
    * output is closed at once; otherwise it goes to the processor's execute with two runnables
    * built from it. Tag 24 completes the completer in first with the settings in second. Any other
    * tag reads a surface result, checks that its code is not 3, releases the SurfaceTexture in
    * first and clears the renderer's pending surface.
    */
   @Override
   public void onSuccess(Object obj) {
      switch (this.tag) {
         case 12:
            processing.ProcessorOutput frame = (processing.ProcessorOutput) obj;
            // getClass() only makes a null output fail fast with a NullPointerException.
            frame.getClass();
            processing.SurfaceProcessor input = (processing.SurfaceProcessor) ((feature.usage.PermissionRequest2) this.second).value;
            if (input.released.get()) {
               frame.close();
            } else {
               com.selviro.ai.ui.dialog.DialogDispatchRunnable dispatchRunnable = new com.selviro.ai.ui.dialog.DialogDispatchRunnable(input, 13, frame);
               Objects.requireNonNull(frame);
               com.galvozo.fota.DispatchRunnable onClose = new com.galvozo.fota.DispatchRunnable(21, frame);
               input.execute(dispatchRunnable, onClose);
            }
            return;

         case 15:
            processing.ProcessorOutput frame2 = (processing.ProcessorOutput) obj;
            frame2.getClass();
            dual.RendererHolder renderNode = (dual.RendererHolder) ((binding.AiMessageBinding) this.second).value;
            if (renderNode.released.get()) {
               frame2.close();
            } else {
               com.selviro.ai.ui.dialog.DialogDispatchRunnable dispatchRunnable2 = new com.selviro.ai.ui.dialog.DialogDispatchRunnable(renderNode, 17, frame2);
               Objects.requireNonNull(frame2);
               com.galvozo.fota.DispatchRunnable onClose2 = new com.galvozo.fota.DispatchRunnable(21, frame2);
               renderNode.execute(dispatchRunnable2, onClose2);
            }
            return;

         case 24:
            Void v = (Void) obj;
            ((concurrent.Completer) this.first).set((camera.CameraSettings) this.second);
            return;

         default:
            camera.SurfaceResult surfaceRequestResult = (camera.SurfaceResult) obj;

            int resultCode = surfaceRequestResult.resultCode;
            boolean isThirdParty = (resultCode != 3);
            Conditions.checkState("Unexpected result from SurfaceRequest. Surface was provided twice.", isThirdParty);

            ToastUtils.logDebug("TextureViewImpl", "SurfaceTexture about to manually be destroyed");

            ((SurfaceTexture) this.first).release();

            preview.SurfaceListener surfaceListener = (preview.SurfaceListener) this.second;
            preview.TextureViewRenderer renderer = surfaceListener.renderer;
            if (renderer.pendingSurface != null) {
               renderer.pendingSurface = null;
            }
            return;
      }
   }

   /**
    * Tags 12 and 15 only log. A CancellationException while targets is 2 is logged at debug level,
    * and any other failure is logged as a warning with the formatted targets. Tag 24 passes the
    * failure to the completer; any other tag rethrows it wrapped in IllegalStateException.
    */
   @Override
   public void onFailure(Throwable failure) {
      switch (this.tag) {
         case 12:
            processing.OutputConfig node = (processing.OutputConfig) this.first;

            int targets = node.targets;
            if (targets == 2 && (failure instanceof CancellationException)) {
               ToastUtils.logDebug("SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
            } else {
               ToastUtils.logWarn(
                       "SurfaceProcessorNode",
                       "Downstream node failed to provide Surface. Target: " + ui.TargetFormatter.format(targets),
                       failure
               );
            }
            return;

         case 15:
            processing.OutputConfig node2 = (processing.OutputConfig) this.first;

            int targets2 = node2.targets;
            if (targets2 == 2 && (failure instanceof CancellationException)) {
               ToastUtils.logDebug("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
            } else {
               ToastUtils.logWarn(
                       "DualSurfaceProcessorNode",
                       "Downstream node failed to provide Surface. Target: " + ui.TargetFormatter.format(targets2),
                       failure
               );
            }
            return;

         case 24:
            ((concurrent.Completer) this.first).setException(failure);
            return;

         default:
            throw new IllegalStateException("SurfaceReleaseFuture did not complete nicely.", failure);
      }
   }

   /**
    * Cover role: second is the song and first a holder whose value is the song cache. Sets the
    * cover, then puts the song into that cache's LinkedHashMap under its song id, replacing any
    * entry for that id. A null song changes nothing.
    */
   public void setCoverBitmap(Bitmap bitmap) {
      SongInfo songInfo = (SongInfo)this.second;
      if (songInfo != null) {
          songInfo.setCoverBitmap(bitmap);
          TaggedHolder cache = (TaggedHolder) ((app.player.PlayerHelper) this.first).value;
          // getClass() makes a missing cache fail fast with a NullPointerException before the song
          // is stored.
          cache.getClass();
          internal.Intrinsics.checkNotNullParameter(songInfo, "songInfo");
          ((LinkedHashMap)cache.first).put(songInfo.getSongId(), songInfo);
      }

   }

   /**
    * Font role: first is the callback and second a Handler. Status 0 posts a runnable carrying the
    * callback and the typeface; any other status posts one carrying the status. Both paths only
    * post, so nothing runs on the calling thread.
    */
   public void onTypefaceRetrieved(fonts.TypefaceResult result) {
      Handler handler = (Handler)this.second;
      CallbackDispatcher3 callback = (CallbackDispatcher3)this.first;
      int status = result.status;
      if (status == 0) {
         Typeface typeface = result.typeface;
         handler.post(new app.task.TaskRunnable(15, callback, typeface, false));
      } else {
         handler.post(new dispatch.StatusRunnable(status, 4, callback));
      }

   }

    /**
     * Song-cache role: first maps song ids to songs, and second is the shuffled list. Each call
     * copies the map's values, in iteration order, into a new list.
     */
    public ArrayList valuesList() {
        ArrayList arr = new ArrayList();
        for (Map.Entry mapping : (Set<Map.Entry>) ((LinkedHashMap) first).entrySet()) {
            arr.add(mapping.getValue());
        }
        return arr;
    }

    /**
     * Refills the list in second from the current map and shuffles it; for example, a 3-song map
     * gives a 3-element list in random order with nothing left over from before.
     */
    public void shuffleList() {
        if (!((ArrayList) second).isEmpty()) {
            ((ArrayList) second).clear();
        }
        ((ArrayList) second).addAll(valuesList());
        Collections.shuffle((List<?>) second);
    }

    /** The shuffled song list (second). */
    public ArrayList getSongList() {
        // Returns the live list, not a copy, so a later shuffleList changes what callers already
        // hold.
        return (ArrayList) second;
    }

    /** Keeps the shuffled list in step with the map after songs were added: rebuilt only while it is in use. */
    public void updateSongList() {
        if (!((ArrayList) second).isEmpty()) {
            shuffleList();
        }
    }

    /** Opens the media selector (tag 4); the picked media go to callback. */
    public void showDialog(listener.ResultCallback callback) {
        // The selector's result is cast to a LocalMedia list without a check, so the selector must
        // deliver that type.
        startSelector(result -> callback.onResult((java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia>) result));
    }


    /**
     * Property-delegate read: the property's name is the key, and second is the default returned
     * when the key is absent. thisRef is only checked for null.
     */
    public Object getStringPreference(Object key, properties.Property property) {
        internal.Intrinsics.checkNotNullParameter(key, "thisRef");
        internal.Intrinsics.checkNotNullParameter(property, "property");
        String string = ((SharedPreferences)((lazy.LazyValue)((prefs.PreferenceStore)this.first).preferences).getValue()).getString(((internal.PropertyReference)property).name, (String)this.second);
        return string;
    }

    /**
     * Property-delegate write under the property's name; apply() updates the in-memory preferences
     * at once and writes to disk asynchronously.
     */
    public void setStringPreference(Object key, properties.Property property, Object value) {
        String string = (String)value;
        internal.Intrinsics.checkNotNullParameter(key, "thisRef");
        internal.Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences.Editor preference = ((SharedPreferences)((lazy.LazyValue)((prefs.PreferenceStore)this.first).preferences).getValue()).edit().putString(((internal.PropertyReference)property).name, string);
        internal.Intrinsics.checkNotNullExpressionValue(preference, "preferences.edit().putString(property.name, value)");
        preference.apply();
    }



   /**
    * Safe-key role (tag 19): first is an LruCache from keys to strings, and second a pool of
    * digest holders. On a miss, the key is hashed with a pooled digest and the bytes become two
    * hex characters each. The key is put back into the cache on hits as well as misses.
    */
   public String computeSafeKey(keys.Key key) {
      String cached;
      synchronized (((cacheutil.LruCache)this.first)) {
         cached = (String)((cacheutil.LruCache)this.first).get(key);
      }

      String result = cached;
      if (cached == null) {
         androidx.core.util.Pools.Pool pool = (androidx.core.util.Pools.Pool)this.second;
         diskcache.DigestHolder messageDigest = (diskcache.DigestHolder)pool.acquire();

         // The finally returns the digest holder to the pool even when hashing throws.
         try {
            key.updateDiskCacheKey(messageDigest.digest);
            byte[] digestBytes = messageDigest.digest.digest();
            char[] hexChars = cacheutil.HexUtil.digestChars;
            // The hex buffer is one shared static array, so filling it and copying it into a
            // String both happen under its lock. The String copies the whole buffer, so its length
            // is the buffer's length.
            synchronized (hexChars) {
               // Two hex digits per digest byte
               for (int i = 0; i < digestBytes.length; i++) {
                  byte value = digestBytes[i];
                  int index = i * 2;
                  char[] digits = cacheutil.HexUtil.HEX_DIGITS;
                  // For example, the byte 0x3A writes digits[3] and then digits[10].
                  hexChars[index] = digits[(value & 0xff) >>> 4];
                  hexChars[index + 1] = digits[value & 0xf];
               }
               cached = new String(hexChars);
            }
         } finally {
            ((androidx.core.util.Pools.Pool)this.second).release(messageDigest);
         }

         result = cached;
      }

      synchronized (((cacheutil.LruCache)this.first)) {
         ((cacheutil.LruCache)this.first).put(key, result);
      }

      return result;
   }

   /**
    * Builds a holder with tag 3 from a copy of the strings and their encoded forms. Each string is
    * written as a JSON literal in double quotes, using the REPLACEMENT_CHARS escapes, with U+2028
    * and U+2029 also escaped. Any IOException from the buffer becomes an AssertionError.
    */
   public static TaggedHolder quoteJsonStrings(String... strings) {
      try {
         // Keeps the IOException handler reachable for the compiler
         if (false) {
            throw (IOException) null;
         }
         bytes.ByteString[] jsonStrings = new bytes.ByteString[strings.length];

         bytes.Buffer buffer = new bytes.Buffer();

         for (int i = 0; i < strings.length; i++) {
            String str = strings[i];
            // Escape and quote the string
            String[] replacements = jsonwriter.JsonEscaper.REPLACEMENT_CHARS;
            buffer.writeByte(34);
            int strLen = str.length();

            int start = 0;
            // Below 128, only characters with a table entry are escaped. Above that, only the line
            // and paragraph separators are, since JSON allows them raw but JavaScript string
            // literals do not.
            for (int c, j = 0; j < strLen; j++) {
               c = str.charAt(j);

               String correctChar;
               if (c < 128) {
                  correctChar = replacements[c];
                  if (correctChar == null) {
                     continue;
                  }
               } else if (c == 8232) {
                  correctChar = "\\u2028";
               } else if (c == 8233) {
                  correctChar = "\\u2029";
               } else {
                  continue;
               }

               // Flushes the run of plain characters since start before the escape. For example,
               // if the second character has a replacement, j=1 writes the first character, then
               // the replacement, and start becomes 2.
               if (start < j) {
                  buffer.writeSubstring(start, j, str);
               }

               buffer.writeUtf8(correctChar);
               start = j + 1;
            }

            if (start < strLen) {
               buffer.writeSubstring(start, strLen, str);
            }

            buffer.writeByte(34);

            // Drop the leading quote; the stored bytes keep the escaped text and the closing quote
            buffer.readByte();

            // buffer.size is what remains after the read, so this takes the rest and leaves the
            // buffer empty for the next string.
            bytes.ByteString reversedReadByteStr = buffer.readByteString(buffer.size);
            jsonStrings[i] = reversedReadByteStr;
         }

         return new TaggedHolder(strings.clone(), 3, bytes.ByteStringOptions.of(jsonStrings));
      } catch (IOException e) {
         throw new AssertionError(e);
      }
   }


    /**
     * Set by getInstance on its first call.
     */
    public static TaggedHolder INSTANCE;

   /**
    * The parameter is the tag. 13 starts a grouped map with an empty head node and its key map; 14
    * holds two Rects; 18 a HashMap and a dispatcher; 19 an LruCache sized 1000 and a pool created
    * with 10; 21 the app's preferences and one editor. Any other tag gets a FrameInfo and a null
    * second.
    */
   public TaggedHolder(int workSpecId) {
      this.tag = workSpecId;
      switch(workSpecId) {
         case 13:
            this.first = new bitmappool.LinkedEntry((bitmappool.PoolKey)null);
            this.second = new HashMap();
            return;
         case 14:
            this.first = new Rect();
            this.second = new Rect();
            return;
         case 18:
            this.first = new HashMap();
            this.second = new CallbackDispatcher3(26);
            return;
         case 19:
            this.first = new cacheutil.LruCache(1000L);
            this.second = pools.PoolFactory.create(10, new factories.IndexedFactory(9));
            return;
         case 21:
            // Mode 0 is Context.MODE_PRIVATE; the one editor made here is reused by putInt and
            // putString2.
            this.first = AppHolder.app.getSharedPreferences("app_shared_preferences", 0);
            this.second = ((SharedPreferences) this.first).edit();
            return;
         default:
            this.first = new framevalue.FrameInfo();
            this.second = null;
      }
   }

   /**
    * Generic constructor; quoteJsonStrings, for example, passes the strings, tag 3 and the
    * options.
    */
   public TaggedHolder(Object animatableValueCallback, int workSpecId, Object cachedBaselinePoint) {
      this.tag = workSpecId;
      this.first = animatableValueCallback;
      this.second = cachedBaselinePoint;
   }

   /**
    * The second argument goes to second and the third to first; mappedBaseline is not used.
    */
   public TaggedHolder(int workSpecId, Object destinationPoint, Object mapping, boolean mappedBaseline) {
      this.tag = workSpecId;
      this.second = destinationPoint;
      this.first = mapping;
   }

   /**
    * Tag 10: fills two parallel arrays, ints in first and floats in second, sized by the first
    * list. The second list must be at least that long, and neither list may hold null, or unboxing
    * throws.
    */
   public TaggedHolder(ArrayList forNineKeyFrames, ArrayList forFiveKeyFrames) {
      this.tag = 10;
      int size = forNineKeyFrames.size();
      this.first = new int[size];
      this.second = new float[size];

      for(int i = 0; i < size; ++i) {
         ((int[])this.first)[i] = ((Integer)forNineKeyFrames.get(i)).intValue();
         ((float[])this.second)[i] = ((Float)forFiveKeyFrames.get(i)).floatValue();
      }

   }

   /**
    * For example, (5, 9) gives the values {5, 9} at positions {0.0, 1.0}.
    */
   public TaggedHolder(int start, int end) {
      this.tag = 10;
      this.first = new int[]{start, end};
      this.second = new float[]{0.0F, 1.0F};
   }

   /**
    * Three values spaced evenly, with the middle one at 0.5.
    */
   public TaggedHolder(int start, int mid, int end) {
      this.tag = 10;
      this.first = new int[]{start, mid, end};
      this.second = new float[]{0.0F, 0.5F, 1.0F};
   }

   /**
    * Range role (tag 27): the check requires minResults.value <= maxResults.value, so equal bounds
    * are accepted.
    */
   public TaggedHolder(ranges.Bound minResults, ranges.Bound maxResults) {
      this.tag = 27;
      Conditions.checkArgument(minResults.value <= maxResults.value);
      this.first = minResults;
      this.second = maxResults;
   }
}
