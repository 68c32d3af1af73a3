/*
 * Holds one public constant, a boxed Boolean set to true.
 */
package com.seldelix.newreading3;

public final class BuildFlags {

    public static final Boolean enabled = true;

}
