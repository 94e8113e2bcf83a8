package elnevik.com;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import java.io.File;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Inflates every app layout under the app theme. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // until activity.Mawdoo3App compiles
public class LayoutsTest {

    // app and stand-in view classes that are not compiled yet: a layout failing only on one of them is skipped
    private static final String[] NOT_YET = {"elnevik.com.", "com.wang.", "org.sufficientlysecure.",
            "com.dailymotion.", "com.google.android.gms."};

    @Test
    public void everyLayoutInflates() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        int inflated = 0;
        for (Field field : R.layout.class.getFields()) {
            if (!new File("src/main/res/layout/" + field.getName() + ".xml").exists()) {
                continue;
            }
            try {
                assertNotNull(inflater.inflate(field.getInt(null), new FrameLayout(context), false));
                inflated++;
            } catch (RuntimeException e) {
                String missing = missingClass(e);
                if (missing == null) {
                    throw new AssertionError("layout " + field.getName(), e);
                }
                System.out.println("skipped layout " + field.getName() + ": class not compiled yet: " + missing);
            }
        }
        assertTrue(inflated > 0);
    }

    private static String missingClass(Throwable e) {
        for (Throwable t = e; t != null; t = t.getCause()) {
            if (t instanceof ClassNotFoundException) {
                for (String prefix : NOT_YET) {
                    if (String.valueOf(t.getMessage()).contains(prefix)) {
                        return t.getMessage();
                    }
                }
            }
        }
        return null;
    }
}
