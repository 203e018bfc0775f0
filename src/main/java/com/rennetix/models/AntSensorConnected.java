/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package com.rennetix.models;

public class AntSensorConnected {

}
