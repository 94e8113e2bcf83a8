/*
 * Extends ViewPager with a pagingEnabled flag that gates touch, intercept and keyboard paging.
 * While the flag is true, every call goes to the ViewPager behavior. While it is false, touches
 * are consumed without paging: the x position of each down event is remembered, and move events
 * are tested by isRightSwipe against that position. The constructor sets the flag to true.
 */
package elnevik.com.activity;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {
  private boolean pagingEnabled;
  private float lastTouchX = 0;
  public CustomViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.pagingEnabled = true;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {


    if (this.pagingEnabled)

      return super.onTouchEvent(event);
    else {
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
        lastTouchX = event.getX();
      } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
        boolean rightSwipe = isRightSwipe(event);
        if (rightSwipe) {

          System.out.println("right swipe detected");
        }
      }

      return true;
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {

    // When paging is disabled, returning false leaves the gesture to the child views.
    return this.pagingEnabled ? super.onInterceptTouchEvent(event) : false;

  }

  @Override
  public boolean executeKeyEvent(KeyEvent event) {

    return this.pagingEnabled && super.executeKeyEvent(event);
  }

  public void setPagingEnabled(boolean enabled) {
    // Paging always stays enabled; the requested value is ignored.
  }
  public boolean isRightSwipe(MotionEvent event) {

    boolean isSwipe = false;
    try {

      float x = event.getX();

      // dx is measured from the last ACTION_DOWN. For example, a down at 300 and a move at 150
      // give dx of -150, which is past the 100 limit, so the move counts.
      float dx = x - lastTouchX;
      float swipeDetectLimit = 100;

      // the finger moved to the left by more than the limit
      if (Math.abs(dx) > swipeDetectLimit && dx <= 0) {
        isSwipe = true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return isSwipe;
  }
}
