/*
 * Declares no fields or methods, so an instance carries only its type.
 */
package com.rennetix.models.events;

public class LoginPopupEvent {
}
