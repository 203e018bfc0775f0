package com.rennetix.models.v2;

import java.util.List;

/**
 * Body of a Keep Me Safe message: the text sent to the numbers, and the position unless the
 * type is "simulation" (null coordinates are left out).
 */
public class KmsMessage {

    private String content;
    /**
     * Boxed so a missing position stays null and is left out, where a primitive would send 0.
     */
    private Float latitude;
    private Float longitude;
    /**
     * Every number in the list receives the same content.
     */
    private List<String> numbers;
    private String type;

    public Float getLatitude() {
        return latitude;
    }

    public Float getLongitude() {
        return longitude;
    }

    public String getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLatitude(Float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Float longitude) {
        this.longitude = longitude;
    }

    public void setNumbers(List<String> numbers) {
        this.numbers = numbers;
    }

    public void setType(String type) {
        this.type = type;
    }
}
