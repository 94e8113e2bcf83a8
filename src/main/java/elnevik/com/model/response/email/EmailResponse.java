package elnevik.com.model.response.email;

/**
 * Answer of the e-mail endpoints; nothing reads it.
 */
public class EmailResponse {
}
