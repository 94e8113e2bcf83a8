// Stand-in for the mediator that Realm Java's annotation processor generates for the app's model classes.
// Of these only CardData has a generated proxy in the tree (io.realm.CardDataRealmProxy); it is stored in rows
// through that proxy, and the others are stored as plain objects by Realm.copyPlain.
package io.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.c;
import io.realm.internal.l;
import io.realm.internal.m;
import io.realm.internal.n;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import elnevik.com.model.Interests;
import elnevik.com.model.SyncData;
import elnevik.com.model.realm.BookmarkModel;
import elnevik.com.model.realm.Country;
import elnevik.com.model.realm.OfflineCards;
import elnevik.com.model.realm.SearchHistoryModel;
import elnevik.com.model.realm.Token;
import elnevik.com.model.realm.Users;
import elnevik.com.model.realm.VoteModel;
import elnevik.com.model.response.card.CardData;

class DefaultRealmModuleMediator extends m {

    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            BookmarkModel.class, CardData.class, Country.class, Interests.class, OfflineCards.class,
            SearchHistoryModel.class, SyncData.class, Token.class, Users.class, VoteModel.class)));

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> a() {
        return Collections.singletonMap(CardData.class, CardDataRealmProxy.b());
    }

    @Override
    public c a(Class<? extends RealmModel> clazz, OsSchemaInfo osSchemaInfo) {
        return clazz == CardData.class ? CardDataRealmProxy.a(osSchemaInfo) : null;
    }

    @Override
    public String a(Class<? extends RealmModel> clazz) {
        return clazz == CardData.class ? CardDataRealmProxy.c() : null;
    }

    @Override
    public <E extends RealmModel> E a(Class<E> clazz, Object baseRealm, n row, c columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        a_2.a_3 objectContext = a_2.f.get();
        objectContext.set((a_2) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
        try {
            return clazz.cast(new CardDataRealmProxy());
        } finally {
            objectContext.clear();
        }
    }

    @Override
    public Set<Class<? extends RealmModel>> b() {
        return MODEL_CLASSES;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E a(Realm realm, E object, boolean update, Map<RealmModel, l> cache) {
        if (object instanceof CardData) {
            return (E) CardDataRealmProxy.a(realm, (CardData) object, update, cache);
        }
        return realm.copyPlain(object, update, cache);
    }
}
