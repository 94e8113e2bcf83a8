package io.realm.a;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;

/**
 * Each method has two forms: generic RealmModel objects with Realm, and DynamicRealmObject objects with DynamicRealm.
 */
public interface b_2 {
    <E extends RealmModel> Flowable<E> a(Realm realm, E object);

    Flowable<DynamicRealmObject> a(DynamicRealm realm, DynamicRealmObject object);

    <E extends RealmModel> Observable<?> b(Realm realm, E object);

    Observable<?> b(DynamicRealm realm, DynamicRealmObject object);
}
