/*
 * Holds a dotted numeric version string and orders, compares and hashes it numerically, segment by
 * segment. Missing trailing segments count as zero, so "1.0" equals "1".
 */
package elnevik.com.util;

public class Version implements Comparable {

    private String version;

    @Override
    public int compareTo(Object o) {
        // An argument that is not a Version throws ClassCastException.
        return this.compareVersions((Version)o);
    }

    public final String getVersion() {
        return this.version;
    }

    /**
     * Accepts only digit groups separated by dots, such as "2.10.3". Empty strings, strings with
     * leading or trailing dots, and strings with letters throw IllegalArgumentException.
     */
    public Version(String version) {
        if(version == null) {
            throw new IllegalArgumentException("Version can not be null");
        } else if(!version.matches("[0-9]+(\\.[0-9]+)*")) {
            throw new IllegalArgumentException("Invalid version format");
        } else {
            this.version = version;
        }
    }

    /**
     * Compares the segments as integers. For example, "1.2" against "1.10" compares 2 with 10 and
     * returns -1. The shorter list is padded with zeros, and a segment beyond int range throws
     * NumberFormatException.
     */
    public int compareVersions(Version other) {
        if(other == null) {
            // A null argument sorts below any version.
            return 1;
        } else {
            String[] parts = this.getVersion().split("\\.");
            String[] otherParts = other.getVersion().split("\\.");
            int length = Math.max(parts.length, otherParts.length);

            for(int i = 0; i < length; ++i) {
                int part = i < parts.length?Integer.parseInt(parts[i]):0;
                int otherPart = i < otherParts.length?Integer.parseInt(otherParts[i]):0;
                if(part < otherPart) {
                    return -1;
                }

                if(part > otherPart) {
                    return 1;
                }
            }

            return 0;
        }
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else if(this.getClass() != o.getClass()) {
            return false;
        } else {
            return this.compareVersions((Version)o) == 0;
        }
    }

    @Override
    public int hashCode() {
        // Equal versions hash alike: trailing zero segments are left out, the rest hashed as numbers.
        String[] parts = this.getVersion().split("\\.");
        int length = parts.length;
        while (length > 0 && Integer.parseInt(parts[length - 1]) == 0) length--;
        int hash = 0;
        for (int i = 0; i < length; ++i) hash = 31 * hash + Integer.parseInt(parts[i]);
        return hash;
    }
}
