/*
 * Keeps one String field, data, filled by field name when parsed.
 */
package com.selviro.ai.data.response;

public class RTASRRawResult {
    private String data;

    public String getData() {
        return data;
    }
}
