/*
 * Upgrades the stored Realm schema from older versions by editing it through the dynamic schema
 * API. The switch starts at the stored version and falls through, so each step from that version
 * to the last runs in order. For example, a stored version of 12 drops DeviceUser, adds
 * visitsCount to Users, then builds the CardData and OfflineCards tables.
 */
package elnevik.com.data;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class RealmDatabaseMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        // cases fall through so an older schema gets every later step applied
        switch ((int) oldVersion) {
            case 11:
                RealmObjectSchema usersSchema = schema.get("Users");
                // The new Integer list is added before the old field is removed. The old field's
                // values are not copied across, so interest ids stored before this step are
                // dropped.
                usersSchema.addRealmListField("interestIdsList", Integer.class);
                usersSchema.removeField("interestIds");
            case 12:
                schema.remove("DeviceUser");
                schema.get("Users").addField("visitsCount", long.class);
            case 13:
                // CardData has to be created before OfflineCards, because OfflineCards links to
                // this schema object.
                RealmObjectSchema cardDataSchema = schema.create("CardData");
                cardDataSchema.addField("customViewType", String.class);
                cardDataSchema.addRealmListField("subCats", String.class);
                cardDataSchema.addField("cid", String.class);
                cardDataSchema.addField("cardInterest", Integer.class);
                cardDataSchema.addField("title", String.class);
                cardDataSchema.addField("countComment", Integer.class);
                cardDataSchema.addField("countVote", Integer.class);
                cardDataSchema.addField("createdAt", String.class);
                cardDataSchema.addField("thumbImage", String.class);
                cardDataSchema.addField("type", String.class);
                cardDataSchema.addField("snippet", String.class);
                cardDataSchema.addField("body", String.class);
                cardDataSchema.addField("countShare", Integer.class);
                cardDataSchema.addField("countSearchClick", Integer.class);
                cardDataSchema.addField("countView", Integer.class);
                cardDataSchema.addField("reference", String.class);
                cardDataSchema.addField("referencePageId", Integer.class);
                cardDataSchema.addField("referencePageTitle", String.class);
                cardDataSchema.addField("source", String.class);
                cardDataSchema.addField("uid", String.class);
                cardDataSchema.addField("updatedAt", String.class);
                cardDataSchema.addField("countVoteUp", Integer.class);
                cardDataSchema.addField("countVoteDown", Integer.class);
                cardDataSchema.addField("engagement", Integer.class);
                cardDataSchema.addField("engagementMessage", String.class);
                cardDataSchema.addField("adIsLoaded", boolean.class);

                RealmObjectSchema offlineCardSchema = schema.create("OfflineCards");
                // Making cid the primary key gives at most one OfflineCards row per card id, which
                // lets rows be upserted by that key. The cardData field links to one CardData row.
                offlineCardSchema.addField("cid", String.class).addPrimaryKey("cid").addField("isCached", Boolean.class).addRealmObjectField("cardData", cardDataSchema);
                // Only the last step breaks, which ends the fall-through.
                break;
        }
    }
}
