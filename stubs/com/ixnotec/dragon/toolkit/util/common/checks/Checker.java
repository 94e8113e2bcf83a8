// Stands in for the audio toolkit's Checker (library not available): argument and state checks that throw when they fail.
package com.ixnotec.dragon.toolkit.util.common.checks;

public final class Checker {
    private Checker() {
    }

    public static void checkNotNull(String name, Object value) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static void checkArg(String name, String requirement, boolean valid) {
        if (!valid) {
            throw new IllegalArgumentException(name + " must be " + requirement);
        }
    }

    public static void checkState(Object caller, boolean valid, String message) {
        if (!valid) {
            throw new IllegalStateException(caller.getClass().getName() + ": " + message);
        }
    }
}
