/*
 * Holds the translations list of one translation result, with a helper that picks out the first
 * entry.
 */
package com.selviro.ai.data.response;

import java.util.List;

public class AzureTranslationResponse {
    private List<AzureTranslation> translations;

    /**
     * Returns null for both a null list and an empty one, so callers must null-check the result.
     * For a list of two translations it returns the one at index 0 and ignores the other.
     */
    public AzureTranslation getFirstTranslation() {
        if (translations == null || translations.isEmpty()) {
            return null;
        }
        return translations.get(0);
    }

    public List<AzureTranslation> getTranslations() {
        return translations;
    }

    public void setTranslations(List<AzureTranslation> translations) {
        this.translations = translations;
    }

    @Override
    public String toString() {
        return "AzureTranslationResponse{" +
                "translations=" + translations +
                '}';
    }
}
