// Stand-in for CameraX's DeviceQuirks, used by TypeDispatcher (kinds 17, 18).
package quirks;

import java.lang.reflect.Method;

public final class QuirkRegistry {
    public static final QuirkRegistry INSTANCE = new QuirkRegistry();

    /** A new quirk of that class when the device has it (its static load() says so), else null. */
    public Object get(Class quirkClass) {
        try {
            Method load = quirkClass.getMethod("load");
            if (Boolean.TRUE.equals(load.invoke(null))) {
                return quirkClass.getDeclaredConstructor().newInstance();
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
