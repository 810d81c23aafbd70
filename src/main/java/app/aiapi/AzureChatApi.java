/*
 * Retrofit interface for a POST to the gpt-4o-mini chat completions deployment, taking the API
 * version as a query parameter and the chat request as the body.
 */
package app.aiapi;

import com.selviro.ai.data.request.ChatCompletionsAzureRequestBody;
import com.selviro.ai.data.response.ChatGptCompletionsResponse;

import retrofit2.http.Query;

public interface AzureChatApi {
    @retrofit2.http.POST("/openai/deployments/gpt-4o-mini/chat/completions")
    retrofit2.Call<ChatGptCompletionsResponse> chatCompletions(@Query("api-version") String apiVersion, @retrofit2.http.Body ChatCompletionsAzureRequestBody requestBody);
}
