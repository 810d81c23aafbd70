// Stand-in for a library client told of button events by code, used by com.selviro.ai.ui.dialog.DialogDispatchRunnable (kind 22).
package clients;

public interface EventClient {
    void onEvent(int code);
}
