package io.realm.a;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.realm.ae;
import io.realm.ak;
import io.realm.l;
import io.realm.m;

/**
 * Each method has two forms: generic ak objects with ae, and m objects with l.
 */
public interface b_2 {
    <E extends ak> Flowable<E> a(ae realm, E object);

    Flowable<m> a(l realm, m object);

    <E extends ak> Observable<?> b(ae realm, E object);

    Observable<?> b(l realm, m object);
}
