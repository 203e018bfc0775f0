/*
 * Exposes one permission-name string constant, grouped in a nested permission class.
 */
package com.rennetix;

public final class Manifest
{
    public static final class permission
    {
        public static final String C2D_MESSAGE="co.bikecomputer.permission.C2D_MESSAGE";
    }

}
