/*
 * Builds the nested JSON request that submits a text-to-image task. The constructor takes only the
 * app id and the prompt text; everything else is fixed in the nested constructors. The header gets
 * status 3 and both channel and callback_url set to "default". The task asks for one 1024x1024,
 * high-quality png image from a fixed model, with utf8, raw, json output and plain-format input
 * text.
 */
package com.selviro.ai.data.request;

import com.google.gson.annotations.SerializedName;

public class IflyAIDrawRequest {
    private Header header;
    private Parameter parameter;
    private Payload payload;

    public IflyAIDrawRequest(String appId, String text) {
        this.header = new Header(appId);
        this.parameter = new Parameter();
        this.payload = new Payload(text);
    }

    public static class Header {
        @SerializedName("app_id")
        private String appId;
        private int status;
        private String channel;
        @SerializedName("callback_url")
        private String callbackUrl;

        /**
         * callbackUrl is set to the literal string "default", not to a URL. appId is stored
         * without a null check.
         */
        public Header(String appId) {
            this.status = 3;
            this.channel = "default";
            this.callbackUrl = "default";
            this.appId = appId;
        }
    }

    public static class Parameter {
        private Tti tti;

        public Parameter() {
            this.tti = new Tti();
        }
    }

    public static class Tti {
        private int n;
        private String size;
        private String quality;
        @SerializedName("output_format")
        private String outputFormat;
        private String model;
        private Output output;

        /**
         * n asks for one image, and size is a single string such as 1024x1024. Tti has no setters,
         * so changing any image option means editing this constructor.
         */
        public Tti() {
            this.n = 1;
            this.size = "1024x1024";
            this.quality = "high";
            this.outputFormat = "png";
            this.model = "gpt-image-1.5";
            this.output = new Output();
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

        public Input(String text) {
            this.encoding = "utf8";
            this.compress = "raw";
            // Unlike the chat request's input, format here is plain instead of json, while the
            // encoding, compress and status values match.
            this.format = "plain";
            this.status = 3;
            this.text = text;
        }
    }
}
