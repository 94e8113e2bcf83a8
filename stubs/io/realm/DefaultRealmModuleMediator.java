// Stand-in for the mediator that Realm Java's annotation processor generates for the app's model classes.
// Of these only CardData has a generated proxy in the tree (io.realm.CardDataRealmProxy); it is stored in rows
// through that proxy, and the others are stored as plain objects by Realm.copyPlain.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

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

class DefaultRealmModuleMediator extends RealmProxyMediator {

    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            BookmarkModel.class, CardData.class, Country.class, Interests.class, OfflineCards.class,
            SearchHistoryModel.class, SyncData.class, Token.class, Users.class, VoteModel.class)));

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Only CardData appears here and in the two lookups below, which give null for other
        // classes; the generated mediator covers each class it lists.
        return Collections.singletonMap(CardData.class, CardDataRealmProxy.getExpectedObjectSchemaInfo());
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo osSchemaInfo) {
        return clazz == CardData.class ? CardDataRealmProxy.createColumnInfo(osSchemaInfo) : null;
    }

    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        return clazz == CardData.class ? CardDataRealmProxy.getTableName() : null;
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
        try {
            // Always a CardDataRealmProxy, so another class fails at clazz.cast; the generated
            // mediator builds each class's own proxy.
            return clazz.cast(new CardDataRealmProxy());
        } finally {
            objectContext.clear();
        }
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof CardData) {
            return (E) CardDataRealmProxy.copyOrUpdate(realm, (CardData) object, update, cache);
        }
        return realm.copyPlain(object, update, cache);
    }
}
