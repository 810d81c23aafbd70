/*
 * The constructor chosen fixes the kind of command. The first two set the type and a taskCode,
 * with an optional arg. The third sets the type and a target Activity class. Fields the chosen
 * constructor skips keep their defaults: taskCode and arg 0, targetActivityClass null. Only
 * content can change after construction.
 */
package com.selviro.ai.data;

import android.app.Activity;
import model.VoiceTaskType;

/**
 * A voice command: a common action (taskCode, optional argument) or a screen to open.
 */
public class VoiceAssistantTask {
    private VoiceTaskType voiceAssistantTaskType;
    private int taskCode;
    private int arg;

    private Class<? extends Activity> targetActivityClass;
    private String content;

    public VoiceAssistantTask(VoiceTaskType type, int taskCode) {
        this.voiceAssistantTaskType = type;
        this.taskCode = taskCode;
    }

    /**
     * Delegates to the two-argument constructor, so type and taskCode are set in one place. arg
     * stays 0 when the other overloads are used.
     */
    public VoiceAssistantTask(VoiceTaskType type, int taskCode, int arg) {
        this(type, taskCode);
        this.arg = arg;
    }

    /**
     * Leaves taskCode and arg at 0, so a taskCode of 0 alone cannot tell a screen command from an
     * action with code 0.
     */
    public VoiceAssistantTask(VoiceTaskType type, Class<? extends Activity> targetActivityClass) {
        this.voiceAssistantTaskType = type;
        this.targetActivityClass = targetActivityClass;
    }

    public Class<? extends Activity> getTargetActivityClass() {
        return targetActivityClass;
    }

    public VoiceTaskType getVoiceAssistantTaskType() {
        return voiceAssistantTaskType;
    }

    public int getTaskCode() {
        return taskCode;
    }

    public int getArg() {
        return arg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
