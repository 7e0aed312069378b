/*
 * Declares an empty class with no fields or methods.
 */
package com.pelmelix.hyl.me;

public class Test {
}
