// Stand-in for the ANT+ plugin's EventFlag (flags carried with a data event).
package com.dsi.ant.plugins.antplus.pcc.defines;

public enum EventFlag {
    ESTIMATED_TIMESTAMP
}
