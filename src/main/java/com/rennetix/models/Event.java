/*
 * Declares an empty public class whose instances hold no state.
 */
package com.rennetix.models;

public class Event {
}
