// Stand-in for html-textview's ClickableTableSpan: a clickable span that carries the HTML of one table.
package org.sufficientlysecure.htmltextview;

import android.text.style.ClickableSpan;

public abstract class ClickableTableSpan extends ClickableSpan {
    public abstract ClickableTableSpan newInstance();

    public abstract String getTableHtml();

    public abstract void setTableHtml(String tableHtml);
}
