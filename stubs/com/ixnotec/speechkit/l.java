// Stands in for the speech kit's class that HomeFragment keeps as `speechKit` (library not available): d() gives the audio level.
package com.ixnotec.speechkit;

public interface l {
    float d();
}
