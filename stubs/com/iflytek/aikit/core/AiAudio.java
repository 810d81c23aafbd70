// Stand-in for com.iflytek.aikit.core.AiAudio (the iFlytek AIKit offline engine SDK (wake-word), not served by a registry): an audio block written to an engine.
package com.iflytek.aikit.core;

public class AiAudio {
    final String key;
    final byte[] data;
    final AiStatus status;

    AiAudio(String key, byte[] data, AiStatus status) {
        this.key = key;
        this.data = data;
        this.status = status;
    }

    /** Starts describing an audio block under key. */
    public static Holder get(String key) {
        return new Holder(key);
    }

    public static class Holder {
        private final String key;
        private byte[] data;
        private AiStatus status = AiStatus.ONCE;

        Holder(String key) {
            this.key = key;
        }

        public Holder data(byte[] data) {
            this.data = data;
            return this;
        }

        public Holder status(AiStatus status) {
            this.status = status;
            return this;
        }

        /** The finished block. */
        public AiAudio valid() {
            return new AiAudio(key, data, status);
        }
    }
}
