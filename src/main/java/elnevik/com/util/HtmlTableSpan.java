/*
 * Span for a table inside HTML text: it right-aligns its text and keeps the table's HTML, which
 * LinkClickMethod shows in a dialog when the span is tapped.
 */
package elnevik.com.util;

import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;

/**
 * Clickable span that carries a table's HTML. setTableHtml() stores the HTML and getTableHtml() returns it.
 */
public class HtmlTableSpan extends org.sufficientlysecure.htmltextview.ClickableTableSpan {

    protected String text;

    @Override
    public org.sufficientlysecure.htmltextview.ClickableTableSpan newInstance() {
        // copy() builds a new empty span, so the stored table HTML is not carried over to the new
        // instance.
        return copy();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setTextAlign(Paint.Align.RIGHT);
        super.updateDrawState(ds);
    }

    public HtmlTableSpan copy() {
        return new HtmlTableSpan();
    }

    /**
     * Does nothing here; taps are handled by LinkClickMethod, which checks for this span type.
     */
    @Override
    public void onClick(View widget) {

    }

    @Override
    public String getTableHtml() {
        return text;
    }

    @Override
    public void setTableHtml(String text) {
        this.text = text;
    }
}
