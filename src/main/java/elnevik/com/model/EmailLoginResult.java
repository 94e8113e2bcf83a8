/*
 * Holds one package-private flag that starts false, with no constructor arguments or accessors.
 */
package elnevik.com.model;

public class EmailLoginResult {
    boolean isSuccessfull;
}
