package com.rennetix.models.places;

import java.util.ArrayList;

/**
 * Places autocomplete reply; predictions is null when the key is absent.
 */
public class AutocompleteResponse {

    private ArrayList<Prediction> predictions;

    /**
     * Check for null before iterating. An empty list means there are no suggestions.
     */
    public ArrayList<Prediction> getPredictions() {
        return predictions;
    }
}
