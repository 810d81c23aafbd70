/*
 * Two POST calls send a JSON request body to start asynchronous mind-map or template-summary jobs,
 * and a GET queries a result by taskId. Each returns the same wrapper with String data.
 */
package app.aiapi;

import com.selviro.ai.data.request.IflyTextSummaryRequest;
import com.selviro.ai.data.response.IflySummaryResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SummaryService {


    @POST("/analyze/mind_map/async")
    retrofit2.Call<IflySummaryResponse<String>> createMindMap(@Body IflyTextSummaryRequest request);

    @POST("/analyze/template_summary/async")
    retrofit2.Call<IflySummaryResponse<String>> createTemplateSummary(@Body IflyTextSummaryRequest request);

    @GET("/analyze/result/query")
    retrofit2.Call<IflySummaryResponse<String>> queryResult(@Query("taskId") String taskId);


}
