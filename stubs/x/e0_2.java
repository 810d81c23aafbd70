// Stand-in for CameraX's ImageAnalysis use case under its minified name (E = setAnalyzer, h = resolution info), used by com.galvozo.fota.DispatchRunnable (default kind).
package x;

import java.util.concurrent.Executor;

/** The image analysis use case: frames go to the analyzer on its executor. */
public class e0_2 {
    /** Gets each analyzed frame. */
    public interface Analyzer {
        void analyze(Object image);
    }

    public final z.o0 config;
    public Executor executor;
    public Analyzer analyzer;
    public k.c_2 resolutionInfo;

    public e0_2(z.o0 config) {
        this.config = config;
    }

    public void E(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public k.c_2 h() {
        return resolutionInfo;
    }
}
