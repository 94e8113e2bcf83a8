package elnevik.com.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

public class CacheHelper {
    /**
     * Writes the text to the cache directory, in the file named by the id.
     *
     * @param context The context of the cache
     * @param id      The key to give for the file
     * @param text    Text to cache
     */
    public static void saveToCache(final Context context, String text, final String id) {
        if (context == null) {
            return;
        }
        if (id == null || id.trim().isEmpty()) {
            return;
        }
        try (FileWriter fw = new FileWriter(new File(context.getCacheDir(), id))) {
            fw.write(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads data from the cache directory, given an id.
     *
     * @param context The context whose cache directory is read
     * @param id      The key of the file to read
     * @return The read string from file
     */
    public static String readFromCache(Context context, String id) {
        if (context == null) {
            return null;
        }
        File file = context.getCacheDir();
        String dir = file.getPath();
        // The id is appended to the cache path as given, so a null id names a file "null". Callers
        // get null on a null context, a missing file or a read error.
        File readFile = new File(dir + File.separator + id);
        if (!readFile.exists()) {
            return null;
        }
        String ls = System.getProperty("line.separator");
        StringBuilder sb = new StringBuilder();
        try (BufferedReader br = new BufferedReader(new FileReader(readFile))) {
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
                sb.append(ls);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // Every line gets the system separator appended; trim then removes the last one, along
        // with any leading or trailing whitespace.
        return sb.toString().trim();
    }

    /**
     * Starts a new thread on every call, and the thread holds the context until clearing ends.
     */
    public static void clearCacheAsync(final Context context){
        new Thread(()-> runCacheClear(context)).start();
    }

    private static void runCacheClear(final Context context){
        clearCache(context);
    }

    /**
     * Deletes only plain files directly inside the cache directory; subdirectories are kept.
     * Failed deletions are ignored. If listing returns null, the resulting exception is caught and
     * printed.
     */
    public static void clearCache(final Context context) {
        File file = context.getApplicationContext().getCacheDir();
        if (file == null || !file.isDirectory()) {
            return;
        }

        try {
            File[] files = file.listFiles(File::isFile);
            for (File cachedFile : files) {
                if (cachedFile.isFile()) {
                    String filename = cachedFile.getName();
                    File readFile = new File(file.getPath() + File.separator + filename);
                    if (readFile.exists()) {
                        readFile.delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
