package com.bumptech.glide;

import com.selviro.ai.data.VoiceAssistantTask;

import java.util.HashMap;
import java.util.Map;

/**
 * The voice assistant's command table (GlideHolder.instance): FeatureAi.init fills a with spoken
 * phrase -> task. parseTask turns a finished utterance into the matching task, or null when the
 * utterance is no command and should go to the chat instead.
 */
public final class f_2 {
    public final int kind;
    public final HashMap a = new HashMap();

    public f_2(int kind) {
        this.kind = kind;
    }

    /**
     * A phrase matches when the utterance, without surrounding blanks and trailing punctuation,
     * equals it. A task with arg 1 also matches an utterance that starts with its phrase and
     * carries more words; those words become the task's content (e.g. the name after "call").
     */
    public VoiceAssistantTask parseTask(String text) {
        if (text == null) {
            return null;
        }
        String utterance = text.trim().replaceAll("[\\s\\p{Punct}。，！？、]+$", "");
        if (utterance.isEmpty()) {
            return null;
        }
        Object exact = a.get(utterance);
        if (exact instanceof VoiceAssistantTask) {
            return (VoiceAssistantTask) exact;
        }
        for (Object o : a.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            String phrase = (String) entry.getKey();
            VoiceAssistantTask task = (VoiceAssistantTask) entry.getValue();
            if (task.getArg() == 1 && phrase != null && !phrase.isEmpty()
                    && utterance.startsWith(phrase) && utterance.length() > phrase.length()) {
                VoiceAssistantTask withContent = new VoiceAssistantTask(task.getVoiceAssistantTaskType(), task.getTaskCode(), task.getArg());
                withContent.setContent(utterance.substring(phrase.length()).trim());
                return withContent;
            }
        }
        return null;
    }
}
