package app.aiapi;

import com.selviro.ai.data.request.IflyTextSummaryRequest;
import com.selviro.ai.data.response.IflySummaryResponse;

import sj.a_2;
import sj.f_2;
import sj.o_2;
import sj.t_2;

/**
 * Paths resolve against the base URL set in SummaryApi.getSummaryService. Both create calls send
 * the same request type.
 */
public interface SummaryService {


    @o_2("/analyze/mind_map/async")
    qj.c_2<IflySummaryResponse<String>> createMindMap(@a_2 IflyTextSummaryRequest request);

    @o_2("/analyze/template_summary/async")
    qj.c_2<IflySummaryResponse<String>> createTemplateSummary(@a_2 IflyTextSummaryRequest request);

    @f_2("/analyze/result/query")
    qj.c_2<IflySummaryResponse<String>> queryResult(@t_2("taskId") String taskId);


}
