package io.realm.a;

import io.realm.ah;
import io.realm.m;

/**
 * Same shape as a_2$4: fields are final and set only by the constructor.
 */
class a_2$5 {
    final /* synthetic */ a_2 this$0;
    final /* synthetic */ ah val$a;
    final /* synthetic */ m val$b;

    a_2$5(a_2 this$0, ah config, m instance) {
        this.this$0 = this$0;
        this.val$a = config;
        this.val$b = instance;
    }
}
