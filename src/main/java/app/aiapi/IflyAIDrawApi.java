package app.aiapi;

import com.selviro.ai.data.request.IflyAIDrawQueryRequest;
import com.selviro.ai.data.request.IflyAIDrawRequest;
import com.selviro.ai.data.response.IflyAIDrawQueryResponse;
import com.selviro.ai.data.response.IflyAIDrawResponse;

/**
 * Both endpoints sign correctly because the default mode builds its request line from the
 * request's own URL.
 */
public interface IflyAIDrawApi {
    @sj.o_2("/v1/private/sd8921f64/query")
    qj.c_2<IflyAIDrawQueryResponse> queryDraw(@sj.a_2 IflyAIDrawQueryRequest iflyAIDrawQueryRequest);

    @sj.o_2("/v1/private/sd8921f64/create")
    qj.c_2<IflyAIDrawResponse> createDraw(@sj.a_2 IflyAIDrawRequest iflyAIDrawRequest);
}
