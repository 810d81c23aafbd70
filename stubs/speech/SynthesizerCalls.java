// Stand-in for the speech SDK's SpeechSynthesizer/Recognizer internal calls (its synthetic accessors and protected
// result constructors), used by FutureRunnable (kinds 13 to 20). Each call goes to the SDK's own method by name.
package speech;

import com.microsoft.cognitiveservices.speech.Recognizer;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionResult;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisResult;
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;
import com.microsoft.cognitiveservices.speech.SynthesisVoicesResult;
import com.microsoft.cognitiveservices.speech.util.IntRef;
import com.microsoft.cognitiveservices.speech.util.SafeHandle;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Native synthesizer calls returning the SDK's result code, and the results they fill in. */
public final class SynthesizerCalls {
    private SynthesizerCalls() {
    }

    /** speakText. */
    public static long a(SpeechSynthesizer synthesizer, SafeHandle handle, String text, IntRef result) {
        return call(synthesizer, "speakText", handle, text, result);
    }

    /** startSpeakingText. */
    public static long a0(SpeechSynthesizer synthesizer, SafeHandle handle, String text, IntRef result) {
        return call(synthesizer, "startSpeakingText", handle, text, result);
    }

    /** speakRequest. */
    public static long d0(SpeechSynthesizer synthesizer, SafeHandle handle, SafeHandle request, IntRef result) {
        return call(synthesizer, "speakRequest", handle, request, result);
    }

    /** speakSsml. */
    public static long f0(SpeechSynthesizer synthesizer, SafeHandle handle, String ssml, IntRef result) {
        return call(synthesizer, "speakSsml", handle, ssml, result);
    }

    /** startSpeakingSsml. */
    public static long h0(SpeechSynthesizer synthesizer, SafeHandle handle, String ssml, IntRef result) {
        return call(synthesizer, "startSpeakingSsml", handle, ssml, result);
    }

    /** startSpeakingRequest. */
    public static long j0(SpeechSynthesizer synthesizer, SafeHandle handle, SafeHandle request, IntRef result) {
        return call(synthesizer, "startSpeakingRequest", handle, request, result);
    }

    /** getVoices. */
    public static long l0(SpeechSynthesizer synthesizer, SafeHandle handle, String locale, IntRef result) {
        return call(synthesizer, "getVoices", handle, locale, result);
    }

    public static SpeechSynthesisResult synthesisResult(IntRef result) {
        return construct(SpeechSynthesisResult.class, IntRef.class, result);
    }

    public static SynthesisVoicesResult voicesResult(IntRef result) {
        return construct(SynthesisVoicesResult.class, IntRef.class, result);
    }

    /** Runs a one-shot recognition and wraps the native result handle. */
    public static SpeechRecognitionResult recognize(Recognizer recognizer) {
        long handle;
        try {
            Method method = Recognizer.class.getDeclaredMethod("recognize");
            method.setAccessible(true);
            handle = (Long) method.invoke(recognizer);
        } catch (ReflectiveOperationException e) {
            throw failure(e);
        }
        return construct(SpeechRecognitionResult.class, long.class, handle);
    }

    private static long call(SpeechSynthesizer synthesizer, String name, SafeHandle handle, Object argument,
            IntRef result) {
        try {
            Method method = SpeechSynthesizer.class.getDeclaredMethod(name, SafeHandle.class,
                    argument instanceof SafeHandle ? SafeHandle.class : String.class, IntRef.class);
            method.setAccessible(true);
            return (Long) method.invoke(synthesizer, handle, argument, result);
        } catch (ReflectiveOperationException e) {
            throw failure(e);
        }
    }

    private static <T> T construct(Class<T> type, Class<?> parameterType, Object argument) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor(parameterType);
            constructor.setAccessible(true);
            return constructor.newInstance(argument);
        } catch (ReflectiveOperationException e) {
            throw failure(e);
        }
    }

    /**
     * Unlike the SDK's own accessors, which call the method directly, each call here finds the
     * method or constructor by reflection, so a name or signature absent from the loaded SDK fails
     * only at run time, as an IllegalStateException; an unchecked exception thrown by the SDK
     * method itself is unwrapped and rethrown as it is.
     */
    private static RuntimeException failure(ReflectiveOperationException e) {
        Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
        if (cause instanceof RuntimeException) {
            return (RuntimeException) cause;
        }
        return new IllegalStateException("Speech SDK call failed", cause);
    }
}
