package app.aiapi;

import com.selviro.ai.data.request.ChatCompletionsAzureRequestBody;
import com.selviro.ai.data.response.ChatGptCompletionsResponse;

import sj.t_2;

public interface AzureChatApi {
    /**
     * The deployment name is fixed in the path, so a different deployment needs a new path.
     */
    @sj.o_2("/openai/deployments/gpt-4o-mini/chat/completions")
    qj.c_2<ChatGptCompletionsResponse> chatCompletions(@t_2("api-version") String apiVersion, @sj.a_2 ChatCompletionsAzureRequestBody requestBody);
}
