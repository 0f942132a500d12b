package com.calmeno;

/**
 * Holds one custom permission name as a string constant that code can reference.
 */
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.digitalapp.calmeno.permission.C2D_MESSAGE";
    }
}
