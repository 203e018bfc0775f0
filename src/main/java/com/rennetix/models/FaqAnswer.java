package com.rennetix.models;

/**
 * Child row of a FAQ question: the answer text.
 */
public class FaqAnswer {

    private String answer;

    /**
     * The text is kept exactly as given, including null.
     */
    public FaqAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswer() {
        return answer;
    }
}
