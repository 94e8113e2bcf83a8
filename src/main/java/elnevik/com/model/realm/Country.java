/*
 * Stores a country as a Realm row identified by its code, with a display name and an integer
 * index. Each getter and setter delegates to a realmGet$/realmSet$ accessor, which a managed proxy
 * can override to use the database rather than the fields.
 */
package elnevik.com.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.CountryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Country extends RealmObject implements CountryRealmProxyInterface {

    private String name;
    /**
     * The code, not the name, is the primary key, so two countries with the same code cannot be
     * stored as separate rows.
     */
    @PrimaryKey
    private String code;
    private int index;

    public Country() {
        // managed Realm proxies set up their state first
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getCode() {
        return realmGet$code();
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    public int getIndex() {
        return realmGet$index();
    }

    public void setIndex(int index) {
        realmSet$index(index);
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public int realmGet$index() {
        return index;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$index(int index) {
        this.index = index;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
