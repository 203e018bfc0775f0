package com.rennetix.models.elevation;

import java.util.List;

/**
 * Elevation API reply; results is null or empty when the lookup failed.
 */
public class ElevationResponseWrapper {

    private List<ElevationResponse> results;

    /**
     * Check for null and for an empty list before reading the first result.
     */
    public List<ElevationResponse> getResults() {
        return results;
    }
}
