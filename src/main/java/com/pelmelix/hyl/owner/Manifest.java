package com.pelmelix.hyl.owner;

/**
 * Holds the custom permission name declared for the Getui push service of this package.
 */
public final class Manifest {
  public static final class permission {
    public static final String owner="getui.permission.GetuiService.com.pelmelix.hyl.owner";
  }
}
