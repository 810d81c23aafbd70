/*
 * Holds one integer, index, and one object, value, whose meaning depends on which constructor
 * built the instance and which methods are then called. Each method casts value to the type it
 * needs, so a caller must pair a constructor with the methods that match it. In queue navigation,
 * value holds the song collection and index the current position. In renderer building, value is a
 * Context and index the extension mode. Other pairings cover an image view, a growable long array,
 * a variable-length integer reader, lazily listed media codecs, bitmap compression, dialog
 * building and a bottom-sheet state command.
 */
package app.player;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;

import android.widget.ListView;
import dialog.AlertDialog;
import widget.DrawableUtils;
import androidx.core.widget.ImageViewCompat;

import accessibility.CommandArgs;
import accessibility.ViewCommand;

import app.picture.DateUtils;

import app.picture.AppHolder;

import audio.AudioCodecRenderer;
import audio.AudioEventListener;
import audio.AudioOutput;
import audio.AudioSupport;
import audio.ResultCallback;
import audio.SampleFormat;
import audio.SoundProcessor;
import audio.SoundSink;
import audio.SuccessCallback3;

import buffer.ByteScratch;

import bytes.ByteArrayResource;

import chain.CountryCodeBinding;

import app.guard.Guard;

import collect.ListUtils;

import com.dalravik.shesheng.App;
import metadata.MetadataRenderer;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lzx.starrysky.SongInfo;
import com.selviro.ai.viewmodel.TaggedHolder;

import drawable.DrawableLoader;

import extract.InputSource;

import feature.usage.HomeHolder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import keys.DialogKeyListener;

import mediacodec.CodecList;

import options.DecodeOptions;

import playback.MediaRenderer;
import player.PlayerSession;

import registry.Entry;

import repeat.LoopSettings;

import res.Styleables;

import resource.HeldResource;

import kotlin.jvm.internal.Intrinsics;

import spherical.MotionRenderer;

import text.SubtitleRenderer;

import transcode.Transcoder;

import util.BuildInfo;

import video.VideoCodecRenderer;
import video.VideoEventListener;

import viewcompat.ViewAttributes;

public final class PlayerHelper implements ViewCommand, Transcoder, CodecList {
    public int index;
    public Object value;

    /**
     * Moves the current position by amount, which may be negative, and returns whether a new
     * in-range position was stored. Forward moves always wrap with modulo: with 5 songs, index 3
     * and amount 4 give 7 % 5 = 2. Backward moves past the front depend on the repeat settings.
     */
    public boolean skipQueuePosition(int amount) {
        ArrayList<SongInfo> queue = ((TaggedHolder) value).valuesList();
        if (queue.size() == 0) {
            // We don't have anything to skip to.
            return false;
        } else {
            // A local copy, so this.index changes only once the result is checked to be in range.
            int index = this.index + amount;
            if (index < 0) {
                // The person is trying to skip "back" past the front of the queue.
                LoopSettings settings = DateUtils.getRepeatSettings();
                // With looping on, stepping back from position 0 lands on the last song, for
                // example position 4 of 5.
                if (settings.loop) {
                    // The queue repeats, so we skip back to the end.
                    index = queue.size() - 1;
                } else if (settings.mode == 200 || settings.mode == 300) {
                    // These two repeat modes also jump to the last position, found through
                    // ListUtils instead of size minus one.
                    index = ListUtils.lastIndex(queue);
                } else {
                    // Can't skip back past the beginning of the queue.
                    index = 0;
                }
            } else {
                // Skipping forward, we handle wrapping around the end of the queue.
                index %= queue.size();
            }
            // Only a position inside the queue is stored; any other result leaves this.index
            // unchanged and returns false.
            if (index >= 0 && index < queue.size()) {
                this.index = index;

                String msg = "skipQueuePosition#mCurrentIndex=" + this.index;
                Intrinsics.checkNotNullParameter(msg, "msg");
                App app = (App) AppHolder.app;
                Log.i("StarrySky", msg);
                return true;
            } else {
                return false;
            }
        }
    }


    /**
     * Builds the renderer array from value as the Context and index as the extension mode, where 0
     * skips all optional renderers. The order is video, optional video extensions, audio, optional
     * audio extensions, subtitles, metadata and motion. Each optional renderer is loaded by
     * reflection and silently skipped when its class is absent.
     */
    public MediaRenderer[] buildRenderers(
            Handler eventHandler,
            PlayerSession videoRendererEventListener,
            PlayerSession audioRendererEventListener,
            PlayerSession textRendererOutput,
            PlayerSession metadataRendererOutput) {
        ArrayList<MediaRenderer> renderersList = new ArrayList<>();

        Context context = (Context) value;
        int extensionRendererMode = index;

        MediaRenderer renderer;

        // Passed to each optional video renderer's constructor as its first and fourth arguments.
        Long allowedJoiningTimeMs = 5000L;
        Integer maxDroppedFramesToNotify = 50;

        renderersList.add(new VideoCodecRenderer(context, eventHandler, videoRendererEventListener));
        if (extensionRendererMode != 0) {
            // Mode 2 inserts extensions before the built-in renderer, any other nonzero mode after
            // it. With mode 2 the list is [video], the slot is 0, VP9 goes to 0 and AV1 to 1,
            // giving [vp9, av1, video]; with mode 1 the result is [video, vp9, av1].
            int extensionRendererIndex = renderersList.size();
            if (extensionRendererMode == 2) {
                extensionRendererIndex--;
            }
            try {
                Class<?> clazz = Class.forName("com.google.android.exoplayer2.ext.vp9.LibvpxVideoRenderer");
                Constructor<?> constructor = clazz.getConstructor(long.class, Handler.class,
                        VideoEventListener.class, int.class);
                renderer =
                        (MediaRenderer)
                                constructor.newInstance(allowedJoiningTimeMs, eventHandler, videoRendererEventListener, maxDroppedFramesToNotify);
                // The post-increment keeps the next extension right after this one, so the loaded
                // extensions stay in load order.
                renderersList.add(extensionRendererIndex++, renderer);
                Log.i("DefaultRenderersFactory", "Loaded LibvpxVideoRenderer.");
            } catch (ClassNotFoundException e2) {

            } catch (Exception e3) {
                // A missing class only means the extension is not bundled, but a class that exists
                // and fails to construct stops the build.
                throw new RuntimeException("Error instantiating VP9 extension", e3);
            }
            try {
                Class<?> clazz = Class.forName("com.google.android.exoplayer2.ext.av1.Libgav1VideoRenderer");
                Constructor<?> constructor = clazz.getConstructor(long.class, Handler.class,
                        VideoEventListener.class, int.class);
                renderer =
                        (MediaRenderer)
                                constructor.newInstance(allowedJoiningTimeMs, eventHandler, videoRendererEventListener, maxDroppedFramesToNotify);
                renderersList.add(extensionRendererIndex, renderer);
                Log.i("DefaultRenderersFactory", "Loaded Libgav1VideoRenderer.");
            } catch (ClassNotFoundException e4) {

            } catch (Exception e5) {
                throw new RuntimeException("Error instantiating AV1 extension", e5);
            }
        }

        // Determine the audio output support from the surround setting or the HDMI plug state.
        Intent intent = context.registerReceiver(null, new IntentFilter("android.media.action.HDMI_AUDIO_PLUG"));
        AudioSupport audioSupport;
        // For two named manufacturers on API 17 or later, a global surround setting equal to 1
        // wins over the plug state.
        if (BuildInfo.SDK_INT >= 17
                && ("Amazon".equals(BuildInfo.MANUFACTURER) || "Xiaomi".equals(BuildInfo.MANUFACTURER))
                && Settings.Global.getInt(context.getContentResolver(), "external_surround_sound_enabled", 0) == 1) {
            audioSupport = AudioSupport.SURROUND;
        } else if (intent != null && intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", 0) != 0) {
            int[] encodings = intent.getIntArrayExtra("android.media.extra.ENCODINGS");
            // When the broadcast omits a maximum channel count, 8 is used.
            int maxChannelCount = intent.getIntExtra("android.media.extra.MAX_CHANNEL_COUNT", 8);
            audioSupport = new AudioSupport(encodings, maxChannelCount);
        } else {
            audioSupport = AudioSupport.DEFAULT;
        }

        // No extra processors are given, so the chain array has exactly two slots: silence at 0
        // and speed at 1.
        SoundProcessor[] extraProcessors = new SoundProcessor[0];
        ResultCallback silenceProcessor = new ResultCallback();
        SuccessCallback3 speedProcessor = new SuccessCallback3();
        // A speed and pitch of 1.0 leave audio unchanged until they are set otherwise.
        speedProcessor.speed = 1.0F;
        speedProcessor.pitch = 1.0F;
        SampleFormat notSet = SampleFormat.NOT_SET;
        speedProcessor.pendingInputFormat = notSet;
        speedProcessor.pendingOutputFormat = notSet;
        speedProcessor.inputFormat = notSet;
        speedProcessor.outputFormat = notSet;
        ByteBuffer emptyBuffer = SoundProcessor.EMPTY_BUFFER;
        speedProcessor.buffer = emptyBuffer;
        speedProcessor.shortBuffer = emptyBuffer.asShortBuffer();
        speedProcessor.outputBuffer = emptyBuffer;
        // Every format starts as NOT_SET, every buffer as the shared empty buffer, and the pending
        // sample rate as -1, so no output format is pending at the start.
        speedProcessor.pendingOutputSampleRate = -1;
        CountryCodeBinding processorChain = new CountryCodeBinding();
        SoundProcessor[] processors = new SoundProcessor[extraProcessors.length + 2];
        processorChain.processors = processors;
        System.arraycopy(extraProcessors, 0, processors, 0, extraProcessors.length);
        processorChain.silenceStage = silenceProcessor;
        processorChain.speedStage = speedProcessor;
        // Silence handling sits before speed changes, because the extra processors, none here,
        // fill the leading slots.
        processors[extraProcessors.length] = silenceProcessor;
        processors[extraProcessors.length + 1] = speedProcessor;
        // The same sink is shared by the built-in audio renderer and by every audio extension
        // loaded below.
        AudioOutput audioSink = new AudioOutput(audioSupport, processorChain);

        renderersList.add(new AudioCodecRenderer(context, eventHandler, audioRendererEventListener, audioSink));
        if (extensionRendererMode != 0) {
            // Uses the same slot rule as the video extensions, counted from the list after the
            // built-in audio renderer is added.
            int extensionRendererIndex = renderersList.size();
            if (extensionRendererMode == 2) {
                extensionRendererIndex--;
            }

            try {
                Class<?> clazz = Class.forName("com.google.android.exoplayer2.ext.opus.LibopusAudioRenderer");
                Constructor<?> constructor = clazz.getConstructor(Handler.class, AudioEventListener.class, SoundSink.class);
                renderer = (MediaRenderer)
                        constructor.newInstance(eventHandler, audioRendererEventListener, audioSink);
                renderersList.add(extensionRendererIndex++, renderer);
                Log.i("DefaultRenderersFactory", "Loaded LibopusAudioRenderer.");
            } catch (ClassNotFoundException e6) {

            } catch (Exception e7) {
                throw new RuntimeException("Error instantiating Opus extension", e7);
            }
            try {
                Class<?> clazz = Class.forName("com.google.android.exoplayer2.ext.flac.LibflacAudioRenderer");
                Constructor<?> constructor = clazz.getConstructor(Handler.class, AudioEventListener.class, SoundSink.class);
                renderer = (MediaRenderer)
                        constructor.newInstance(eventHandler, audioRendererEventListener, audioSink);
                renderersList.add(extensionRendererIndex++, renderer);
                Log.i("DefaultRenderersFactory", "Loaded LibflacAudioRenderer.");
            } catch (ClassNotFoundException e8) {

            } catch (Exception e9) {
                throw new RuntimeException("Error instantiating FLAC extension", e9);
            }
            try {
                Class<?> clazz = Class.forName("com.google.android.exoplayer2.ext.ffmpeg.FfmpegAudioRenderer");
                Constructor<?> constructor = clazz.getConstructor(Handler.class, AudioEventListener.class, SoundSink.class);
                renderer = (MediaRenderer)
                        constructor.newInstance(eventHandler, audioRendererEventListener, audioSink);
                renderersList.add(extensionRendererIndex, renderer);
                Log.i("DefaultRenderersFactory", "Loaded FfmpegAudioRenderer.");
            } catch (ClassNotFoundException e10) {
            } catch (Exception e11) {
                throw new RuntimeException("Error instantiating FFmpeg extension", e11);
            }
        }

        // The subtitle and metadata renderers get the event handler's looper for delivering their
        // output.
        Looper looper = eventHandler.getLooper();
        SubtitleRenderer textRenderer = new SubtitleRenderer(textRendererOutput, looper);
        renderersList.add(textRenderer);

        Looper looper2 = eventHandler.getLooper();
        MetadataRenderer metadataRenderer = new MetadataRenderer(metadataRendererOutput, looper2);
        renderersList.add(metadataRenderer);

        renderersList.add(new MotionRenderer());


        return (MediaRenderer[]) renderersList.toArray(new MediaRenderer[0]);
    }
    /**
     * Prepares state for createAlertDialog: value holds a params object over a theme-wrapped
     * context, and index holds the integer from the first AlertDialog.e call, which
     * createAlertDialog passes on to the dialog.
     */
    public PlayerHelper(Context c) {
        int theme = AlertDialog.e(0, c);
        Object params = new androidx.appcompat.app.d_2(new ContextThemeWrapper(c,
                AlertDialog.e(theme, c)));
        value = params;
        index = theme;
    }

    /**
     * Applies image attributes to the ImageView held in value, using styleable indexes 1 for a
     * drawable resource, 2 for a tint list and 3 for a tint mode.
     */
    public void applyImageStyle(AttributeSet attrs, int defStyleAttr) {
        ImageView view = (ImageView) value;
        HomeHolder a = HomeHolder
                .obtain(view.getContext(), attrs, (int[]) Styleables.imageView, defStyleAttr);
        TypedArray v = (TypedArray) a.typedArray;
        ViewAttributes.saveAttributeData(view, view.getContext(),
                (int[]) Styleables.imageView, attrs, (TypedArray) a.typedArray, defStyleAttr);
        try {
            Drawable bg = view.getDrawable();
            // A drawable already set on the view takes precedence; the resource at index 1 is
            // loaded only when there is none, and a missing id reads as -1.
            if (bg == null) {
                int u = v.getResourceId(1, -1);
                if (u != -1) {
                    bg = DrawableLoader.load(view.getContext(), u);
                    if (bg != null) {
                        view.setImageDrawable(bg);
                    }
                }
            }
            if (bg != null) {
                DrawableUtils.fixDrawable(bg);
            }
            if (v.hasValue(2)) {
                ImageViewCompat.setImageTintList(view, a.getColorStateList(2));
            }
            if (v.hasValue(3)) {
                // An unreadable mode is read as -1, and the fallback passed on is a null
                // PorterDuff mode.
                ImageViewCompat.setImageTintMode(view, DrawableUtils.parseTintMode(v
                        .getInt(3, -1), (PorterDuff.Mode) null));
            }
            return;
        } finally {
            // Recycling in finally returns the attribute array even if a step above throws.
            a.recycle();
        }
    }

    public PlayerHelper(Object collection, boolean k) {
        value = collection;

    }
    /**
     * Runs the same drawable fix as the styling path on whatever drawable the held view now shows.
     */
    public void clearImageDrawable() {
        Drawable bg = ((ImageView) value).getDrawable();
        if (bg != null) {
            DrawableUtils.fixDrawable(bg);
        }
    }


        public PlayerHelper(int maxLength,Object cs) {
            value = cs;
            index = maxLength;
       }


    public PlayerHelper() {
    }

    /**
     * Type 12 gives an 8-byte scratch for readVarLong, 14 gives JPEG at quality 100 for
     * compressBitmap, 16 gives a 32-slot long array for appendLong and getLong, and any other
     * value gives an empty StringBuilder.
     */
    public PlayerHelper(int type) {
        switch (type) {
            case 12:
                value = new ByteScratch(8);
                return;
            case 14:
                value = Bitmap.CompressFormat.JPEG;
                index = 100;
                return;
            case 16:
                value = new long[32];
                return;
            default:
                index = 0;
                value = new StringBuilder();
                return;
        }
    }

    /**
     * Compares the current song in list order with the song at the queue's last index by song id.
     * Areequal treats two null ids as equal, so a missing current song and a missing last song
     * count as the same.
     */
    public boolean isCurrentSongSame() {
        TaggedHolder data = (TaggedHolder)this.value;
        SongInfo songInfo = null;
        int lastIndex = ListUtils.lastIndex(data.valuesList());
        ArrayList<SongInfo> queue = data.valuesList();
        if (lastIndex >= 0 && lastIndex < queue.size()) {
            songInfo = queue.get(lastIndex);
        }
        SongInfo curSong = getCurrentSong(true);
        return Intrinsics.areEqual(curSong != null ? curSong.getSongId() : null,songInfo != null ? songInfo.getSongId() : null);

    }

    /**
     * In repeat mode 300 and when inOrder is false, reads from the holder's second list, calling
     * shuffleList first if that list is empty; otherwise reads the ordered values list. An index
     * outside the chosen list returns null instead of throwing.
     */
    public SongInfo getCurrentSong(boolean inOrder) {
        TaggedHolder data = (TaggedHolder) value;
        int mode = DateUtils.getRepeatSettings().mode;
        ArrayList queue;
        if (!inOrder && mode == 300) {
            queue = (ArrayList) data.second;
            if (queue.isEmpty()) {
                data.shuffleList();
            }
        } else {
            queue = data.valuesList();
        }
        int currentIndex = index;
        return (SongInfo) (currentIndex >= 0 && currentIndex < queue.size() ? queue.get(currentIndex) : null);
    }

    /**
     * Stores l at the next free slot, doubling capacity when full: with 32 slots used, the array
     * grows to 64 before the 33rd value is written.
     */
    public void appendLong(long l) {
        if (index == ((long[])value).length) {
            value = Arrays.copyOf((long[])value, index * 2);
        }
        ((long[])value)[index++] = l;
    }

    /**
     * Fetches the codec list on first use, with index as the list kind, then caches the array in
     * value so later calls reuse it.
     */
    @Override
    public int getCodecCount() {
        if ((MediaCodecInfo[])value == null) {
            MediaCodecList codecList = new MediaCodecList(index);
            value = codecList.getCodecInfos();
        }
        return ((MediaCodecInfo[])value).length;
    }

    /**
     * Bounds are checked against the count of values appended, not the array capacity, so unused
     * slots at the end cannot be read.
     */
    public long getLong(int i) {
        if (i < 0 || i >= index) {
            int i2 = index;
            StringBuilder sb = new StringBuilder(46);
            sb.append("Invalid index ");
            sb.append(i);
            sb.append(", size is ");
            sb.append(i2);
            throw new IndexOutOfBoundsException(sb.toString());
        }
        return ((long[])value)[i];
    }

    @Override
    public MediaCodecInfo getCodecInfo(int position) {
        if ((MediaCodecInfo[]) value== null) {
            value = new MediaCodecList(index).getCodecInfos();
        }
        return ((MediaCodecInfo[]) value)[position];
    }

    @Override
    public boolean isCodecFeatureSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        return capabilities.isFeatureSupported(feature);
    }

    @Override
    public HeldResource compressBitmap(HeldResource toCompress, DecodeOptions options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        ((Bitmap) toCompress.get()).compress((Bitmap.CompressFormat) value, index, os);
        toCompress.release();
        return new ByteArrayResource(os.toByteArray());
    }

    /**
     * Peeks a variable-length integer whose leading zero bits in the first byte give the count of
     * following bytes. For first byte 0x41 the loop stops at mask 64 with one byte to follow; 0x41
     * with the marker bit cleared is 1, and a next byte of 0x23 gives 0x0123, or 291. Index grows
     * by the bytes spanned, here 2.
     */
    public long readVarLong(InputSource input) throws IOException {
        ByteScratch scratch = (ByteScratch) value;
        input.peekFully(scratch.data, 0, 1, false);
        int peek = scratch.data[0] & 255;
        // A zero first byte has no marker bit, so it would leave the loop without an end;
        // Long.MIN_VALUE is returned instead, and index is not advanced.
        if (peek == 0) {
            return Long.MIN_VALUE;
        }
        // The position of the first set bit gives the number of bytes that follow.
        int mask = 128;
        int lengthMinusOne = 0;
        while ((peek & mask) == 0) {
            mask >>= 1;
            lengthMinusOne++;
        }
        // Clearing the marker bit keeps only the value bits of the first byte.
        long varint = peek & ~mask;
        input.peekFully(scratch.data, 1, lengthMinusOne, false);
        for (int i = 0; i < lengthMinusOne; i++) {
            varint = (varint << 8) | (scratch.data[1 + i] & 255);
        }
        index += lengthMinusOne + 1;
        return varint;
    }

    @Override
    public boolean isCodecFeatureRequired(String feature,  MediaCodecInfo.CodecCapabilities capabilities) {
        return capabilities.isFeatureRequired(feature);
    }

    /**
     * Builds a dialog from the params object made by the Context constructor. When the params'
     * view is set, only that view is copied; otherwise a char sequence and a drawable are each
     * copied when present and pushed into controller widgets that already exist.
     */
    public AlertDialog createAlertDialog() {
        androidx.appcompat.app.d_2 params = (androidx.appcompat.app.d_2) value;
        AlertDialog dialog = new AlertDialog(params.a,
                index);
        View v = params.e;
        androidx.appcompat.app.f_2 p = dialog.f;
        if (v != null) {
            p.n = params.e;
        } else {
            CharSequence c = params.d;
            if (c != null) {
               p.d = c;
                if (p.l != null) {
                    p.l.setText(c);
                }
            }
            Drawable d = params.c;
            if (d != null) {
                p.j = d;
                if (p.k != null) {
                    p.k.setVisibility(View.VISIBLE);
                    p.k.setImageDrawable(d);
                }
            }
        }
        if (params.g != null) {
            final ListView listView = (ListView) params.b.inflate(p.r,
                    null);
            ListAdapter adapter;
            // The params' boolean flag chooses between two controller layout ids and, when true,
            // also sets single-choice mode on the list.
            int i = params.i ? p.s : p.t;
            if (params.g != null) {
                adapter = (ListAdapter) params.g;
            } else {
                adapter = new androidx.appcompat.app.e_2(params.a, i,android.R.id.text1, null);
            }
            p.o = adapter;
            p.p = params.j;
            if (params.h != null) {
                listView.setOnItemClickListener(new androidx.appcompat.app.c_2(params, p));
            }
            if (params.i) {
                listView.setChoiceMode(1);
            }
            p.e = listView;
        }
        // Every dialog built here is cancelable and closes on an outside touch, and its cancel and
        // dismiss listeners are cleared.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        DialogKeyListener keyListener = params.f;
        // A key listener is attached only when the params carry one.
        if (keyListener != null) {
            dialog.setOnKeyListener(keyListener);
        }
        return dialog;


    }


    /**
     * Reports whether index still points inside the list held in value.
     */
    public boolean hasNext() {
       return index < ((ArrayList) value).size();

    }

    @Override
    public boolean perform(View host, CommandArgs info) {
        ((BottomSheetBehavior) value).setState(this.index);
        return true;
    }

    /**
     * Points index at the song with the given id. An empty id skips the lookup in the holder's
     * first map, and an unknown id gives -1, which fails the range check, so index keeps its old
     * value.
     */
    public void updateIndexForSong(String s) {
        Intrinsics.checkNotNullParameter(s, "songId");
        TaggedHolder data = (TaggedHolder)value;
        SongInfo songInfo = null;
        if (s.length() > 0) {
            songInfo = (SongInfo)((LinkedHashMap)data.first).get(s);
        }
        int i;
        if (songInfo != null) {
            i = data.valuesList().indexOf(songInfo);

        }
        else {
            i = -1;
        }
        ArrayList<SongInfo> queue = data.valuesList();
        if (i >= 0 && i < queue.size()) {
            index = i;
        }

    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    /**
     * Wraps the single entry in a one-element array so value has the same array form as the
     * item-array constructor.
     */
    public PlayerHelper(int tag, Entry registry) {
        Entry[] entries = new Entry[1];
        entries[0] = registry;
        index = tag;
        value = entries;
    }

    public PlayerHelper(int tag, Object[] items) {
        index = tag;
        value = items;
    }

    public PlayerHelper(Object q) {
        index = 0;
        value = q;
    }

    /**
     * The result must be non-null; the error code is kept in index beside it.
     */
    public PlayerHelper(ConnectionResult connectionResult, int errorCode) {
        Guard.checkNotNull(connectionResult);
        value = connectionResult;
        index = errorCode;
    }
}
