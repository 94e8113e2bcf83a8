/*
 * Tests Version's comparison and equality, and that a version with a suffix must be cut before
 * parsing.
 */
package elnevik.com.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/** The version rules that the splash screen's update check rests on. */
public class VersionTest {

    @Test
    public void comparesSegmentsAsNumbersAndPadsShorterVersions() {
        // Segments compare as numbers, so 9 < 10, though as text "1.9" would sort after "1.10".
        assertEquals(-1, new Version("1.9").compareVersions(new Version("1.10")));
        assertEquals(1, new Version("2.0.1").compareVersions(new Version("2")));
        // A missing segment counts as 0, so 1.2 equals 1.2.0.
        assertEquals(0, new Version("1.2").compareVersions(new Version("1.2.0")));
        assertEquals(new Version("1.2"), new Version("1.2.0"));
        assertNotEquals(new Version("1.2"), new Version("1.2.1"));
        // Any version compares above null.
        assertEquals(1, new Version("1.0").compareVersions(null));
    }

    @Test
    public void aSuffixIsRefusedUntilCutAsTheSplashCutsIt() {
        String installed = "2.3.1-beta";
        assertThrows(IllegalArgumentException.class, () -> new Version(installed));
        // Only the text before the first '-' is kept: "2.3.1-beta" becomes "2.3.1".
        String cut = installed.contains("-") ? installed.substring(0, installed.indexOf("-")) : installed;
        assertEquals(new Version("2.3.1"), new Version(cut));
    }
}
