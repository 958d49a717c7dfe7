/*
 * Defines the C2D_MESSAGE permission name as a string constant.
 */
package com.belvarel.mod.vanillavehicles;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.belvarel.mod.vanillavehicles.permission.C2D_MESSAGE";
    }
}
