package io.realm.rx;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;

/**
 * Each method has two forms: generic RealmModel objects with Realm, and DynamicRealmObject objects with DynamicRealm.
 */
public interface RxObservableFactory {
    <E extends RealmModel> Flowable<E> from(Realm realm, E object);

    Flowable<DynamicRealmObject> from(DynamicRealm realm, DynamicRealmObject object);

    <E extends RealmModel> Observable<?> changesetsFrom(Realm realm, E object);

    Observable<?> changesetsFrom(DynamicRealm realm, DynamicRealmObject object);
}
