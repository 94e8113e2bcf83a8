/*
 * Walks the ids in the generated R.layout class, inflates each one whose XML file exists under
 * src/main/res/layout in an AppTheme context, and fails naming the first layout that throws.
 */
package elnevik.com;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import java.io.File;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Inflates every app layout under the app theme. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (Field field : R.layout.class.getFields()) {
            // The path is relative to the working directory; ids with no file there are skipped
            // rather than inflated.
            if (new File("src/main/res/layout/" + field.getName() + ".xml").exists()) {
                try {
                    // A parent with attachToRoot false lets the root's layout params resolve
                    // without adding the view to it.
                    assertNotNull(inflater.inflate(field.getInt(null), new FrameLayout(context), false));
                } catch (RuntimeException e) {
                    throw new AssertionError("layout " + field.getName(), e);
                }
            }
        }
    }
}
