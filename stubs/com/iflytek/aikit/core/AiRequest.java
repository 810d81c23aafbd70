// Stand-in for com.iflytek.aikit.core.AiRequest (the iFlytek AIKit offline engine SDK (wake-word), not served by a registry): the parameters, data sets and data blocks of one engine call.
package com.iflytek.aikit.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AiRequest {
    final Map<String, Object> params;
    final List<Object[]> customTexts;
    final List<AiAudio> payloads;

    AiRequest(Builder builder) {
        params = new LinkedHashMap<>(builder.params);
        customTexts = new ArrayList<>(builder.customTexts);
        payloads = new ArrayList<>(builder.payloads);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final Map<String, Object> params = new LinkedHashMap<>();
        private final List<Object[]> customTexts = new ArrayList<>();
        private final List<AiAudio> payloads = new ArrayList<>();

        public Builder param(String key, String value) {
            params.put(key, value);
            return this;
        }

        public Builder param(String key, boolean value) {
            params.put(key, value);
            return this;
        }

        public Builder param(String key, int value) {
            params.put(key, value);
            return this;
        }

        /** A data set from the file at path, registered under key and index. */
        public Builder customText(String key, String path, int index) {
            customTexts.add(new Object[] {key, path, index});
            return this;
        }

        public Builder payload(AiAudio audio) {
            payloads.add(audio);
            return this;
        }

        public AiRequest build() {
            return new AiRequest(this);
        }
    }
}
