/*
 * Request body for sendFeedback, carrying a choice_id and a free-text message.
 */
package com.rennetix.models.wrappers;

import com.google.gson.annotations.SerializedName;

public class FeedbackWrapper {

    @SerializedName("choice_id")
    private int choiceId;
    private String message;

    public int getChoiceId() {
        return choiceId;
    }

    public String getMessage() {
        return message;
    }

    public void setChoiceId(int choiceId) {
        // A choice of -1 is stored as 0, so -1 is never sent; every other value passes unchanged.
        if (choiceId == -1) {
            choiceId = 0;
        }
        this.choiceId = choiceId;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
