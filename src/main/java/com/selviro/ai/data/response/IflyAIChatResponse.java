/*
 * A nested reply: header carries code, message and sid, and payload.output.text carries the
 * answer. Reaching the answer passes through three objects, each null if the JSON leaves it out,
 * so check header.code and guard every level.
 */
package com.selviro.ai.data.response;

public class IflyAIChatResponse {
    private Header header;
    private Payload payload;

    public Header getHeader() {
        return header;
    }

    public Payload getPayload() {
        return payload;
    }

    /**
     * code defaults to 0 when the reply omits it.
     */
    public static class Header {
        private int code;
        private String message;
        private String sid;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public String getSid() {
            return sid;
        }
    }

    public static class Payload {
        private Output output;

        public Output getOutput() {
            return output;
        }
    }

    public static class Output {
        private String text;

        public String getText() {
            return text;
        }
    }
}
