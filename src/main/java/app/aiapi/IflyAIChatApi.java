package app.aiapi;

import com.selviro.ai.data.request.IflyAIChatRequest;
import com.selviro.ai.data.response.IflyAIChatResponse;

public interface IflyAIChatApi {
    /**
     * The path must stay equal to the request line signed in IflyAuthInterceptor mode 0.
     */
    @sj.o_2("/v1/private/s56f331b2")
    qj.c_2<IflyAIChatResponse> chat(@sj.a_2 IflyAIChatRequest iflyAIChatRequest);
}
