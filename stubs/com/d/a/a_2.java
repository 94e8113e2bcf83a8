// Stand-in for the app's hidden-string helper: it keeps the context it is given (the application) and returns a
// string resource as it is stored. It decodes nothing.
package com.d.a;

import android.content.Context;

public class a_2 {
    private static Context context;

    public static void a(Context context) {
        a_2.context = context;
    }

    public static String a(int id) {
        return context.getString(id);
    }
}
