package com.rennetix.models.places;

import java.util.List;

/**
 * One place suggestion; terms run from the most specific part (the city) to the country.
 */
public class Prediction {

    private String description;
    private List<Term> terms;

    public String getDescription() {
        return description;
    }

    /**
     * There is no setter, so only JSON parsing fills this. It is null when the key is missing.
     */
    public List<Term> getTerms() {
        return terms;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
