// Stand-in for html-textview's DrawTableLinkSpan: it holds the text shown in place of a table.
package org.sufficientlysecure.htmltextview;

public class DrawTableLinkSpan {
    private String tableLinkText = "[table]";

    public void setTableLinkText(String tableLinkText) {
        this.tableLinkText = tableLinkText;
    }

    String getTableLinkText() {
        return tableLinkText;
    }
}
