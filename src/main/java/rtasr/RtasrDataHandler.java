package rtasr;

import com.selviro.ai.data.RTASRData;

/** Hands every real-time recognition result to the screens that follow the live text (RtasrDataBus). */
public final class RtasrDataHandler {
    private RtasrDataHandler() {
    }

    public static void handle(RTASRData result) {
        RtasrDataBus.publish(result);
    }
}
