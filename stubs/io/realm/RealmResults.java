// Stand-in for io.realm.RealmResults (Realm Java): the objects a query found, in the order they were stored.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmResults<E> extends ArrayList<E> {

    RealmResults(Collection<E> found) {
        super(found);
    }
}
