package span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.picture.AboutNavigator;

/**
 * A link inside an agreement check box's text: 0 opens the activation agreement, 1 the user
 * agreement, 2 the privacy policy. The link keeps the text color the check box sets.
 */
public final class LinkClickableSpan extends ClickableSpan {
    public final int kind;

    public LinkClickableSpan(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View widget) {
        switch (kind) {
            case 0:
                AboutNavigator.openActivationAgreement(widget.getContext());
                break;
            case 1:
                AboutNavigator.openAgreement(widget.getContext());
                break;
            default:
                AboutNavigator.openPolicy(widget.getContext());
                break;
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
