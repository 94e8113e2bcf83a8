package io.realm.a;

import io.realm.RealmConfiguration;
import io.realm.DynamicRealmObject;

/**
 * Same shape as a_2$4: fields are final and set only by the constructor.
 */
class a_2$5 {
    final /* synthetic */ a_2 this$0;
    final /* synthetic */ RealmConfiguration val$a;
    final /* synthetic */ DynamicRealmObject val$b;

    a_2$5(a_2 this$0, RealmConfiguration config, DynamicRealmObject instance) {
        this.this$0 = this$0;
        this.val$a = config;
        this.val$b = instance;
    }
}
