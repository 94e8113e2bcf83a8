// Stand-in for io.realm.internal.RealmObjectProxy (Realm Java): what a generated model proxy offers.
package io.realm.internal;

import io.realm.ProxyState;

public interface RealmObjectProxy {
    /** Takes the Realm, row and column info that the mediator put in the thread's object context. */
    void realm$injectObjectContext();

    ProxyState<?> realmGet$proxyState();
}
