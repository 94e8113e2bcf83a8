// Stand-in for Realm Java's RealmObjectProxy (short name io.realm.internal.l): what a generated model proxy offers.
package io.realm.internal;

import io.realm.ad;

public interface l {
    /** Takes the Realm, row and column info that the mediator put in the thread's object context. */
    void a();

    /** The proxy's ProxyState. */
    ad<?> d();
}
