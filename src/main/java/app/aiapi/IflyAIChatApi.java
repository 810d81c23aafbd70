/*
 * Retrofit interface for the chat endpoint that IflyAuthInterceptor mode 0 signs.
 */
package app.aiapi;

import com.selviro.ai.data.request.IflyAIChatRequest;
import com.selviro.ai.data.response.IflyAIChatResponse;

public interface IflyAIChatApi {
    @retrofit2.http.POST("/v1/private/s56f331b2")
    retrofit2.Call<IflyAIChatResponse> chat(@retrofit2.http.Body IflyAIChatRequest iflyAIChatRequest);
}
