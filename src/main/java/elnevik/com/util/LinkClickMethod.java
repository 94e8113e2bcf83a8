/*
 * Handles touches on links in a TextView's text and sends them to app screens instead of using the
 * default link handling. On a press or a release it maps the touch point to a text offset and
 * finds the clickable span there. Depending on the span type and its URL, it then opens
 * BrowserActivity, opens CardPageActivity with a title taken from the link, or shows the table's
 * HTML in an HtmlDialogFragment. Actions fire on release, while a press selects the span's text.
 * The event then goes on to Touch for scrolling, except when an internal card link was hit.
 */
package elnevik.com.util;

import android.app.FragmentManager;
import android.content.Intent;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import elnevik.com.activity.BrowserActivity;
import elnevik.com.activity.CardPageActivity;
import elnevik.com.fragments.HtmlDialogFragment;

public class LinkClickMethod extends LinkMovementMethod {

    /**
     * Shared by every TextView that uses getInstance(); the class keeps no per-widget state, so
     * one instance can serve all of them.
     */
    static LinkClickMethod instance;

    public static LinkClickMethod getInstance() {
        if (instance == null) instance = new LinkClickMethod();
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        // Moves and cancels skip the span lookup and go straight to Touch.
        if (action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Converts view coordinates to layout coordinates by subtracting padding and adding
            // scroll. For example, a touch at x=120 with 16 of left padding and scrollX 0 lands at
            // layout x=104.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            // getOffsetForHorizontal returns the nearest offset on the line, so a tap past the end
            // of a line still resolves to its last character and can hit a span there.
            int off = layout.getOffsetForHorizontal(line, x);
            // Only the first span found at that offset is acted on.
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
            try {
                if (link.length > 0) {
                    if (link[0] instanceof URLSpan) {
                        String uri = ((URLSpan) link[0]).getURL();
                        uri = URLDecoder.decode(uri, "UTF-8");
                        // Web links open in the in-app browser, other non-anchor links open a card page
                        if (uri.length() > 0 && (uri.toLowerCase().contains("http") || uri.toLowerCase().contains("www."))) {
                            // A web link acts only on release. There is no return here, so the
                            // event still reaches Touch, and a press on a web link does not set a
                            // selection.
                            if (action == MotionEvent.ACTION_UP) {
                                Intent intent = new Intent(widget.getContext(), BrowserActivity.class);
                                intent.putExtra("URL", uri);
                                widget.getContext().startActivity(intent);
                            }
                        } else {
                            if (uri.length() > 0 && !uri.contains("#")) {
                                if (action == MotionEvent.ACTION_UP) {
                                    // Every slash is removed; for example "/Some_Title/" becomes
                                    // "Some_Title", which is then sent as Card_title.
                                    String title = uri.replace("/", "");
                                    Intent intent = new Intent(widget.getContext(), CardPageActivity.class);
                                    intent.putExtra("Card_title", title);
                                    widget.getContext().startActivity(intent);

                                } else if (action == MotionEvent.ACTION_DOWN) {
                                    Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]));
                                }
                                // Consumed on both press and release, so Touch does not also
                                // handle the tap. Links that contain "#" skip this branch and fall
                                // through to Touch.
                                return true;
                            }
                        }
                    } else if (link[0] instanceof HtmlTableSpan) {
                        if (action == MotionEvent.ACTION_UP) {
                            // Prepends a stylesheet that gives the table borders, right-to-left
                            // direction and full width, then appends the span's stored HTML.
                            String table = "<style>\n" +
                                    "table, th, td {\n" +
                                    "   border: 1px solid black;\n" +
                                    "   text-align: Right;\n" +
                                    "border-collapse:collapse;\n}\n" +
                                    "table {\n" +
                                    "    direction: rtl;\n" +
                                    "    width: 100%;\n" +
                                    " table-layout: auto;\n" +
                                    "}" +
                                    "table.ex1 {\n" +
                                    "    table-layout: auto;\n" +
                                    "}\n" +
                                    "table.ex2 {\n" +
                                    "    table-layout: fixed;\n" +
                                    "}" +
                                    "</style>\n";
                            table += ((HtmlTableSpan) link[0]).getTableHtml();
                            // The cast requires the TextView to sit in a CardPageActivity. Any
                            // other context throws ClassCastException, which the catch below does
                            // not cover.
                            FragmentManager fm = ((CardPageActivity) widget.getContext()).getFragmentManager();
                            HtmlDialogFragment dialogFragment = HtmlDialogFragment.newInstance((table));
                            dialogFragment.show(fm, "HtmlTableDialogFragment");
                        } else if (action == MotionEvent.ACTION_DOWN) {
                            // A press selects the span's text, which highlights the table link
                            // before release.
                            Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]));
                        }

                    }
                }

            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                // If decoding fails, e.g. on a lone "%", the link does nothing and the event still
                // goes to Touch.
                e.printStackTrace();
            }
        }

        return Touch.onTouchEvent(widget, buffer, event);
    }

}
