package elnevik.com.model.response.user;

/**
 * Answer to creating a user; its body is not read.
 */
public class CreateNewUserResponse {
}
