/*
 * Holds typed references to the root and the children of the view_eq_adjust layout, so callers
 * reach these views without their own id lookups. Both inflate overloads inflate
 * R.layout.view_eq_adjust and hand the root to bind. bind looks up thirty-three children by id,
 * stops at the first lookup that comes back null and throws with that id's resource name. Only
 * when every lookup succeeds does bind call the private constructor, so each field of an instance
 * is non-null. The root must be a ConstraintLayout holding ten LinearLayout, ten SeekBar and
 * thirteen TextView children under these ids.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalravik.shesheng.R;

import app.picture.ViewFinder;

public final class ViewEqAdjustBinding implements ViewBinding {
  /**
   * The view handed to bind, stored after its cast to ConstraintLayout and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * llEq1 through llEq10 hold the LinearLayout children with ids ll_eq_1 to ll_eq_10; each is
   * non-null because bind checks it before construction.
   */
  @NonNull
  public final LinearLayout llEq1;

  @NonNull
  public final LinearLayout llEq10;

  @NonNull
  public final LinearLayout llEq2;

  @NonNull
  public final LinearLayout llEq3;

  @NonNull
  public final LinearLayout llEq4;

  @NonNull
  public final LinearLayout llEq5;

  @NonNull
  public final LinearLayout llEq6;

  @NonNull
  public final LinearLayout llEq7;

  @NonNull
  public final LinearLayout llEq8;

  @NonNull
  public final LinearLayout llEq9;

  /**
   * sbEq1 through sbEq10 hold the SeekBar children with ids sb_eq_1 to sb_eq_10, found and checked
   * the same way.
   */
  @NonNull
  public final SeekBar sbEq1;

  @NonNull
  public final SeekBar sbEq10;

  @NonNull
  public final SeekBar sbEq2;

  @NonNull
  public final SeekBar sbEq3;

  @NonNull
  public final SeekBar sbEq4;

  @NonNull
  public final SeekBar sbEq5;

  @NonNull
  public final SeekBar sbEq6;

  @NonNull
  public final SeekBar sbEq7;

  @NonNull
  public final SeekBar sbEq8;

  @NonNull
  public final SeekBar sbEq9;

  /**
   * tvDbHigh, tvDbMinusTen and tvDbZero are three TextView children looked up apart from the
   * numbered tvEq group below.
   */
  @NonNull
  public final TextView tvDbHigh;

  @NonNull
  public final TextView tvDbMinusTen;

  @NonNull
  public final TextView tvDbZero;

  /**
   * tvEq1 through tvEq10 hold the TextView children with ids tv_eq_1 to tv_eq_10.
   */
  @NonNull
  public final TextView tvEq1;

  @NonNull
  public final TextView tvEq10;

  @NonNull
  public final TextView tvEq2;

  @NonNull
  public final TextView tvEq3;

  @NonNull
  public final TextView tvEq4;

  @NonNull
  public final TextView tvEq5;

  @NonNull
  public final TextView tvEq6;

  @NonNull
  public final TextView tvEq7;

  @NonNull
  public final TextView tvEq8;

  @NonNull
  public final TextView tvEq9;

  /**
   * Stores each view as given, with parameters in the order bind passes them: numbered names
   * sorted as text, so 10 follows 1 and comes before 2. Swapping two arguments of the same type
   * would still compile but leave fields pointing at the wrong views.
   */
  private ViewEqAdjustBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llEq1,
      @NonNull LinearLayout llEq10, @NonNull LinearLayout llEq2, @NonNull LinearLayout llEq3,
      @NonNull LinearLayout llEq4, @NonNull LinearLayout llEq5, @NonNull LinearLayout llEq6,
      @NonNull LinearLayout llEq7, @NonNull LinearLayout llEq8, @NonNull LinearLayout llEq9,
      @NonNull SeekBar sbEq1, @NonNull SeekBar sbEq10, @NonNull SeekBar sbEq2, @NonNull SeekBar sbEq3,
      @NonNull SeekBar sbEq4, @NonNull SeekBar sbEq5, @NonNull SeekBar sbEq6,
      @NonNull SeekBar sbEq7, @NonNull SeekBar sbEq8, @NonNull SeekBar sbEq9,
      @NonNull TextView tvDbHigh, @NonNull TextView tvDbMinusTen, @NonNull TextView tvDbZero,
      @NonNull TextView tvEq1, @NonNull TextView tvEq10, @NonNull TextView tvEq2,
      @NonNull TextView tvEq3, @NonNull TextView tvEq4, @NonNull TextView tvEq5,
      @NonNull TextView tvEq6, @NonNull TextView tvEq7, @NonNull TextView tvEq8,
      @NonNull TextView tvEq9) {
    this.rootView = rootView;
    this.llEq1 = llEq1;
    this.llEq10 = llEq10;
    this.llEq2 = llEq2;
    this.llEq3 = llEq3;
    this.llEq4 = llEq4;
    this.llEq5 = llEq5;
    this.llEq6 = llEq6;
    this.llEq7 = llEq7;
    this.llEq8 = llEq8;
    this.llEq9 = llEq9;
    this.sbEq1 = sbEq1;
    this.sbEq10 = sbEq10;
    this.sbEq2 = sbEq2;
    this.sbEq3 = sbEq3;
    this.sbEq4 = sbEq4;
    this.sbEq5 = sbEq5;
    this.sbEq6 = sbEq6;
    this.sbEq7 = sbEq7;
    this.sbEq8 = sbEq8;
    this.sbEq9 = sbEq9;
    this.tvDbHigh = tvDbHigh;
    this.tvDbMinusTen = tvDbMinusTen;
    this.tvDbZero = tvDbZero;
    this.tvEq1 = tvEq1;
    this.tvEq10 = tvEq10;
    this.tvEq2 = tvEq2;
    this.tvEq3 = tvEq3;
    this.tvEq4 = tvEq4;
    this.tvEq5 = tvEq5;
    this.tvEq6 = tvEq6;
    this.tvEq7 = tvEq7;
    this.tvEq8 = tvEq8;
    this.tvEq9 = tvEq9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEqAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEqAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and bind searches the right tree. When a parent is given, LayoutInflater still uses
    // it to build the root's layout parameters.
    View root = inflater.inflate(R.layout.view_eq_adjust, parent, false);
    // Attaching is done by hand, so a parent is required when attachToParent is true; with a null
    // parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEqAdjustBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Each failed check breaks out of this labeled block and skips the return, so control reaches
    // the message code with id still set to the lookup that failed. id is declared before the
    // block so it keeps its value after the jump.
    missingId: {
      id = R.id.ll_eq_1;
      // A null result counts as missing. A view under this id that is not a LinearLayout makes the
      // cast throw ClassCastException instead of producing the missing-view message.
      LinearLayout llEq1 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llEq1 == null) {
        break missingId;
      }

      // Checks run in sorted name order 1, 10, 2, … 9. If ll_eq_10 and ll_eq_3 are both absent,
      // the message names ll_eq_10 because its lookup runs first.
      id = R.id.ll_eq_10;
      LinearLayout llEq10 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llEq10 == null) {
        break missingId;
      }

      id = R.id.ll_eq_2;
      LinearLayout llEq2 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llEq2 == null) {
        break missingId;
      }

      id = R.id.ll_eq_3;
      LinearLayout llEq3 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llEq3 == null) {
        break missingId;
      }

      id = R.id.ll_eq_4;
      LinearLayout llEq4 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llEq4 == null) {
        break missingId;
      }

      id = R.id.ll_eq_5;
      LinearLayout llEq5 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llEq5 == null) {
        break missingId;
      }

      id = R.id.ll_eq_6;
      LinearLayout llEq6 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llEq6 == null) {
        break missingId;
      }

      id = R.id.ll_eq_7;
      LinearLayout llEq7 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llEq7 == null) {
        break missingId;
      }

      id = R.id.ll_eq_8;
      LinearLayout llEq8 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llEq8 == null) {
        break missingId;
      }

      id = R.id.ll_eq_9;
      LinearLayout llEq9 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llEq9 == null) {
        break missingId;
      }

      // The seek bars are checked only after all ten LinearLayout lookups pass, so a missing
      // sb_eq_1 is reported only when every ll_eq id is present.
      id = R.id.sb_eq_1;
      SeekBar sbEq1 = (SeekBar) ViewFinder.findChildViewById(rootView, id);
      if (sbEq1 == null) {
        break missingId;
      }

      id = R.id.sb_eq_10;
      SeekBar sbEq10 = (SeekBar) ViewFinder.findChildViewById(rootView, id);
      if (sbEq10 == null) {
        break missingId;
      }

      id = R.id.sb_eq_2;
      SeekBar sbEq2 = (SeekBar) ViewFinder.findChildViewById(rootView, id);
      if (sbEq2 == null) {
        break missingId;
      }

      id = R.id.sb_eq_3;
      SeekBar sbEq3 = (SeekBar) ViewFinder.findChildViewById(rootView, id);
      if (sbEq3 == null) {
        break missingId;
      }

      id = R.id.sb_eq_4;
      SeekBar sbEq4 = (SeekBar) ViewFinder.findChildViewById(rootView, id);
      if (sbEq4 == null) {
        break missingId;
      }

      id = R.id.sb_eq_5;
      SeekBar sbEq5 = (SeekBar) ViewFinder.findChildViewById(rootView, id);
      if (sbEq5 == null) {
        break missingId;
      }

      id = R.id.sb_eq_6;
      SeekBar sbEq6 = (SeekBar) ViewFinder.findChildViewById(rootView, id);
      if (sbEq6 == null) {
        break missingId;
      }

      id = R.id.sb_eq_7;
      SeekBar sbEq7 = (SeekBar) ViewFinder.findChildViewById(rootView, id);
      if (sbEq7 == null) {
        break missingId;
      }

      id = R.id.sb_eq_8;
      SeekBar sbEq8 = (SeekBar) ViewFinder.findChildViewById(rootView, id);
      if (sbEq8 == null) {
        break missingId;
      }

      id = R.id.sb_eq_9;
      SeekBar sbEq9 = (SeekBar) ViewFinder.findChildViewById(rootView, id);
      if (sbEq9 == null) {
        break missingId;
      }

      // The three tv_db ids are checked before the numbered tv_eq ids.
      id = R.id.tv_db_high;
      TextView tvDbHigh = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvDbHigh == null) {
        break missingId;
      }

      id = R.id.tv_db_minus_ten;
      TextView tvDbMinusTen = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvDbMinusTen == null) {
        break missingId;
      }

      id = R.id.tv_db_zero;
      TextView tvDbZero = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvDbZero == null) {
        break missingId;
      }

      id = R.id.tv_eq_1;
      TextView tvEq1 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvEq1 == null) {
        break missingId;
      }

      id = R.id.tv_eq_10;
      TextView tvEq10 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvEq10 == null) {
        break missingId;
      }

      id = R.id.tv_eq_2;
      TextView tvEq2 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvEq2 == null) {
        break missingId;
      }

      id = R.id.tv_eq_3;
      TextView tvEq3 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvEq3 == null) {
        break missingId;
      }

      id = R.id.tv_eq_4;
      TextView tvEq4 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvEq4 == null) {
        break missingId;
      }

      id = R.id.tv_eq_5;
      TextView tvEq5 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvEq5 == null) {
        break missingId;
      }

      id = R.id.tv_eq_6;
      TextView tvEq6 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvEq6 == null) {
        break missingId;
      }

      id = R.id.tv_eq_7;
      TextView tvEq7 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvEq7 == null) {
        break missingId;
      }

      id = R.id.tv_eq_8;
      TextView tvEq8 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvEq8 == null) {
        break missingId;
      }

      id = R.id.tv_eq_9;
      TextView tvEq9 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvEq9 == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups returned non-null. The root cast runs last, so
      // a root that is not a ConstraintLayout throws ClassCastException even though every child
      // was found.
      return new ViewEqAdjustBinding((ConstraintLayout) rootView, llEq1, llEq10, llEq2, llEq3,
          llEq4, llEq5, llEq6, llEq7, llEq8, llEq9, sbEq1, sbEq10, sbEq2, sbEq3, sbEq4, sbEq5,
          sbEq6, sbEq7, sbEq8, sbEq9, tvDbHigh, tvDbMinusTen, tvDbZero, tvEq1, tvEq10, tvEq2,
          tvEq3, tvEq4, tvEq5, tvEq6, tvEq7, tvEq8, tvEq9);
    }
    // getResourceName turns the numeric id into its full package:type/name form. For example, a
    // missing ll_eq_3 yields a name ending in id/ll_eq_3.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked NullPointerException, so callers need no throws clause, but code that
    // catches a missing view must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
