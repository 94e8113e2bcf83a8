package io.realm.rx;

import io.realm.RealmConfiguration;
import io.realm.DynamicRealmObject;

/**
 * Realm Java's observable factory for RxJava: what a subscription to a DynamicRealmObject holds.
 */
class RealmObservableFactory {

    /**
     * All three fields are final and assigned once, in the constructor.
     */
    static class DynamicObjectSubscription {
        final RealmObservableFactory factory;
        final RealmConfiguration realmConfig;
        final DynamicRealmObject object;

        DynamicObjectSubscription(RealmObservableFactory factory, RealmConfiguration config, DynamicRealmObject instance) {
            this.factory = factory;
            this.realmConfig = config;
            this.object = instance;
        }
    }

    /**
     * Same shape as DynamicObjectSubscription: fields are final and set only by the constructor.
     */
    static class DynamicObjectChangesSubscription {
        final RealmObservableFactory factory;
        final RealmConfiguration realmConfig;
        final DynamicRealmObject object;

        DynamicObjectChangesSubscription(RealmObservableFactory factory, RealmConfiguration config, DynamicRealmObject instance) {
            this.factory = factory;
            this.realmConfig = config;
            this.object = instance;
        }
    }
}
