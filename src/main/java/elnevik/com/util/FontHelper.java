package elnevik.com.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * Puts the app's font in place of the Typeface statics ("DEFAULT", "SANS_SERIF", "SERIF",
 * "MONOSPACE"), so views that use a system face draw with it. A font that can't be loaded or
 * put in place is logged and the system face stays.
 */
public final class FontHelper {
    private static final String TAG = "FontHelper";

    private FontHelper() {
    }

    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        overrideFont(context, staticTypefaceFieldName, fontAssetName);
    }

    public static void overrideFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        try {
            replaceFont(staticTypefaceFieldName, Typeface.createFromAsset(context.getAssets(), fontAssetName));
        } catch (RuntimeException e) {
            Log.e(TAG, "Font asset not loaded: " + fontAssetName, e);
        }
    }

    public static void replaceFont(String staticTypefaceFieldName, Typeface newTypeface) {
        try {
            Field field = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            field.setAccessible(true);
            field.set(null, newTypeface);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            Log.e(TAG, "Typeface." + staticTypefaceFieldName + " not replaced", e);
        }
    }
}
