package io.realm.a;

import io.realm.ah;
import io.realm.m;

/**
 * All three fields are final and assigned once, in the constructor.
 */
class a_2$4 {
    final /* synthetic */ a_2 this$0;
    final /* synthetic */ ah val$a;
    final /* synthetic */ m val$b;

    a_2$4(a_2 this$0, ah config, m instance) {
        this.this$0 = this$0;
        this.val$a = config;
        this.val$b = instance;
    }
}
