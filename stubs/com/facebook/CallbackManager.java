// Stand-in for the Facebook SDK's CallbackManager: receives Facebook activity results.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    /** Returns whether the result was a Facebook one; the stand-in login answers without an activity, so none is. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {

        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
