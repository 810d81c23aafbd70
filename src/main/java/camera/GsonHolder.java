/*
 * Shares one Gson instance, created at class load, with all callers.
 */
package camera;

import com.google.gson.Gson;

public abstract class GsonHolder {

    public static final Gson gson = new Gson();
}
