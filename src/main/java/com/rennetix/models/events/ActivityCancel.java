/*
 * Empty class with no fields or methods, usable only as a marker type.
 */
package com.rennetix.models.events;

public class ActivityCancel {
}
