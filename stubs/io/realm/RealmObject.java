// Stand-in for io.realm.RealmObject (Realm Java): base class of the stored models.
package io.realm;

import io.realm.internal.l;

public abstract class RealmObject implements RealmModel {

    /** The store holding this object once Realm manages it; proxies find theirs through their ProxyState. */
    transient RealmStore store;

    public final void deleteFromRealm() {
        (this instanceof l ? ((l) this).d().a().store : store).remove(this);
    }

    public static boolean isValid(RealmModel object) {
        return !(object instanceof l) || ((l) object).d().b().isAttached();
    }
}
