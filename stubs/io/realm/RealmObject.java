// Stand-in for io.realm.RealmObject (Realm Java): base class of the stored models.
package io.realm;

import io.realm.internal.RealmObjectProxy;

public abstract class RealmObject implements RealmModel {

    /** The store holding this object once Realm manages it; proxies find theirs through their ProxyState. */
    transient RealmStore store;

    public final void deleteFromRealm() {
        (this instanceof RealmObjectProxy ? ((RealmObjectProxy) this).realmGet$proxyState().getRealm$realm().store : store).remove(this);
    }

    public static boolean isValid(RealmModel object) {
        return !(object instanceof RealmObjectProxy) || ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().isAttached();
    }
}
