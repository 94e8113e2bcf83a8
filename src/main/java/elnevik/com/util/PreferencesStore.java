/*
 * Reads and writes typed values in one private SharedPreferences file, and layers a map type
 * serialized with Gson on top of string storage. Writes use apply(), so they reach memory at once
 * and reach disk in the background.
 */
package elnevik.com.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Wrapper over the private "Elnevik" preferences file. Getters fall back to defaults when nothing
 * is stored.
 */
public class PreferencesStore {

    private SharedPreferences prefs;


    public PreferencesStore(Context context) {
        this.prefs = context.getSharedPreferences("Elnevik", Context.MODE_PRIVATE);
    }


    /*String*/
    public void putString(String key, String val) {
        // The string, boolean and int accessors check prefs for null; putObject, getObject and
        // remove call prefs directly without that check.
        if (prefs == null) return;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, val);
        editor.apply();
    }

    public String getString(String key) {
        // A missing key and a missing preferences object both give an empty string, so callers
        // cannot tell an absent value from a stored empty one.
        if (prefs != null)
            return prefs.getString(key, "");
        else
            return "";
    }

    /*Boolean*/
    public void putBoolean(String key, boolean val) {
        if (prefs == null) return;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, val);
        editor.apply();
    }

    public boolean getBoolean(String key, boolean defaultVal) {
        if (prefs != null)
            return prefs.getBoolean(key, defaultVal);
        else
            return defaultVal;
    }

    /*Int*/
    public void putInt(String key, int val) {
        if (prefs == null) return;
        prefs.edit().putInt(key, val).apply();
    }

    public int getInt(String key, int defaultValue) {
        if (prefs != null)
            return prefs.getInt(key, defaultValue);
        else
            return defaultValue;
    }

    public void putObject(String key, HashMap<String, Long> map){
        SharedPreferences.Editor editor = prefs.edit();
        // Stored as JSON text under the key, so getString on the same key returns the raw JSON.
        editor.putString(key, new Gson().toJson(map));
        editor.apply();
    }

    public HashMap<String, Long> getObject(String key){
        // Returns null when the key is absent; the "notExists" default is not reached because
        // contains is checked first. The TypeToken makes Gson read the values as Long, and a key
        // that holds non-JSON text throws JsonSyntaxException.
        if (prefs.contains(key))
        return new Gson().fromJson( prefs.getString(key, "notExists") , new TypeToken<HashMap<String,Long>>() {}.getType());
        else return null;
    }

    public void remove(String key){
        prefs.edit().remove(key).apply();
    }

    public void clear(){
        // Only these two keys are removed; every other stored value survives clear().
        remove("isSub");
        remove("tokenId");
    }

}
