// Stand-in for a library button event (its code), used by com.selviro.ai.ui.dialog.DialogDispatchRunnable (kind 22).
package event;

public class ButtonEvent {
    public final int code;

    public ButtonEvent(int code) {
        this.code = code;
    }
}
