/*
 * Declares an empty class with no fields or methods.
 */
package com.brileria.applock.custom;

public class Moti {
}
