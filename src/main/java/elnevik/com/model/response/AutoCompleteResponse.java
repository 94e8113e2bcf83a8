package elnevik.com.model.response;

/**
 * Answer of the auto-complete host; nothing reads it yet.
 */
public class AutoCompleteResponse {
}
