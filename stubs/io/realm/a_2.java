// Stand-in for Realm Java's BaseRealm (short name io.realm.a_2): what Realm and DynamicRealm share.
package io.realm;

import io.realm.internal.c;
import io.realm.internal.n;

import java.io.Closeable;
import java.util.List;

public abstract class a_2 implements Closeable {

    /** objectContext: what the mediator hands to a proxy being constructed on this thread. */
    static final ThreadLocal<a_3> f = ThreadLocal.withInitial(a_3::new);

    /** threadId */
    final long c = Thread.currentThread().getId();
    final RealmConfiguration configuration;
    final RealmStore store;
    private boolean closed;

    a_2(RealmConfiguration configuration, RealmStore store) {
        this.configuration = configuration;
        this.store = store;
    }

    /** getPath */
    String g() {
        return configuration.name;
    }

    /** checkIfValid */
    void e() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    public long getVersion() {
        return store.version;
    }

    @Override
    public void close() {
        closed = true;
    }

    /** RealmObjectContext (short name a_3). */
    static final class a_3 {
        private a_2 realm;
        private n row;
        private c columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        void set(a_2 realm, n row, c columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        void clear() {
            set(null, null, null, false, null);
        }

        a_2 a() {
            return realm;
        }

        n b() {
            return row;
        }

        c c() {
            return columnInfo;
        }

        boolean d() {
            return acceptDefaultValue;
        }

        List<String> e() {
            return excludeFields;
        }
    }
}
