/*
 * Carries no data, so only its type conveys anything.
 */
package com.rennetix.interfaces;

public class UserLoggedIn {
}
