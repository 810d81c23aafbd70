/*
 * Retrofit interface for translating a list of texts between the given source and target
 * languages, with the API version as a query parameter.
 */
package app.aiapi;

import com.selviro.ai.data.request.Text;
import com.selviro.ai.data.response.AzureTranslationResponse;

import java.util.List;

import retrofit2.http.Query;

public interface TranslationApi {
    @retrofit2.http.POST("/translate")
    retrofit2.Call<List<AzureTranslationResponse>> translate(@Query("api-version") String apiVersion, @Query("from") String from, @Query("to") String to, @retrofit2.http.Body List<Text> texts);
}
