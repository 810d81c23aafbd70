package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

import com.selviro.ai.ui.AIChatCallActivity;
import com.selviro.ai.ui.AuthPayActivity;
import com.selviro.ai.ui.CallRecordActivity;
import com.selviro.ai.ui.CallTranslationActivity;
import com.selviro.ai.ui.CardRecordActivity;
import com.selviro.ai.ui.ConvTranslationActivity;
import com.selviro.ai.ui.FreeTalkActivity;
import com.selviro.ai.ui.RecordActivity;
import com.selviro.ai.ui.SimulInterpActivity;
import com.selviro.ai.ui.VoiceTranslationActivity;

/**
 * The system back handler of the AI screens that must not simply close (a call, a recording or a
 * translation may be running), told apart by kind. Back does what the screen's own back / exit /
 * hang-up control does, so the screen's confirmations and clean-up run the same way.
 */
public final class s0_2 extends OnBackPressedCallback {
    public final Object activity;
    public final int kind;

    public s0_2(Object activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 1:
                ((AIChatCallActivity) activity).showHangupDialog();
                break;
            case 2:
                ((AuthPayActivity) activity).viewBinding.backImage.performClick();
                break;
            case 3:
                ((CallRecordActivity) activity).viewBinding.ivBack.performClick();
                break;
            case 4:
                ((CallTranslationActivity) activity).viewBinding.exitRl.performClick();
                break;
            case 5:
                // the card-record screen has no back control of its own
                ((CardRecordActivity) activity).finish();
                break;
            case 6:
                ((ConvTranslationActivity) activity).viewBinding.backButton.performClick();
                break;
            case 7:
                ((FreeTalkActivity) activity).viewBinding.ivClose.performClick();
                break;
            case 8:
                ((RecordActivity) activity).viewBinding.ivBack.performClick();
                break;
            case 9:
                ((SimulInterpActivity) activity).viewBinding.backButton.performClick();
                break;
            default:
                ((VoiceTranslationActivity) activity).viewBinding.tvExit.performClick();
                break;
        }
    }
}
