// Stand-in for html-textview's HtmlTextView: a TextView that shows HTML through android.text.Html,
// each table replaced by a link that carries the table's HTML.
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlTextView extends TextView {
    private static final Pattern TABLE = Pattern.compile("<table.*?</table>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    private ClickableTableSpan clickableTableSpan;
    private DrawTableLinkSpan drawTableLinkSpan = new DrawTableLinkSpan();

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClickableTableSpan(ClickableTableSpan clickableTableSpan) {
        this.clickableTableSpan = clickableTableSpan;
    }

    public void setDrawTableLinkSpan(DrawTableLinkSpan drawTableLinkSpan) {
        this.drawTableLinkSpan = drawTableLinkSpan;
    }

    /**
     * Each piece goes through Html.fromHtml alone, without the library's own tag handler and image
     * getter, so lists, code and images render only as android.text.Html renders them.
     */
    public void setHtml(String html) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        Matcher table = TABLE.matcher(html);
        int from = 0;
        while (table.find()) {
            text.append(Html.fromHtml(html.substring(from, table.start())));
            int start = text.length();
            text.append(drawTableLinkSpan.getTableLinkText());
            if (clickableTableSpan != null) {
                ClickableTableSpan span = clickableTableSpan.newInstance();
                span.setTableHtml(table.group());
                text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            from = table.end();
        }
        text.append(Html.fromHtml(html.substring(from)));
        setText(text);
    }
}
