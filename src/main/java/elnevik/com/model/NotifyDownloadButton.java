/*
 * Carries one package-private downloaded flag, set at construction, with no getter.
 */
package elnevik.com.model;

public class NotifyDownloadButton {

    boolean isDownloaded;

    public NotifyDownloadButton(boolean isDownloaded) {
        this.isDownloaded = isDownloaded;
    }
}
