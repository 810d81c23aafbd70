// Stand-in for the text summary service (/analyze/mind_map/async, /analyze/template_summary/async,
// /analyze/result/query, as app.aiapi.SummaryService calls it). A task's result is computed from
// the submitted paragraphs: the summary is their first sentences, the mind map a Markdown outline
// with one branch per sentence.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class SummaryServer {
    private final Map<String, Map<String, Object>> results = new ConcurrentHashMap<>();

    void handle(Exchange ex) throws IOException {
        if (ex.path.endsWith("/async")) {
            JsonObject request = ex.json().getAsJsonObject();
            StringBuilder text = new StringBuilder();
            if (request.has("paragraphs")) {
                for (JsonElement p : request.getAsJsonArray("paragraphs")) {
                    JsonObject o = p.getAsJsonObject();
                    if (o.has("ws")) text.append(o.get("ws").getAsString()).append(' ');
                }
            }
            List<String> sentences = new ArrayList<>();
            for (String s : text.toString().split("(?<=[.!?。！？])\\s*")) if (!s.trim().isEmpty()) sentences.add(s.trim());
            String taskId = UUID.randomUUID().toString();
            Map<String, Object> result = Exchange.map();
            if (ex.path.contains("mind_map")) {
                StringBuilder md = new StringBuilder("# Summary\n");
                for (String s : sentences) md.append("## ").append(s).append('\n');
                result.put("mindMap", md.toString());
            } else {
                result.put("templateSummary", String.join(" ", sentences.subList(0, Math.min(3, sentences.size()))));
            }
            results.put(taskId, result);
            ex.reply(200, Exchange.map("code", sentences.isEmpty() ? 9 : 0, "message", sentences.isEmpty() ? "empty text" : "ok", "data", taskId));
            return;
        }
        String taskId = ex.param("taskId");
        Map<String, Object> result = results.get(taskId);
        if (result == null) {
            ex.reply(200, Exchange.map("code", 9, "message", "unknown task", "data", null));
            return;
        }
        String data = Exchange.GSON.toJson(Exchange.map("taskInfo", Exchange.map("taskId", taskId), "taskResult", result));
        ex.reply(200, Exchange.map("code", 0, "message", "ok", "data", data));
    }
}
