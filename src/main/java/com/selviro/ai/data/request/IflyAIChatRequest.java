/*
 * Builds the nested JSON request for a chat call. The constructor creates a header with the app
 * id, a parameter block asking for utf8, raw, json output, and a payload carrying the text. No
 * class here has setters, so every value is fixed at construction.
 */
package com.selviro.ai.data.request;

import com.google.gson.annotations.SerializedName;

public class IflyAIChatRequest {
    private Header header;
    private Parameter parameter;
    private Payload payload;

    /**
     * appId and text are stored as passed, with no null check.
     */
    public IflyAIChatRequest(String appId, String text) {
        this.header = new Header(appId);
        this.parameter = new Parameter();
        this.payload = new Payload(text);
    }

    public static class Header {
        @SerializedName("app_id")
        private String appId;
        private int status;

        public Header(String appId) {
            // status is fixed to 3 here and again in Input. No constructor takes a status
            // argument, so changing it means editing both places.
            this.status = 3;
            this.appId = appId;
        }
    }

    public static class Parameter {
        private Chat chat;

        public Parameter() {
            this.chat = new Chat();
        }
    }

    public static class Output {
        private String encoding;
        private String compress;
        private String format;

        public Output() {
            this.encoding = "utf8";
            this.compress = "raw";
            this.format = "json";
        }
    }

    public static class Chat {
        private Output output;

        public Chat() {
            this.output = new Output();
        }
    }

    public static class Payload {
        private Input input;

        public Payload(String text) {
            this.input = new Input(text);
        }
    }

    public static class Input {
        private String encoding;
        private String compress;
        private String format;
        private int status;
        private String text;

        /**
         * The input format here is json, matching Output, whereas the draw request's input uses
         * plain.
         */
        public Input(String text) {
            this.encoding = "utf8";
            this.compress = "raw";
            this.format = "json";
            this.status = 3;
            this.text = text;
        }
    }
}
