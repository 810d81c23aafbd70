/*
 * through is false unless the reply sets it, so missing data reads as not passed.
 */
package com.selviro.ai.data.response;

public class TextReviewData {
    private boolean through;

    public boolean isThrough() {
        return through;
    }
}
