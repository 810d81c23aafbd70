/*
 * One help question: its id, the question text and the page to open for it, with getters only.
 */
package com.dalravik.shesheng.data.response;

public class QuestionData {
    private String id;
    private String question;
    private String questionPage;

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionPage() {
        return questionPage;
    }
}
