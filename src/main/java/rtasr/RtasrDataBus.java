package rtasr;

import androidx.lifecycle.MutableLiveData;

import com.selviro.ai.data.RTASRData;

/** Every real-time recognition result, published for the screens that follow the live text. */
public final class RtasrDataBus {
    public static final MutableLiveData<RTASRData> data = new MutableLiveData<>();

    private RtasrDataBus() {
    }

    public static void publish(RTASRData result) {
        data.postValue(result);
    }
}
