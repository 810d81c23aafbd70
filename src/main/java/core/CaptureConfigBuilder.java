/*
 * Accumulates a capture template, a repeating-surface flag, option bundles and callbacks. build
 * returns a new instance holding its own copies of both lists, so later additions to this builder
 * don't change configs already built.
 */
package core;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a single capture request: template, options and callbacks.
 */
public class CaptureConfigBuilder {
    public int templateType = -1;
    public boolean useRepeatingSurface;
    public final List<Object> options = new ArrayList<>();
    public final List<Object> callbacks = new ArrayList<>();

    public void addOptions(Object bundle) {
        options.add(bundle);
    }

    public void addCallback(Object callback) {
        callbacks.add(callback);
    }

    public CaptureConfigBuilder build() {
        CaptureConfigBuilder config = new CaptureConfigBuilder();
        config.templateType = templateType;
        config.useRepeatingSurface = useRepeatingSurface;
        // Only the lists are new; the option and callback objects in them are shared with this
        // builder.
        config.options.addAll(options);
        config.callbacks.addAll(callbacks);
        return config;
    }
}
