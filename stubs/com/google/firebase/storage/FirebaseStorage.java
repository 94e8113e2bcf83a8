// Stand-in for Firebase Storage's FirebaseStorage: buckets are folders under the app's files dir.
package com.google.firebase.storage;

import android.app.ActivityThread;
import android.net.Uri;

import java.io.File;

public class FirebaseStorage {

    private static FirebaseStorage instance;

    private final File root;

    private FirebaseStorage(File root) {
        this.root = root;
    }

    /** The real SDK finds the app through its init provider; here the process's application. */
    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage(new File(ActivityThread.currentApplication().getFilesDir(), "firebase-storage"));
        }
        return instance;
    }

    /** Takes a gs://bucket/path URL. */
    public StorageReference getReferenceFromUrl(String url) {
        Uri uri = Uri.parse(url);
        return new StorageReference(new File(new File(root, uri.getAuthority()), uri.getPath()));
    }
}
