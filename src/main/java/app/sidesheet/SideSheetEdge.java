/*
 * Holds the geometry that differs between a left and a right sheet. Each method switches on edge,
 * with 0 taking the left branch and any other value the right, and computes from the behavior's
 * fields. A static runBlocking helper uses no instance state.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import app.sidesheet.SideSheetBehavior;

import coroutines.EmptyContext;

import functions.SuspendBlock;

import builders.CoroutineRunner;

import blocking.BlockingCoroutine;

public final class SideSheetEdge {

   public final int edge; // 0 = LEFT, otherwise = RIGHT
   public final SideSheetBehavior behavior;

   public SideSheetEdge( final SideSheetBehavior behavior,
      final int edge ) {
      this.edge = edge;
      this.behavior = behavior;
   }

   /** Clears the thread's interrupt flag before running the block. */
   public static final Object runBlocking( final SuspendBlock block ) {
      Thread.interrupted();
      final BlockingCoroutine coroutine = new BlockingCoroutine( block, null );
      // Runs under EmptyContext.INSTANCE and passes back whatever CoroutineRunner.runBlocking
      // returns.
      return CoroutineRunner.runBlocking( EmptyContext.INSTANCE, coroutine );
   }

   public int getSlideDirection() {
      return switch ( edge ) {
         case SideSheetEdge.LEFT -> 1;
         default -> 0;
      };
   }

   public int getOuterEdge( final View v ) {
      return switch ( edge ) {
         // Left adds behavior.o to the view's right side, and right subtracts it from the left
         // side; for example, right 300 with o 16 gives 316, and left 0 with o 16 gives -16.
         case SideSheetEdge.LEFT -> v.getRight() + behavior.o;
         default -> v.getLeft() - behavior.o;
      };
   }

   public int getHiddenOffset() {
      return switch ( edge ) {
         // With l 300 and o 16 the left branch gives -316, while the right branch returns m
         // unchanged.
         case SideSheetEdge.LEFT -> -behavior.l - behavior.o;
         default -> behavior.m;
      };
   }

   public int getExpandedOffset() {
      return switch ( edge ) {
         // Clamped so the offset is never negative; with m 1080, l 300 and o 16 the right branch
         // gives 764, and if l + o exceeded m it would give 0.
         case SideSheetEdge.LEFT -> Math.max( 0, behavior.n + behavior.o );
         default -> Math.max( 0, behavior.m - behavior.l - behavior.o );
      };
   }

   public void setMarginOnEdge( ViewGroup.MarginLayoutParams marginlayoutparams, int leftMargin ) {
      switch ( edge ) {
         case 0:
            marginlayoutparams.leftMargin = leftMargin;
            break;
         default:
            marginlayoutparams.rightMargin = leftMargin;
            break;
      }
   }

   private static final int LEFT = 0;

}
