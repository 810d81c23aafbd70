package com.selviro.ai.viewmodel;

/**
 * A summary or mind-map request of the card-record summary screen that waits for the LLM's answer
 * (ResultViewModel.summaryRequest / mindMapRequest). CardRecordSummaryCallback tells it how the request
 * ended: a failure with the message, or success through the host screen's controller. The screen's
 * listener extends it and overrides what it shows.
 */
public class SummaryRequest {
    /** What the screen does when an answer is in. */
    public interface Controller {
        void onSummaryReady();

        void onMindMapReady();
    }

    /** The screen side of a request. */
    public static final class Host {
        public Controller controller;

        public Host(Controller controller) {
            this.controller = controller;
        }
    }

    public final Host summaryHost;
    public final Host mindMapHost;
    public String lastError;

    public SummaryRequest(Controller controller) {
        this.summaryHost = new Host(controller);
        this.mindMapHost = this.summaryHost;
    }

    public void onSummaryFailed(String message) {
        lastError = message;
    }

    public void onMindMapFailed(String message) {
        lastError = message;
    }
}
