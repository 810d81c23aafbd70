package app.aiapi;

import ii.a0_2;
import ii.z_2;

public abstract class ChinaMobileHolder {
    /**
     * Unlike the other holders, this client gets no AuthInterceptor.
     */
    public static final z_2 client = new a0_2().a();
    public static ChinaMobileDeviceApi chinaMobileApi;
}
