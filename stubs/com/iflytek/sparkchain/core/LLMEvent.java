// Stand-in for com.iflytek.sparkchain.core.LLMEvent (the iFlytek SparkChain speech/LLM SDK, not served by a registry): an event of an LLM session.
package com.iflytek.sparkchain.core;

public class LLMEvent {
    private final int eventID;
    private final String eventMsg;
    private final String sid;

    public LLMEvent(int eventID, String eventMsg, String sid) {
        this.eventID = eventID;
        this.eventMsg = eventMsg;
        this.sid = sid;
    }

    public int getEventID() {
        return eventID;
    }

    public String getEventMsg() {
        return eventMsg;
    }

    public String getSid() {
        return sid;
    }
}
