/*
 * Reads only a role String; other JSON keys are skipped when parsed.
 */
package com.selviro.ai.data.response;

public class RTASRRawData {
    private String role;

    public String getRole() {
        return role;
    }
}
