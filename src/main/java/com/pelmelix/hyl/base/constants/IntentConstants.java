/*
 * Declares an empty class in the shared constants package.
 */
package com.pelmelix.hyl.base.constants;

public class IntentConstants {

}
