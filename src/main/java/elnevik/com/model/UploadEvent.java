/*
 * Pairs a success flag with a URL in public fields set by the constructor.
 */
package elnevik.com.model;

public class UploadEvent {
    public boolean success;
    public String url;

    public UploadEvent(boolean success, String url) {
        this.success = success;
        this.url = url;
    }
}
