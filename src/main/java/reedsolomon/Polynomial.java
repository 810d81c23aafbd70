/*
 * Stores a polynomial over GaloisField with its coefficients highest degree first, stripping
 * leading zeros, and supports adding, subtracting, multiplying, scaling and evaluating modulo 929,
 * plus XOR-based variants. The same class also serves as the StatusCallback of the image
 * understanding screen. The second constructor puts the activity and a CallbackDispatcher into the
 * coefficients and field slots, and kind records which role an instance has. Arithmetic casts
 * those slots to int[] and GaloisField, so it works only on kind 0, while the callback methods
 * cast them back to the activity and dispatcher, so they work only on kind 1. Results are new
 * instances, except where an operand or the field's shared zero is returned as is.
 */
package reedsolomon;

import app.callbacks.CallbackDispatcher;

import android.content.Intent;

import app.callback2.AIImageUnderstandingDialogListener;
import app.callback2.MultiCallback;

import com.selviro.ai.manager.AppConfig;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.AuthManagerHolder;
import com.selviro.ai.manager.PlaybackStrategy;
import com.selviro.ai.manager.SdkInitHolder;
import com.selviro.ai.manager.StatusCallback;
import com.selviro.ai.ui.AIImageUnderstandingActivity;
import com.selviro.ai.ui.AuthPayActivity;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;

import app.picture.ToastUtils2;

/**
 * Polynomial over {@link GaloisField} (kind 0). Instances built with the activity
 * constructor (kind 1) serve as the status callback of the image understanding screen.
 */
public final class Polynomial implements StatusCallback {
    /**
     * 0 for a polynomial and 1 for a status callback. Only toString branches on it.
     */
    public final int kind;
    /**
     * For kind 0, an int[] that is never empty. Example: [2, 3, 1] is 2x^2 + 3x + 1. Its first
     * element is nonzero unless the polynomial is zero, which is stored as [0]. For kind 1, it
     * holds the activity.
     */
    public final Object coefficients;
    /**
     * The GaloisField for kind 0, or the CallbackDispatcher for kind 1.
     */
    public final Object field;

    public Polynomial(GaloisField galoisField, int[] coefficients) {
        this.kind = 0;
        // An empty array is rejected, so the array always has a leading element for isZero and
        // getDegree.
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = galoisField;
        int length = coefficients.length;
        // Strip leading zero coefficients
        if (length > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            // Every element is zero, so the polynomial is stored as the single-element zero [0].
            if (firstNonZero == length) {
                this.coefficients = new int[1];
                return;
            }
            // Example: [0, 0, 5, 7] stops with firstNonZero 2 and keeps [5, 7].
            int[] temp = new int[length - firstNonZero];
            System.arraycopy(coefficients, firstNonZero, temp, 0, temp.length);
            this.coefficients = temp;
            return;
        }
        // When nothing is stripped, the caller's array is kept without copying, so the caller must
        // not change it afterwards.
        this.coefficients = coefficients;
    }

    public Polynomial(AIImageUnderstandingActivity activity, CallbackDispatcher dispatcher) {
        this.kind = 1;
        this.field = dispatcher;
        this.coefficients = activity;
    }

    /**
     * Indexes from the end. Example: for [2, 3, 1], n = 0 gives 1 and n = 2 gives 2. Any n above
     * the degree throws ArrayIndexOutOfBoundsException.
     */
    public int getCoefficient(int n) {
        int[] iArr = (int[]) this.coefficients;
        return iArr[iArr.length - 1 - n];
    }

    /**
     * Adds term by term modulo 929, aligning both arrays at their constant terms.
     */
    public final Polynomial add(Polynomial polynomial) {
        GaloisField galoisField = (GaloisField) this.field;
        // GaloisField does not override equals, so both operands must use the same field instance,
        // such as GaloisField.instance.
        if (!galoisField.equals((GaloisField) polynomial.field)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        // A zero operand returns the other polynomial itself rather than a copy.
        if (isZero()) {
            return polynomial;
        }
        if (polynomial.isZero()) {
            return this;
        }
        int[] multiplier = (int[]) this.coefficients;
        int[] encodedData = (int[]) polynomial.coefficients;
        // The swap makes multiplier the longer array. Equal lengths also swap, which does not
        // change the sum.
        if (multiplier.length <= encodedData.length) {
            int[] temp = multiplier;
            multiplier = encodedData;
            encodedData = temp;
        }
        int[] result = new int[multiplier.length];
        int lengthDiff = multiplier.length - encodedData.length;
        // The higher-order terms that only the longer array has are copied unchanged.
        System.arraycopy(multiplier, 0, result, 0, lengthDiff);
        for (int i2 = lengthDiff; i2 < multiplier.length; i2++) {
            result[i2] = galoisField.add(encodedData[i2 - lengthDiff], multiplier[i2]);
        }
        // Example: [1, 2] + [928, 5] gives [0, 7], and the constructor strips it to [7].
        return new Polynomial(galoisField, result);
    }

    public final int evaluate(int x) {
        int add;
        GaloisField galoisField = (GaloisField) this.field;
        int[] iArr = (int[]) this.coefficients;
        // At 0 only the constant term remains, and at 1 the value is the sum of all coefficients.
        if (x == 0) {
            return getCoefficient(0);
        }
        if (x == 1) {
            add = 0;
            for (int i : iArr) {
                add = galoisField.add(add, i);
            }
            return add;
        }
        // Horner's rule, working from the leading coefficient. Example: [2, 3, 1] at x = 2 runs 2,
        // then 2*2+3 = 7, then 7*2+1 = 15.
        add = iArr[0];
        for (int i2 = 1; i2 < iArr.length; i2++) {
            add = galoisField.add(galoisField.multiply(x, add), iArr[i2]);
        }
        return add;
    }

    /**
     * Coefficient-wise XOR, the addition of the binary-field Reed-Solomon decoder. Example: [1, 2]
     * and [3] give [1, 1].
     */
    public final Polynomial addOrSubtract(Polynomial polynomial) {
        GaloisField galoisField = (GaloisField) this.field;
        if (!galoisField.equals((GaloisField) polynomial.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (isZero()) {
            return polynomial;
        }
        if (polynomial.isZero()) {
            return this;
        }
        int[] smaller = (int[]) this.coefficients;
        int[] larger = (int[]) polynomial.coefficients;
        // After the swap, larger is the longer array, and its extra high-order terms are copied
        // before the XOR loop.
        if (smaller.length > larger.length) {
            int[] temp = smaller;
            smaller = larger;
            larger = temp;
        }
        int[] sum = new int[larger.length];
        int lengthDiff = larger.length - smaller.length;
        System.arraycopy(larger, 0, sum, 0, lengthDiff);
        for (int i = lengthDiff; i < larger.length; i++) {
            sum[i] = smaller[i - lengthDiff] ^ larger[i];
        }
        return new Polynomial(galoisField, sum);
    }

    /** Every coefficient multiplied by scalar in the field. */
    public final Polynomial multiplyScalar(int scalar) {
        return scale(scalar);
    }

    /** The value at a, with XOR as addition (the binary-field decoder's evaluation). */
    public final int evaluateAt(int a) {
        GaloisField galoisField = (GaloisField) this.field;
        int[] iArr = (int[]) this.coefficients;
        if (a == 0) {
            return getCoefficient(0);
        }
        if (a == 1) {
            int result = 0;
            for (int coefficient : iArr) {
                result ^= coefficient;
            }
            return result;
        }
        // The same Horner loop as evaluate, but with XOR in place of the modulo sum.
        int result = iArr[0];
        for (int i = 1; i < iArr.length; i++) {
            result = galoisField.multiply(a, result) ^ iArr[i];
        }
        return result;
    }

    public final int getDegree() {
        // The zero polynomial [0] also reports degree 0.
        return ((int[]) this.coefficients).length - 1;
    }

    public final boolean isZero() {
        // Reading only the first element works because the constructor strips leading zeros, so
        // only [0] starts with 0.
        return ((int[]) this.coefficients)[0] == 0;
    }

    public final Polynomial multiply(Polynomial polynomial) {
        GaloisField galoisField = (GaloisField) this.field;
        if (!galoisField.equals((GaloisField) polynomial.field)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        if (isZero() || polynomial.isZero()) {
            // Zero inputs return the field's shared zero instance.
            return galoisField.zero;
        }
        int[] multiplier = (int[]) this.coefficients;
        int length = multiplier.length;
        int[] encodedData = (int[]) polynomial.coefficients;
        int length2 = encodedData.length;
        // The product of degrees m and n has m + n + 1 coefficients. Each pair i, j adds into slot
        // i + j.
        int[] products = new int[(length + length2) - 1];
        for (int i = 0; i < length; i++) {
            int coeff = multiplier[i];
            for (int j = 0; j < length2; j++) {
                products[i + j] = galoisField.add(products[i + j], galoisField.multiply(coeff, encodedData[j]));
            }
        }
        // Example: [1, 1] times [1, 928] is (x + 1)(x - 1). It gives [1, 0, 928], because the
        // middle slot sums 928 + 1 to 0 mod 929.
        return new Polynomial(galoisField, products);
    }

    public final Polynomial scale(int scalar) {
        int[] iArr = (int[]) this.coefficients;
        GaloisField galoisField = (GaloisField) this.field;
        if (scalar == 0) {
            return galoisField.zero;
        }
        // Scaling by 1 returns this same instance, and scaling by 0 returns the field's shared
        // zero.
        if (scalar == 1) {
            return this;
        }
        int length = iArr.length;
        int[] result = new int[length];
        for (int i = 0; i < length; i++) {
            result[i] = galoisField.multiply(iArr[i], scalar);
        }
        return new Polynomial(galoisField, result);
    }

    public final Polynomial subtract(Polynomial polynomial) {
        if (!((GaloisField) this.field).equals((GaloisField) polynomial.field)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        // Only a zero subtrahend is short-circuited here. A zero this is handled inside add.
        if (polynomial.isZero()) {
            return this;
        }
        GaloisField galoisField = (GaloisField) polynomial.field;
        int[] inverted = (int[]) polynomial.coefficients;
        int length = inverted.length;
        int[] result = new int[length];
        for (int i = 0; i < length; i++) {
            // Each coefficient is negated modulo 929. The outer % keeps 0 at 0 instead of 929.
            result[i] = (929 - inverted[i]) % 929;
        }
        // Example: [5] - [3] negates 3 to 926, then adds 5 + 926 = 931, which is 2 mod 929.
        return add(new Polynomial(galoisField, result));
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                // Terms print from highest degree down and zero terms are skipped. Example: [1, 0,
                // 928] prints as "x^2 + 928".
                StringBuilder result = new StringBuilder(getDegree() * 8);
                int degree = getDegree();
                while (degree >= 0) {
                    int coefficient = getCoefficient(degree);
                    if (coefficient != 0) {
                        if (coefficient < 0) {
                            result.append(" - ");
                            coefficient = -coefficient;
                        } else if (result.length() > 0) {
                            result.append(" + ");
                        }
                        // A coefficient of 1 is left out except on the constant term.
                        if (degree == 0 || coefficient != 1) {
                            result.append(coefficient);
                        }
                        if (degree != 0) {
                            if (degree == 1) {
                                result.append('x');
                            } else {
                                result.append("x^");
                                result.append(degree);
                            }
                        }
                    }
                    degree--;
                }
                return result.toString();
            default:
                // A kind 1 callback uses Object's default text.
                return super.toString();
        }
    }

    @Override
    public void onAuthorized() {
        // Kind 1 only. The feature flags are refreshed before a MultiCallback with code 9 is
        // handed to the SDK init manager.
        AIImageUnderstandingActivity aiImageUnderstandingActivity = (AIImageUnderstandingActivity) this.coefficients;
        CallbackDispatcher callbackDispatcher = (CallbackDispatcher) this.field;
        AppConfigHolder.appConfig.refreshFeatureFlags();
        SdkInitHolder.sdkInitManager.execute(new MultiCallback(aiImageUnderstandingActivity, 9, callbackDispatcher));
    }

    @Override
    public void onComplete() {
        // The loading dialog is hidden before branching, so it closes on either outcome.
        AIImageUnderstandingActivity activity = (AIImageUnderstandingActivity) this.coefficients;
        activity.hideLoadingDialog();
        // A toast is shown when LOW_PRIORITY reports no login. Otherwise AuthPayActivity starts.
        if (!PlaybackStrategy.LOW_PRIORITY.loggedIn) {
            ToastUtils2.show(activity, activity.getString(2131821689));
        } else {
            Intent intent = new Intent(activity, AuthPayActivity.class);
            AppConfig appConfig = AppConfigHolder.appConfig;
            // The four extras are read from the shared AppConfig and AuthManagerHolder at the
            // moment of the call.
            intent.putExtra("device_name", appConfig.languageTag);
            intent.putExtra("device_mac", AuthManagerHolder.instance.deviceMac);
            intent.putExtra("device_bid", appConfig.deviceId);
            intent.putExtra("device_pid", appConfig.accessKey);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onError(int code, String msg) {
        AIImageUnderstandingActivity activity = (AIImageUnderstandingActivity) this.coefficients;
        activity.hideLoadingDialog();
        // The code and message are passed unchanged to the activity's static error display.
        AIImageUnderstandingActivity.showErrorMessage(activity, code, msg);
    }

    @Override
    public void onStart() {
        AIImageUnderstandingActivity activity = (AIImageUnderstandingActivity) this.coefficients;
        activity.hideLoadingDialog();
        ConfirmDialogFragment confirmDialogFragment = activity.messageDialog;
        // The isAdded check keeps the same dialog fragment from being shown again while it is
        // already attached.
        if (!confirmDialogFragment.isAdded()) {
            confirmDialogFragment.iconResId = 0;
            // The dialog can't be dismissed by back or outside touches and shows no cancel button,
            // so it closes only through its confirm callback.
            confirmDialogFragment.setCancelable(false);
            confirmDialogFragment.showCancel = false;
            confirmDialogFragment.title = activity.getString(2131821777);
            confirmDialogFragment.message = activity.getString(2131821225);
            confirmDialogFragment.confirmText = activity.getString(2131821729);
            confirmDialogFragment.callback = new AIImageUnderstandingDialogListener(activity);
            confirmDialogFragment.show(activity.getSupportFragmentManager(), activity.tag);
        }
    }
}
