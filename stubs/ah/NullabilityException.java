// Stand-in for Kotlin's KotlinNullPointerException under the name the Retrofit await code uses, used by TypeDispatcher.
package ah;

public class NullabilityException extends kotlin.KotlinNullPointerException {
    public NullabilityException() {
        super();
    }

    public NullabilityException(String message) {
        super(message);
    }
}
