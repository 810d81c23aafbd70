/*
 * Retrofit interface for creating a drawing task and querying its result. Both paths go through
 * IflyAuthInterceptor's default branch, which signs whichever path was called.
 */
package app.aiapi;

import com.selviro.ai.data.request.IflyAIDrawQueryRequest;
import com.selviro.ai.data.request.IflyAIDrawRequest;
import com.selviro.ai.data.response.IflyAIDrawQueryResponse;
import com.selviro.ai.data.response.IflyAIDrawResponse;

public interface IflyAIDrawApi {
    /**
     * Query and create share a path prefix and differ only in the last segment, which the signer
     * reads from the request URL.
     */
    @retrofit2.http.POST("/v1/private/sd8921f64/query")
    retrofit2.Call<IflyAIDrawQueryResponse> queryDraw(@retrofit2.http.Body IflyAIDrawQueryRequest iflyAIDrawQueryRequest);

    @retrofit2.http.POST("/v1/private/sd8921f64/create")
    retrofit2.Call<IflyAIDrawResponse> createDraw(@retrofit2.http.Body IflyAIDrawRequest iflyAIDrawRequest);
}
