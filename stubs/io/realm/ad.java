// Stand-in for Realm Java's ProxyState (short name io.realm.ad): the Realm and row behind one proxy.
package io.realm;

import io.realm.internal.n;

import java.util.List;

public final class ad<E extends RealmModel> {

    private a_2 realm;
    private n row;
    private boolean acceptDefaultValue;
    private List<String> excludeFields;
    private boolean underConstruction = true;

    public ad(E model) {
    }

    /** setRealm */
    public void a(a_2 realm) {
        this.realm = realm;
    }

    /** setRow */
    public void a(n row) {
        this.row = row;
    }

    /** setAcceptDefaultValue */
    public void a(boolean acceptDefaultValue) {
        this.acceptDefaultValue = acceptDefaultValue;
    }

    /** setExcludeFields */
    public void a(List<String> excludeFields) {
        this.excludeFields = excludeFields;
    }

    /** getRealm */
    public a_2 a() {
        return realm;
    }

    /** getRow */
    public n b() {
        return row;
    }

    /** getAcceptDefaultValue */
    public boolean c() {
        return acceptDefaultValue;
    }

    /** getExcludeFields */
    public List<String> d() {
        return excludeFields;
    }

    /** isUnderConstruction */
    public boolean f() {
        return underConstruction;
    }

    /** setConstructionFinished */
    public void g() {
        underConstruction = false;
    }
}
