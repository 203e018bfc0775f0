package com.rennetix.models.places;

/**
 * Part of a place description; offset is its start in the description.
 */
public class Term {

    /**
     * Filled by JSON parsing. No getter exposes it, so only value is read from outside.
     */
    private int offset;
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
