// Stands in for the audio toolkit's ArrayUtils (library not available): array helpers.
package com.ixnotec.dragon.toolkit.core.utils;

import java.util.Arrays;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static short[] subArray(short[] array, int start, int length) {
        return Arrays.copyOfRange(array, start, start + length);
    }
}
