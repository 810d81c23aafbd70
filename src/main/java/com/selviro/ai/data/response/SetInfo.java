/*
 * Carries only demoVideoUrl, a String read by field name from the reply.
 */
package com.selviro.ai.data.response;

public class SetInfo {
    private String demoVideoUrl;

    public String getDemoVideoUrl() {
        return demoVideoUrl;
    }
}
