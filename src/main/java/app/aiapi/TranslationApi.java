package app.aiapi;

import com.selviro.ai.data.request.Text;
import com.selviro.ai.data.response.AzureTranslationResponse;

import java.util.List;

import sj.t_2;

public interface TranslationApi {
    /**
     * apiVersion, from and to are bound under the names api-version, from and to.
     */
    @sj.o_2("/translate")
    qj.c_2<List<AzureTranslationResponse>> translate(@t_2("api-version") String apiVersion, @t_2("from") String from, @t_2("to") String to, @sj.a_2 List<Text> texts);
}
