package chinamobile;

import android.content.Context;

/** The China Mobile AI entry's client, made once by FeatureAi.init on the application context. */
public final class ChinaMobileAiClient {
    public final Context context;

    public ChinaMobileAiClient(Context context) {
        this.context = context.getApplicationContext();
    }
}
