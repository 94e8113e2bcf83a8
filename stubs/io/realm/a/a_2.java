// Stand-in for Realm Java's observable factory for RxJava (short name io.realm.a.a_2), of which only two
// anonymous classes are in the tree; they name it as their outer type and call nothing on it.
package io.realm.a;

class a_2 {
}
