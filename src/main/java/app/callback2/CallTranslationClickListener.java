package app.callback2;

import android.view.View;

import com.selviro.ai.ui.CallTranslationActivity;

/**
 * Modes 1 and other forward the click to handleClick with 1 or 2.
 */
public final class CallTranslationClickListener implements View.OnClickListener {
    public final int mode;
    public final CallTranslationActivity activity;

    public CallTranslationClickListener(final CallTranslationActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0 -> {
                // Always fails with a NullPointerException
                throw null;
            }

            case 1 -> activity.showLanguagePopup(view, 1);

            default -> activity.showLanguagePopup(view, 2);
        }
    }
}
