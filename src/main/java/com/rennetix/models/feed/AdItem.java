package com.rennetix.models.feed;

/**
 * Feed row advertising something of the app's own; for the Keep Me Safe row the message is
 * the link it opens.
 */
public class AdItem extends BaseFeedItem {

    /**
     * buttonText has no setter, so it stays null unless reflection fills it.
     */
    private String buttonText;
    /**
     * This is a drawable resource id. The default 0 is never a valid resource.
     */
    private int imageResId;
    private String message;
    private String title;

    public String getButtonText() {
        return buttonText;
    }

    public int getImageResId() {
        return imageResId;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
