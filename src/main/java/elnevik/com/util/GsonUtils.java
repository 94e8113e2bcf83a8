/*
 * Builds a Gson that handles only fields marked with @Expose and skips fields declared by
 * RealmObject itself, then uses it to turn cached JSON into a list of CardData.
 */
package elnevik.com.util;

import com.facebook.FacebookSdk;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmObject;

import java.lang.reflect.Type;
import java.util.ArrayList;

import elnevik.com.model.response.card.CardData;

public class GsonUtils {

    public static Gson createGson() {
        GsonBuilder builder = new GsonBuilder().setExclusionStrategies(
                new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        return f.getDeclaringClass().equals(RealmObject.class);
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                }
        ).excludeFieldsWithoutExposeAnnotation();

        return builder.create();
    }

    public static ArrayList<CardData> parseCardList(String json) {
        Type collectionType = new TypeToken<ArrayList<CardData>>() {}.getType();
        return GsonUtils.createGson().fromJson(json, collectionType);
    }

    public static ArrayList<CardData> loadCardList(String key) {
        // Reads the cache file named by key via the Facebook SDK's application context; a missing
        // file yields null JSON, for which Gson returns null, not an empty list.
        return parseCardList(CacheHelper.readFromCache(FacebookSdk.getApplicationContext(), key));
    }
}
