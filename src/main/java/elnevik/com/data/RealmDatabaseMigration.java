package elnevik.com.data;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class RealmDatabaseMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema aRealmSchema = realm.getSchema();
        // cases fall through so an older schema gets every later step applied
        switch ((int) oldVersion) {
            // The version 11 steps touch only Users. Because they run first, Users already has its
            // interest changes before case 12 adds visitsCount to it.
            case 11:
                RealmObjectSchema usersSchema;
                usersSchema = aRealmSchema.get("Users");
                usersSchema.addRealmListField("interestIdsList", Integer.class);
                usersSchema.removeField("interestIds");
            case 12:
                aRealmSchema.remove("DeviceUser");
                // visitsCount is stored as a primitive long here, while
                // RealmHelper.updateVisitsCount passes an int.
                aRealmSchema.get("Users").addField("visitsCount", long.class, new FieldAttribute[0]);
            case 13:
                // CardData must be set up before OfflineCards, because the chained call below
                // takes cardDataSchema as an argument.
                RealmObjectSchema cardDataSchema = aRealmSchema.create("CardData");
                cardDataSchema.addField("customViewType", String.class, new FieldAttribute[0]);
                cardDataSchema.addRealmListField("subCats", String.class);
                cardDataSchema.addField("cid", String.class, new FieldAttribute[0]);
                cardDataSchema.addField("cardInterest", Integer.class, new FieldAttribute[0]);
                cardDataSchema.addField("title", String.class, new FieldAttribute[0]);
                cardDataSchema.addField("countComment", Integer.class, new FieldAttribute[0]);
                cardDataSchema.addField("countVote", Integer.class, new FieldAttribute[0]);
                cardDataSchema.addField("createdAt", String.class, new FieldAttribute[0]);
                cardDataSchema.addField("thumbImage", String.class, new FieldAttribute[0]);
                cardDataSchema.addField("type", String.class, new FieldAttribute[0]);
                cardDataSchema.addField("snippet", String.class, new FieldAttribute[0]);
                cardDataSchema.addField("body", String.class, new FieldAttribute[0]);
                cardDataSchema.addField("countShare", Integer.class, new FieldAttribute[0]);
                cardDataSchema.addField("countSearchClick", Integer.class, new FieldAttribute[0]);
                cardDataSchema.addField("countView", Integer.class, new FieldAttribute[0]);
                cardDataSchema.addField("reference", String.class, new FieldAttribute[0]);
                cardDataSchema.addField("referencePageId", Integer.class, new FieldAttribute[0]);
                cardDataSchema.addField("referencePageTitle", String.class, new FieldAttribute[0]);
                cardDataSchema.addField("source", String.class, new FieldAttribute[0]);
                cardDataSchema.addField("uid", String.class, new FieldAttribute[0]);
                cardDataSchema.addField("updatedAt", String.class, new FieldAttribute[0]);
                cardDataSchema.addField("countVoteUp", Integer.class, new FieldAttribute[0]);
                cardDataSchema.addField("countVoteDown", Integer.class, new FieldAttribute[0]);
                cardDataSchema.addField("engagement", Integer.class, new FieldAttribute[0]);
                cardDataSchema.addField("engagementMessage", String.class, new FieldAttribute[0]);
                cardDataSchema.addField("adIsLoaded", boolean.class, new FieldAttribute[0]);

                RealmObjectSchema offlineCardSchema = aRealmSchema.create("OfflineCards");
                // In this chain, isCached is a boxed Boolean, while adIsLoaded above is a
                // primitive boolean.
                offlineCardSchema.addField("cid", String.class, new FieldAttribute[0]).addPrimaryKey("cid").addField("isCached", Boolean.class, new FieldAttribute[0]).addRealmObjectField("cardData", cardDataSchema);
                // A later schema version goes in a new case after this one, with this break moved
                // to the end of it. That way versions 11 to 13 still reach the new steps.
                break;
        }
    }
}
