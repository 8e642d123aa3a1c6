/*
 * Declares an empty public class with no fields or methods.
 */
package com.weltera.player;

public class Colors {
}
