/*
 * Gathers many small service roles in one final class whose methods share no mutable state; the
 * only field, kind, is final and set by a constructor. Camcorder queries pass straight to
 * Android's CamcorderProfile, and the auth callbacks only log. get assembles a SchedulerConfig
 * keyed by datatransport Priority, and encodeGifToFile copies a GIF's raw bytes to a file. Several
 * interface methods throw UnsupportedOperationException and the index methods return fixed ints,
 * so no method depends on the order of calls.
 */
package app.config;

import android.media.CamcorderProfile;
import android.util.Log;

import androidx.fragment.app.b1_2;

import app.audio.LogUtil;

import timing.Scheduler;

import com.selviro.ai.manager.AuthCallback;
import com.selviro.ai.ui.dialog.DialogCallback;

import encoding.CacheSource;
import encoding.EncodeOptions;

import items.ItemFactory;

import resource.ResourceHolder;

import profiles.CallRequest;
import profiles.PermissionSource;
import profiles.ProfileSpec;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import components.HandleSource;
import components.ServiceLocator;

import translation.TranslationSource;

import status.StatusSource;

import lookup.PriorityLookup;

import values.ValueSource;

import coroutines.ConfigSource;

import metrics.MetricSource;

import generators.GeneratorType;
import generators.LazyProvider;

import surface.SurfaceHolder;

import gif.GifFrameSource;
import gif.GifImage;

import buffers.BufferFiles;

import com.google.android.datatransport.Priority;

import scheduling.ConfigValue;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.Flag;
import scheduling.SchedulerConfig;

public final class AppConfig implements ValueSource, DialogCallback, AuthCallback, ItemFactory, PermissionSource, MetricSource, ConfigSource, TranslationSource, CacheSource, StatusSource, PriorityLookup, HandleSource {

   public AppConfig( SurfaceHolder holder, b1_2 fragmentHelper ) {
      kind = 15;
   }

   /**
    * getProfile, submit and stop all throw UnsupportedOperationException, so a caller reaching
    * them through these interfaces gets an unchecked exception instead of a result.
    */
   @Override
   public ProfileSpec getProfile( final int first, final int second ) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void submit( final CallRequest request ) {
      throw new UnsupportedOperationException();
   }

   /**
    * a is passed as the camera id and b as the quality level, the order Android's
    * CamcorderProfile.hasProfile expects; getCamcorderProfile uses the same order.
    */
   @Override
   public boolean hasCamcorderProfile( int a, int b ) {
      return CamcorderProfile.hasProfile( a, b );
   }

   /**
    * This constructor stores the given value; kind is final, so it cannot change after
    * construction.
    */
   public AppConfig( final int kind ) {
      this.kind = kind;
   }

   /**
    * Neither dialog outcome changes anything, so confirm and cancel behave alike.
    */
   @Override
   public void onConfirm() {
   }

   @Override
   public void onCancel() {
   }

   /**
    * Both auth results are only written to the debug log under the AuthManager tag; nothing else
    * changes.
    */
   @Override
   public void onSuccess() {
      LogUtil.logDebug("AuthManager", "bindMacToLicense Auth Pass");
   }

   @Override
   public void onFail(int errorCode, String reason) {
      LogUtil.logDebug("AuthManager", "bindMacToLicense Auth Fail");
   }

   /**
    * Resolves GeneratorType from the locator at the moment of the call and wraps it in a new
    * LazyProvider, so each call makes a separate wrapper.
    */
   @Override
   public Object createLazyRef( final ServiceLocator locator ) {
      return new LazyProvider( locator.lookup( GeneratorType.class ) );
   }

   /** Builds the scheduler configuration with per-priority delays and flags. */
   @Override
   public Object get() {
      final Scheduler clock = new Scheduler( 20 );
      final HashMap<Priority, ConfigValue> configs = new HashMap<>();
      final Set<Flag> noFlags = Collections.emptySet();
      if ( noFlags == null ) {
         throw new NullPointerException( "Null flags" );
      }
      // DEFAULT and HIGHEST share the empty flag set and the second value 86400000; they differ
      // only in the first value, 30000 against 1000.
      final ConfigValue defaultConfig = new ConfigValue( 30000L, 86400000L, noFlags );
      configs.put( Priority.DEFAULT, defaultConfig );
      if ( noFlags == null ) {
         throw new NullPointerException( "Null flags" );
      }
      final ConfigValue highestConfig = new ConfigValue( 1000L, 86400000L, noFlags );
      configs.put( Priority.HIGHEST, highestConfig );
      if ( noFlags == null ) {
         throw new NullPointerException( "Null flags" );
      }
      // VERY_LOW is the only priority with flags, needing both NETWORK_UNMETERED and DEVICE_IDLE,
      // and it uses 86400000 for both values; the set is wrapped unmodifiable so it cannot be
      // altered once stored.
      final Flag[] idleFlagArray = { Flag.NETWORK_UNMETERED, Flag.DEVICE_IDLE };
      final Set<Flag> idleFlags = Collections.unmodifiableSet( new HashSet<>( Arrays.asList( idleFlagArray ) ) );
      if ( idleFlags == null ) {
         throw new NullPointerException( "Null flags" );
      }
      final ConfigValue veryLowConfig = new ConfigValue( 86400000L, 86400000L, idleFlags );
      configs.put( Priority.VERY_LOW, veryLowConfig );
      // With three puts above, this passes only while Priority has no more than three constants,
      // so adding a constant without an entry here makes get throw IllegalStateException.
      if ( configs.keySet().size() < Priority.values().length ) {
         throw new IllegalStateException( "Not all priorities have been configured" );
      }
      new HashMap<>();
      return new SchedulerConfig( clock, configs );
   }

   @Override
   public boolean encodeGifToFile( Object resource, File file, EncodeOptions options ) {
      // The casts require a ResourceHolder wrapping a GifImage whose frame loader is a
      // GifFrameSource; any other type throws ClassCastException, which is not caught, instead of
      // returning false.
      final GifImage image = (GifImage) ((ResourceHolder) resource).get();
      try {
         // asReadOnlyBuffer shares the decoder's bytes but has its own position and limit, so
         // writing the file does not move the decoder's buffer and cannot modify its data.
         final ByteBuffer buffer = ((GifFrameSource) image.state.frameLoader).decoder.data.asReadOnlyBuffer();
         BufferFiles.write( buffer, file );
         return true;
      } catch ( IOException e ) {
         // Level 5 is Log.WARN; the warning appears only when the GifEncoder tag allows that
         // level, but false is returned either way.
         if ( Log.isLoggable( "GifEncoder", 5 ) == true ) {
            Log.w( "GifEncoder", "Failed to encode GIF drawable data", e );
         }
         return false;
      }
   }

   /**
    * Returns 1 for every options value, including null, since options is never read.
    */
   @Override
   public int getEncodeMode( final EncodeOptions options ) {
      return 1;
   }

   @Override
   public CamcorderProfile getCamcorderProfile( final int a, final int b ) {
      return CamcorderProfile.get( a, b );
   }

   @Override
   public void stop() {
      throw new UnsupportedOperationException();
   }

   /**
    * Returns a fresh empty ArrayList on every call, so no two callers share a list.
    */
   @Override
   public Object createList() {
      return new ArrayList<>();
   }

   private final void noOp() {
   }

   private final void skip() {
   }

   private final void idle() {
   }

   private final void pass() {
   }

   /**
    * This and each index method below return the constant their name spells; they read no state,
    * so every call gives the same result.
    */
   @Override
   public int indexFortyOne() {
      return 41;
   }

   @Override
   public int indexTwentyOne() {
      return 21;
   }

   @Override
   public int indexTen() {
      return 10;
   }

   @Override
   public int indexZero() {
      return 0;
   }

   @Override
   public int indexOne() {
      return 1;
   }

   @Override
   public int indexSixteen() {
      return 16;
   }

   @Override
   public int indexThirtySix() {
      return 36;
   }

   @Override
   public int indexTwentySix() {
      return 26;
   }

   @Override
   public int indexTwo() {
      return 2;
   }

   @Override
   public int indexThirtyNine() {
      return 39;
   }

   @Override
   public int indexSeven() {
      return 7;
   }

   @Override
   public int indexEleven() {
      return 11;
   }

   @Override
   public int indexThree() {
      return 3;
   }

   @Override
   public int indexThirtyFive() {
      return 35;
   }

   @Override
   public int indexNine() {
      return 9;
   }

   @Override
   public int indexTwentyEight() {
      return 28;
   }

   @Override
   public int indexTwelve() {
      return 12;
   }

   @Override
   public int indexFifteen() {
      return 15;
   }

   @Override
   public int indexThirtySeven() {
      return 37;
   }

   @Override
   public int indexThirty() {
      return 30;
   }

   @Override
   public int indexThirtyFour() {
      return 34;
   }

   @Override
   public int indexFour() {
      return 4;
   }

   @Override
   public int indexNineteen() {
      return 19;
   }

   @Override
   public int indexThirtyEight() {
      return 38;
   }

   @Override
   public int indexThirtyOne() {
      return 31;
   }

   @Override
   public int indexThirtyTwo() {
      return 32;
   }

   @Override
   public int indexTwentyFour() {
      return 24;
   }

   @Override
   public int indexTwentyTwo() {
      return 22;
   }

   @Override
   public int indexEight() {
      return 8;
   }

   @Override
   public int indexSix() {
      return 6;
   }

   @Override
   public int indexEighteen() {
      return 18;
   }

   @Override
   public int indexTwenty() {
      return 20;
   }

   @Override
   public int indexFive() {
      return 5;
   }

   @Override
   public int indexTwentyFive() {
      return 25;
   }

   @Override
   public int indexTwentyNine() {
      return 29;
   }

   @Override
   public int indexFourteen() {
      return 14;
   }

   @Override
   public int indexThirteen() {
      return 13;
   }

   @Override
   public int indexThirtyThree() {
      return 33;
   }

   @Override
   public int indexForty() {
      return 40;
   }

   @Override
   public int indexTwentyThree() {
      return 23;
   }

   @Override
   public int indexSeventeen() {
      return 17;
   }

   @Override
   public int indexTwentySeven() {
      return 27;
   }

   public final int kind;

}
