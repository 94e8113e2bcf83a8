package elnevik.com.util;

import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;

/**
 * Clickable span that carries a table's HTML. a() stores the HTML and b() returns it.
 */
public class HtmlTableSpan extends org.sufficientlysecure.htmltextview.a_2 {

    protected String text;

    @Override
    public org.sufficientlysecure.htmltextview.a_2 c() {
        return copy();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setTextAlign(Paint.Align.RIGHT);
        super.updateDrawState(ds);
    }

    public HtmlTableSpan copy() {
        // The copy starts with no text; the HTML is not carried over.
        return new HtmlTableSpan();
    }

    @Override
    public void onClick(View widget) {

    }

    @Override
    public String b() {
        return text;
    }

    @Override
    public void a(String text) {
        this.text = text;
    }
}
