package io.realm.a;

import io.realm.RealmConfiguration;
import io.realm.DynamicRealmObject;

/**
 * All three fields are final and assigned once, in the constructor.
 */
class a_2$4 {
    final /* synthetic */ a_2 this$0;
    final /* synthetic */ RealmConfiguration val$a;
    final /* synthetic */ DynamicRealmObject val$b;

    a_2$4(a_2 this$0, RealmConfiguration config, DynamicRealmObject instance) {
        this.this$0 = this$0;
        this.val$a = config;
        this.val$b = instance;
    }
}
