/*
 * Tests WheelView as inflated from view_wheel, setting the selection by index and by scrolling,
 * with two padding rows of offset.
 */
package elnevik.com.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import elnevik.com.R;

@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

    @Test
    public void selectionBySetSeletionAndByScrolling() {
        Context context = RuntimeEnvironment.getApplication();
        View view = LayoutInflater.from(context).inflate(R.layout.view_wheel, null);
        WheelView wheel = (WheelView) view.findViewById(R.id.wheelView);
        // With offset 2, the first item starts in the middle, selected without any call.
        wheel.setOffset(2);
        wheel.setItems(Arrays.asList("1988", "1989", "1990", "1991", "1992"));
        assertEquals("1988", wheel.getSeletedItem());

        wheel.setSeletion(3);
        assertEquals(3, wheel.getSeletedIndex());
        assertEquals("1991", wheel.getSeletedItem());

        // A position outside the items (indexOf's -1) selects the nearest item.
        wheel.setSeletion(-1);
        assertEquals("1988", wheel.getSeletedItem());

        // Scrolling selects the row that comes to the middle.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // The child holds 5 items plus 2 padding rows on each side, 9 rows in all, so dividing its
        // height by 9 gives one row.
        int rowHeight = wheel.getChildAt(0).getHeight() / (5 + 2 * 2);
        // Scrolling down two rows brings the third item (index 2, "1990") to the middle.
        wheel.scrollTo(0, 2 * rowHeight);
        assertEquals(2, wheel.getSeletedIndex());
        assertEquals("1990", wheel.getSeletedItem());
    }
}
