// Stand-in for the ANT+ plugin's RequestAccessResult.
package com.dsi.ant.plugins.antplus.pcc.defines;

public enum RequestAccessResult {
    SUCCESS,
    SEARCH_TIMEOUT,
    ADAPTER_NOT_DETECTED
}
