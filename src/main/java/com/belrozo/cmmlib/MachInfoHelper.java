/*
 * Declares an empty public class with no fields or methods.
 */
package com.belrozo.cmmlib;

public class MachInfoHelper {

}
