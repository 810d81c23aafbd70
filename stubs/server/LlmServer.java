// Stand-in for the language-model and picture services the AI module calls over HTTP: the Azure
// chat completion (/openai/deployments/.../chat/completions, app.aiapi.AzureChatApi), the iFlytek
// chat (/v1/private/s56f331b2, app.aiapi.IflyAIChatApi; request and answer JSON travel Base64-encoded)
// and the iFlytek picture task (/v1/private/sd8921f64/create|query, app.aiapi.IflyAIDrawApi).
// No model runs here: an answer is computed from the last user message, a picture from the prompt.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

final class LlmServer {
    private final Map<String, String> drawTasks = new ConcurrentHashMap<>();

    void handle(Exchange ex) throws IOException {
        if (ex.path.startsWith("/openai/")) {
            ex.reply(200, completion(ex.json().getAsJsonObject()));
        } else if (ex.path.equals("/v1/private/s56f331b2")) {
            JsonObject input = ex.json().getAsJsonObject().getAsJsonObject("payload").getAsJsonObject("input");
            JsonObject chat = JsonParser.parseString(new String(Base64.getDecoder().decode(input.get("text").getAsString()), StandardCharsets.UTF_8)).getAsJsonObject();
            String out = Base64.getEncoder().encodeToString(completion(chat).toString().getBytes(StandardCharsets.UTF_8));
            ex.reply(200, Exchange.map("header", Exchange.map("code", 0, "message", "success", "sid", UUID.randomUUID().toString()),
                    "payload", Exchange.map("output", Exchange.map("text", out))));
        } else if (ex.path.endsWith("/create")) {
            JsonObject input = ex.json().getAsJsonObject().getAsJsonObject("payload").getAsJsonObject("input");
            String prompt = new String(Base64.getDecoder().decode(input.get("text").getAsString()), StandardCharsets.UTF_8);
            String taskId = UUID.randomUUID().toString();
            drawTasks.put(taskId, prompt);
            ex.reply(200, Exchange.map("header", Exchange.map("code", 0, "message", "success", "task_id", taskId)));
        } else if (ex.path.endsWith("/query")) {
            String taskId = ex.json().getAsJsonObject().getAsJsonObject("header").get("task_id").getAsString();
            String prompt = drawTasks.get(taskId);
            if (prompt == null) {
                ex.reply(200, Exchange.map("header", Exchange.map("code", 10404, "message", "unknown task", "task_id", taskId)));
                return;
            }
            ex.reply(200, Exchange.map("header", Exchange.map("code", 0, "message", "success", "task_id", taskId, "task_status", "3"),
                    "payload", Exchange.map("result", Exchange.map("text", Base64.getEncoder().encodeToString(picture(prompt))))));
        } else {
            ex.reply(404, Exchange.map("message", "unknown call " + ex.path));
        }
    }

    /** A chat-completion answer to the last user message of {"messages": [...]}. */
    static JsonObject completion(JsonObject request) {
        String question = "";
        JsonArray messages = request.has("messages") ? request.getAsJsonArray("messages") : new JsonArray();
        // Only the last user message that has content counts, and with no messages the question
        // stays "".
        for (JsonElement m : messages) {
            JsonObject o = m.getAsJsonObject();
            if (o.has("role") && "user".equals(o.get("role").getAsString()) && o.has("content")) question = o.get("content").getAsString();
        }
        String answer = answer(question);
        JsonObject message = new JsonObject();
        message.addProperty("role", "assistant");
        message.addProperty("content", answer);
        // Azure's choices also carry finish_reason, which this answer leaves out.
        JsonObject choice = new JsonObject();
        choice.addProperty("index", 0);
        choice.add("message", message);
        JsonArray choices = new JsonArray();
        choices.add(choice);
        JsonObject usage = new JsonObject();
        // Unlike Azure, which reports prompt_tokens, completion_tokens and total_tokens from the
        // model's tokenizer, only total_tokens is given, as whitespace-separated words of question
        // and answer: question "hi" gets a seven-word answer, so 1 + 7 = 8.
        int tokens = words(question) + words(answer);
        usage.addProperty("total_tokens", tokens);
        JsonObject root = new JsonObject();
        root.add("choices", choices);
        root.add("usage", usage);
        return root;
    }

    static String answer(String question) {
        String q = question.trim();
        if (q.isEmpty()) return "Please ask a question.";
        return "You asked: \"" + q + "\" (" + words(q) + " words, " + q.length() + " characters).";
    }

    private static int words(String s) {
        String t = s.trim();
        return t.isEmpty() ? 0 : t.split("\\s+").length;
    }

    /** A 256x256 PNG whose colours come from the prompt. */
    private static byte[] picture(String prompt) throws IOException {
        int h = prompt.hashCode();
        BufferedImage image = new BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(h & 0xffffff));
        g.fillRect(0, 0, 256, 256);
        g.setColor(new Color(~h & 0xffffff));
        g.fillOval(64, 64, 128, 128);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
