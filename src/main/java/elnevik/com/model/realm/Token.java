/*
 * Holds a token string and its status in Realm, with the token as primary key. Both constructors
 * start the fields at empty strings, and the two-argument one then overwrites them through the
 * public setters. All access goes through realmGet$/realmSet$ so a managed proxy can redirect it
 * to the database.
 */
package elnevik.com.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.TokenRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Token extends RealmObject implements TokenRealmProxyInterface {

    @PrimaryKey
    private String token;
    private String status;

    @SuppressWarnings("unused")
    public Token() {
        // managed Realm proxies set up their state first
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$token("");
        realmSet$status("");
        realmSet$token("");
        realmSet$status("");
    }

    @SuppressWarnings("unused")
    public Token(String token, String status) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Empty defaults are written first and then replaced; a null argument still ends up stored
        // as null, because the setters pass their value on unchanged.
        realmSet$token("");
        realmSet$status("");
        setToken(token);
        setStatus(status);
    }

    public String getStatus() {
        return realmGet$status();
    }

    @SuppressWarnings("unused")
    public void setStatus(String status) {
        realmSet$status(status);
    }

    public String getToken() {
        return realmGet$token();
    }

    public void setToken(String token) {
        realmSet$token(token);
    }

    @Override
    public String realmGet$status() {
        return this.status;
    }

    @Override
    public String realmGet$token() {
        return this.token;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    public void realmSet$token(String token) {
        this.token = token;
    }
}
