/*
 * Binds a CardData model to one row of a Realm table, so each field read or write goes to that
 * row's columns. CardDataColumnInfo holds the column indices, looked up by name in the "CardData"
 * object schema. realm$injectObjectContext() pairs those indices with the Realm and row taken from
 * the thread's object context. Scalar setters write through the row's table while the object is
 * under construction, and straight to the row afterwards. copyOrUpdate and copy place a CardData
 * into a Realm by creating a new object and copying each field through the getter and setter
 * pairs, with a map that stops one source from being copied twice.
 */
package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import elnevik.com.model.response.card.CardData;

/**
 * Persisted proxy for CardData with 26 columns. The column holder CardDataColumnInfo, the name list
 * FIELD_NAMES, the schema built in createExpectedObjectSchemaInfo(), the copy in copy(...) and
 * toString all list the same 26 names in the same order, so
 * adding or removing a column means changing every one of them.
 */
public class CardDataRealmProxy extends CardData
    implements CardDataRealmProxyInterface, io.realm.internal.RealmObjectProxy {

    /**
     * Static initializers run in textual order, so expectedObjectSchemaInfo is built by
     * createExpectedObjectSchemaInfo() before the static block fills FIELD_NAMES.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Declared without a value. The static block below is its only assignment, and it runs after
     * expectedObjectSchemaInfo has been built.
     */
    private static final List<String> FIELD_NAMES;
    /**
     * proxyState stays null until realm$injectObjectContext() runs, and every accessor dereferences
     * proxyState and columnInfo, so accessors depend on realm$injectObjectContext() having run first.
     */
    private CardDataColumnInfo columnInfo;
    private ProxyState<CardData> proxyState;
    /**
     * Filled on the first realmGet$subCats() and returned on every later call. realmSet$subCats()
     * never touches this field; it writes through a newly fetched OsList for the same column.
     */
    private RealmList<String> subCatsRealmList;

    /**
     * Holds one long per persisted column, customViewTypeIndex through adIsLoadedIndex, in the same
     * order as the names in the static block. The 26 passed to super must equal the number of fields.
     */
    static final class CardDataColumnInfo extends io.realm.internal.ColumnInfo {
        /**
         * Each of these longs is whatever addColumnDetails returns for the column of the same
         * name. Every accessor passes that index to the row or table instead of the column name.
         */
        long customViewTypeIndex;
        long subCatsIndex;
        long cidIndex;
        long cardInterestIndex;
        long titleIndex;
        long countCommentIndex;
        long countVoteIndex;
        long createdAtIndex;
        long thumbImageIndex;
        long typeIndex;
        long snippetIndex;
        long bodyIndex;
        long countShareIndex;
        long countSearchClickIndex;
        long countViewIndex;
        long referenceIndex;
        long referencePageIdIndex;
        long referencePageTitleIndex;
        long sourceIndex;
        long uidIndex;
        long updatedAtIndex;
        long countVoteUpIndex;
        long countVoteDownIndex;
        long engagementIndex;
        long engagementMessageIndex;
        long adIsLoadedIndex;

        /**
         * Each key is looked up by column name in the "CardData" object schema, so every string
         * here must match the name used in createExpectedObjectSchemaInfo().
         */
        CardDataColumnInfo(OsSchemaInfo schemaInfo) {
            super(26);
            // The key "CardData" is the same class name given to OsObjectSchemaInfo.Builder in
            // createExpectedObjectSchemaInfo(), so renaming the class in one place means renaming
            // it in the other.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CardData");
            this.customViewTypeIndex = addColumnDetails("customViewType", objectSchemaInfo);
            this.subCatsIndex = addColumnDetails("subCats", objectSchemaInfo);
            this.cidIndex = addColumnDetails("cid", objectSchemaInfo);
            this.cardInterestIndex = addColumnDetails("cardInterest", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", objectSchemaInfo);
            this.countCommentIndex = addColumnDetails("countComment", objectSchemaInfo);
            this.countVoteIndex = addColumnDetails("countVote", objectSchemaInfo);
            this.createdAtIndex = addColumnDetails("createdAt", objectSchemaInfo);
            this.thumbImageIndex = addColumnDetails("thumbImage", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", objectSchemaInfo);
            this.snippetIndex = addColumnDetails("snippet", objectSchemaInfo);
            this.bodyIndex = addColumnDetails("body", objectSchemaInfo);
            this.countShareIndex = addColumnDetails("countShare", objectSchemaInfo);
            this.countSearchClickIndex = addColumnDetails("countSearchClick", objectSchemaInfo);
            this.countViewIndex = addColumnDetails("countView", objectSchemaInfo);
            this.referenceIndex = addColumnDetails("reference", objectSchemaInfo);
            this.referencePageIdIndex = addColumnDetails("referencePageId", objectSchemaInfo);
            this.referencePageTitleIndex = addColumnDetails("referencePageTitle", objectSchemaInfo);
            this.sourceIndex = addColumnDetails("source", objectSchemaInfo);
            this.uidIndex = addColumnDetails("uid", objectSchemaInfo);
            this.updatedAtIndex = addColumnDetails("updatedAt", objectSchemaInfo);
            this.countVoteUpIndex = addColumnDetails("countVoteUp", objectSchemaInfo);
            this.countVoteDownIndex = addColumnDetails("countVoteDown", objectSchemaInfo);
            this.engagementIndex = addColumnDetails("engagement", objectSchemaInfo);
            this.engagementMessageIndex = addColumnDetails("engagementMessage", objectSchemaInfo);
            this.adIsLoadedIndex = addColumnDetails("adIsLoaded", objectSchemaInfo);
        }

        /**
         * Overwrites all 26 indices of dst with those of src, so afterwards dst resolves each
         * column exactly as src does. Both arguments are cast to CardDataColumnInfo, so any other
         * ColumnInfo subtype throws ClassCastException before anything is copied.
         */
        @Override
        protected final void copy(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            final CardDataColumnInfo src = (CardDataColumnInfo) rawSrc;
            final CardDataColumnInfo dst = (CardDataColumnInfo) rawDst;
            // A column added to the holder needs a line here too. Without one, dst keeps its
            // previous index for that column while all the others are replaced.
            dst.customViewTypeIndex = src.customViewTypeIndex;
            dst.subCatsIndex = src.subCatsIndex;
            dst.cidIndex = src.cidIndex;
            dst.cardInterestIndex = src.cardInterestIndex;
            dst.titleIndex = src.titleIndex;
            dst.countCommentIndex = src.countCommentIndex;
            dst.countVoteIndex = src.countVoteIndex;
            dst.createdAtIndex = src.createdAtIndex;
            dst.thumbImageIndex = src.thumbImageIndex;
            dst.typeIndex = src.typeIndex;
            dst.snippetIndex = src.snippetIndex;
            dst.bodyIndex = src.bodyIndex;
            dst.countShareIndex = src.countShareIndex;
            dst.countSearchClickIndex = src.countSearchClickIndex;
            dst.countViewIndex = src.countViewIndex;
            dst.referenceIndex = src.referenceIndex;
            dst.referencePageIdIndex = src.referencePageIdIndex;
            dst.referencePageTitleIndex = src.referencePageTitleIndex;
            dst.sourceIndex = src.sourceIndex;
            dst.uidIndex = src.uidIndex;
            dst.updatedAtIndex = src.updatedAtIndex;
            dst.countVoteUpIndex = src.countVoteUpIndex;
            dst.countVoteDownIndex = src.countVoteDownIndex;
            dst.engagementIndex = src.engagementIndex;
            dst.engagementMessageIndex = src.engagementMessageIndex;
            dst.adIsLoadedIndex = src.adIsLoadedIndex;
        }
    }

    static {
        // The capacity of 26 matches the names added below. The list is then wrapped unmodifiable,
        // so any later add or remove on FIELD_NAMES throws UnsupportedOperationException.
        List<String> fieldNames = new ArrayList<>(26);
        fieldNames.add("customViewType");
        fieldNames.add("subCats");
        fieldNames.add("cid");
        fieldNames.add("cardInterest");
        fieldNames.add("title");
        fieldNames.add("countComment");
        fieldNames.add("countVote");
        fieldNames.add("createdAt");
        fieldNames.add("thumbImage");
        fieldNames.add("type");
        fieldNames.add("snippet");
        fieldNames.add("body");
        fieldNames.add("countShare");
        fieldNames.add("countSearchClick");
        fieldNames.add("countView");
        fieldNames.add("reference");
        fieldNames.add("referencePageId");
        fieldNames.add("referencePageTitle");
        fieldNames.add("source");
        fieldNames.add("uid");
        fieldNames.add("updatedAt");
        fieldNames.add("countVoteUp");
        fieldNames.add("countVoteDown");
        fieldNames.add("engagement");
        fieldNames.add("engagementMessage");
        fieldNames.add("adIsLoaded");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The body dereferences proxyState, so realm$injectObjectContext() has to have assigned it
     * before this line runs. If proxyState were still null here, this line would throw
     * NullPointerException.
     */
    CardDataRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Only the first call sets up state. Once proxyState is non-null, later calls return at once, so
     * columnInfo and proxyState are assigned only once per object.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }

        // columnInfo and all four values handed to proxyState come from this one context object.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires the context to carry the CardDataColumnInfo produced by
        // createColumnInfo. Any other ColumnInfo type fails here with ClassCastException, before
        // proxyState is set.
        columnInfo = (CardDataColumnInfo) context.getColumnInfo();
        // Once this assignment runs, later calls return at the null check above, even if one of
        // the four setters below throws.
        proxyState = new ProxyState<CardData>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * No caching: each call validates the Realm and reads the customViewType STRING column of the
     * bound row again, so a value written by the setter shows on the next read.
     */
    @Override
    public String realmGet$customViewType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.customViewTypeIndex);
    }

    /**
     * There are two paths. When proxyState.isUnderConstruction() is true, the call returns without
     * writing if proxyState.getAcceptDefaultValue$realm() is false; otherwise it writes through the
     * row's table at row.getIndex(). In the other path it writes straight
     * to the row. A null value takes its own call in both paths rather than being passed on. The
     * other String setters follow this pattern.
     */
    @Override
    public void realmSet$customViewType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.customViewTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.customViewTypeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.customViewTypeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.customViewTypeIndex, value);
            }
        }
    }

    /**
     * After the first call builds the RealmList over the row's STRING_LIST column, later calls
     * return that same object, so all callers share one list instance per proxy. The validity
     * check still runs on every call, cached or not.
     */
    @Override
    public RealmList<String> realmGet$subCats() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (subCatsRealmList != null) {
            return subCatsRealmList;
        } else {
            // STRING_LIST must match the type registered for subCats by
            // addPersistedValueListProperty in createExpectedObjectSchemaInfo().
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.subCatsIndex, RealmFieldType.STRING_LIST);
            subCatsRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return subCatsRealmList;
        }
    }

    /**
     * Unlike the scalar setters, both paths end in the same list write below. The under-construction
     * path only adds its early returns, one of them when the excluded fields contain "subCats".
     */
    @Override
    public void realmSet$subCats(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("subCats")) {
                return;
            }
        }
        // Here checkIfValid() also runs during construction, which the scalar setters skip in
        // their construction path.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.subCatsIndex, RealmFieldType.STRING_LIST);
        // The list is cleared before the null check, so passing null leaves subCats empty rather
        // than unchanged.
        osList.removeAll();
        if (value == null) {
            return;
        }
        // Entries are appended in iteration order, and null entries are kept as nulls, so ["a",
        // null, "b"] ends as three entries in that same order.
        for (String linkedObject : value) {
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addString(linkedObject);
            }
        }
    }

    /**
     * Reads the cid STRING column of the bound row. Like every getter here, it calls
     * checkIfValid() on the owning Realm before touching the row.
     */
    @Override
    public String realmGet$cid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cidIndex);
    }

    /**
     * Same two-path String pattern as realmSet$customViewType, on cidIndex.
     * createExpectedObjectSchemaInfo() gives cid the same false, false, false flags as the other
     * String columns, so nothing in this class treats it as special.
     */
    @Override
    public void realmSet$cid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cidIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.cidIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.cidIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.cidIndex, value);
            }
        }
    }

    /**
     * Returns null whenever the row's isNull(...) is true for the column, and does so before any cast. The
     * stored long is narrowed with an int cast, so a value outside int range wraps, e.g.
     * 2147483648 comes back as -2147483648. The other Integer getters behave the same way.
     */
    @Override
    public Integer realmGet$cardInterest() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.cardInterestIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.cardInterestIndex);
    }

    /**
     * Both paths store the Integer as a long: the construction path widens value.intValue() and
     * the other unboxes value, so 42 is stored as 42 either way and read back as 42. A null value
     * marks the column null, which realmGet$cardInterest() reports as null rather than 0.
     */
    @Override
    public void realmSet$cardInterest(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cardInterestIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.cardInterestIndex, row.getIndex(), value.intValue(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.cardInterestIndex);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.cardInterestIndex, value);
            }
        }
    }

    /**
     * Returns the stored title text of the bound row. toString() calls this getter twice when the
     * title is non-null.
     */
    @Override
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.titleIndex);
    }

    /**
     * In the construction path nothing is written when getAcceptDefaultValue$realm() is false, so
     * the column keeps its current value. After construction, each call overwrites the column.
     */
    @Override
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.titleIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.titleIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
            }
        }
    }

    /**
     * The isNull test comes first, so an unset count yields null and never 0; a stored 12 comes
     * back as Integer 12. Values written through realmSet$countComment come from an Integer, so
     * they always fit in int.
     */
    @Override
    public Integer realmGet$countComment() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.countCommentIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.countCommentIndex);
    }

    /**
     * Nothing here checks the range, so a negative count such as -3 is stored as -3 and read back
     * unchanged.
     */
    @Override
    public void realmSet$countComment(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.countCommentIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.countCommentIndex, row.getIndex(), value.intValue(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.countCommentIndex);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.countCommentIndex, value);
            }
        }
    }

    /**
     * Reads the INTEGER column countVote. A stored long beyond int range, such as 4294967297,
     * would come back as 1 after the int cast.
     */
    @Override
    public Integer realmGet$countVote() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.countVoteIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.countVoteIndex);
    }

    /**
     * The construction path passes value.intValue() to the table, and the normal path passes the
     * boxed value to setLong, which unboxes it. Both reach the null branch first, so neither path
     * unboxes null.
     */
    @Override
    public void realmSet$countVote(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.countVoteIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.countVoteIndex, row.getIndex(), value.intValue(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.countVoteIndex);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.countVoteIndex, value);
            }
        }
    }

    /**
     * createdAt is a STRING column, so the text is returned exactly as stored; no date parsing or
     * formatting happens in this class.
     */
    @Override
    public String realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.createdAtIndex);
    }

    /**
     * copy(...) calls this setter with the source's createdAt, so the copied row holds the
     * identical text.
     */
    @Override
    public void realmSet$createdAt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createdAtIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.createdAtIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.createdAtIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.createdAtIndex, value);
            }
        }
    }

    /**
     * Reads thumbImage fresh from the row each time; nothing is kept on the proxy except the
     * subCats list.
     */
    @Override
    public String realmGet$thumbImage() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.thumbImageIndex);
    }

    /**
     * In the normal path checkIfValid() runs before the write. In the construction path the write
     * goes through row.getTable() at row.getIndex() without that check.
     */
    @Override
    public void realmSet$thumbImage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.thumbImageIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.thumbImageIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.thumbImageIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.thumbImageIndex, value);
            }
        }
    }

    /**
     * type is stored as free text in a STRING column, and this getter returns it without mapping
     * it to any fixed set of values.
     */
    @Override
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.typeIndex);
    }

    /**
     * Any String is written as given; nothing here restricts it to a set of known values.
     */
    @Override
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.typeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.typeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.typeIndex, value);
            }
        }
    }

    /**
     * Reads the snippet column. snippet and body are separate STRING columns, so setting one never
     * changes the other.
     */
    @Override
    public String realmGet$snippet() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.snippetIndex);
    }

    /**
     * Writes only snippetIndex; body is neither derived from the snippet nor updated with it.
     */
    @Override
    public void realmSet$snippet(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.snippetIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.snippetIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.snippetIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.snippetIndex, value);
            }
        }
    }

    /**
     * Returns the whole body text in one read; there is no paging or size limit in this class.
     */
    @Override
    public String realmGet$body() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.bodyIndex);
    }

    /**
     * A long body is passed to setString in one call, and a null body clears the column instead of
     * storing text.
     */
    @Override
    public void realmSet$body(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bodyIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.bodyIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.bodyIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.bodyIndex, value);
            }
        }
    }

    /**
     * Same null-before-cast rule as the other Integer getters. A stored 0 returns Integer 0, which
     * is distinct from a null column, which returns null.
     */
    @Override
    public Integer realmGet$countShare() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.countShareIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.countShareIndex);
    }

    /**
     * Passing 0 writes 0, while passing null writes a null marker, so callers can tell an unset
     * share count from a zero one.
     */
    @Override
    public void realmSet$countShare(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.countShareIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.countShareIndex, row.getIndex(), value.intValue(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.countShareIndex);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.countShareIndex, value);
            }
        }
    }

    /**
     * Reads countSearchClick after the isNull check; a stored 150 comes back as Integer 150.
     */
    @Override
    public Integer realmGet$countSearchClick() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.countSearchClickIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.countSearchClickIndex);
    }

    /**
     * This setter replaces the whole value. Raising the count by one means reading it, adding 1
     * and writing the sum, so 150 becomes 151.
     */
    @Override
    public void realmSet$countSearchClick(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.countSearchClickIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.countSearchClickIndex, row.getIndex(), value.intValue(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.countSearchClickIndex);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.countSearchClickIndex, value);
            }
        }
    }

    /**
     * Integer getter for countView. The (int) cast changes the value only when the stored long is
     * above 2147483647 or below -2147483648.
     */
    @Override
    public Integer realmGet$countView() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.countViewIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.countViewIndex);
    }

    /**
     * While under construction with default values refused, the call returns before touching the
     * row, so countView keeps its current value.
     */
    @Override
    public void realmSet$countView(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.countViewIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.countViewIndex, row.getIndex(), value.intValue(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.countViewIndex);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.countViewIndex, value);
            }
        }
    }

    /**
     * Reads the reference STRING column. It is independent of referencePageId and
     * referencePageTitle, which have their own columns.
     */
    @Override
    public String realmGet$reference() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.referenceIndex);
    }

    /**
     * Writes only referenceIndex; changing reference neither clears nor changes referencePageId or
     * referencePageTitle.
     */
    @Override
    public void realmSet$reference(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.referenceIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.referenceIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.referenceIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.referenceIndex, value);
            }
        }
    }

    /**
     * referencePageId is an INTEGER column, unlike the STRING reference column. A null column
     * comes back as null rather than 0.
     */
    @Override
    public Integer realmGet$referencePageId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.referencePageIdIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.referencePageIdIndex);
    }

    /**
     * An id of 9 is stored as the long 9 and read back as Integer 9, while null writes a null
     * marker rather than 0.
     */
    @Override
    public void realmSet$referencePageId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.referencePageIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.referencePageIdIndex, row.getIndex(), value.intValue(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.referencePageIdIndex);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.referencePageIdIndex, value);
            }
        }
    }

    /**
     * Returns referencePageTitle from its own STRING column, read afresh on each call.
     */
    @Override
    public String realmGet$referencePageTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.referencePageTitleIndex);
    }

    /**
     * Same two-path String write as the other text setters, keyed by referencePageTitleIndex from
     * columnInfo.
     */
    @Override
    public void realmSet$referencePageTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.referencePageTitleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.referencePageTitleIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.referencePageTitleIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.referencePageTitleIndex, value);
            }
        }
    }

    /**
     * Reads the source STRING column of the bound row after the Realm validity check.
     */
    @Override
    public String realmGet$source() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.sourceIndex);
    }

    /**
     * copy(...) feeds this setter the source object's source value, so the copied row holds the
     * same text.
     */
    @Override
    public void realmSet$source(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sourceIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.sourceIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.sourceIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.sourceIndex, value);
            }
        }
    }

    /**
     * uid is a STRING column with the same flags as the other text columns. equals() and
     * hashCode() never read it.
     */
    @Override
    public String realmGet$uid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.uidIndex);
    }

    /**
     * Writing a uid does not affect identity: equals() and hashCode() use the Realm path, table
     * name and row index, not this column.
     */
    @Override
    public void realmSet$uid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.uidIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.uidIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.uidIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.uidIndex, value);
            }
        }
    }

    /**
     * updatedAt is kept as text, like createdAt. Nothing in this class sets it when another field
     * changes.
     */
    @Override
    public String realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.updatedAtIndex);
    }

    /**
     * Only explicit calls change updatedAt; the other setters leave it untouched.
     */
    @Override
    public void realmSet$updatedAt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updatedAtIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.updatedAtIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.updatedAtIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.updatedAtIndex, value);
            }
        }
    }

    /**
     * Reads countVoteUp independently of countVote and countVoteDown. No sum or difference is
     * computed here, so countVote need not equal up plus down.
     */
    @Override
    public Integer realmGet$countVoteUp() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.countVoteUpIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.countVoteUpIndex);
    }

    /**
     * Writes only countVoteUpIndex and does not recalculate countVote. After setting up to 5 and
     * down to 2, countVote still holds whatever was last written to it.
     */
    @Override
    public void realmSet$countVoteUp(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.countVoteUpIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.countVoteUpIndex, row.getIndex(), value.intValue(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.countVoteUpIndex);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.countVoteUpIndex, value);
            }
        }
    }

    /**
     * Null-before-cast read of countVoteDown; a stored 2 returns Integer 2.
     */
    @Override
    public Integer realmGet$countVoteDown() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.countVoteDownIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.countVoteDownIndex);
    }

    /**
     * Stores a down-vote count as given, so a value of 2 stays 2 with no sign change applied.
     */
    @Override
    public void realmSet$countVoteDown(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.countVoteDownIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.countVoteDownIndex, row.getIndex(), value.intValue(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.countVoteDownIndex);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.countVoteDownIndex, value);
            }
        }
    }

    /**
     * Reads the INTEGER engagement column; engagementMessage is a separate STRING column with its
     * own getter.
     */
    @Override
    public Integer realmGet$engagement() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.engagementIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.engagementIndex);
    }

    /**
     * Integer write to engagementIndex; engagementMessage is not touched when engagement changes.
     */
    @Override
    public void realmSet$engagement(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.engagementIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.engagementIndex, row.getIndex(), value.intValue(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.engagementIndex);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.engagementIndex, value);
            }
        }
    }

    /**
     * Returns the engagementMessage text from its own column, read fresh on each call.
     */
    @Override
    public String realmGet$engagementMessage() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.engagementMessageIndex);
    }

    /**
     * copy(...) calls this setter just before adIsLoaded, the last column in the shared order.
     */
    @Override
    public void realmSet$engagementMessage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.engagementMessageIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.engagementMessageIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.engagementMessageIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.engagementMessageIndex, value);
            }
        }
    }

    /**
     * Returns a primitive boolean straight from getBoolean with no isNull check, so this getter
     * has no way to report a missing value.
     */
    @Override
    public boolean realmGet$adIsLoaded() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.adIsLoadedIndex);
    }

    /**
     * There is no null branch, since a boolean argument cannot be null. The construction path
     * writes through the table, and the normal path checks the Realm first.
     */
    @Override
    public void realmSet$adIsLoaded(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.adIsLoadedIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.adIsLoadedIndex, value);
        }
    }

    /**
     * Describes the "CardData" object schema with 25 addPersistedProperty calls plus one
     * addPersistedValueListProperty, 26 in all, which equals the 26 passed to the Builder. The
     * types here must match the accessors: STRING columns use getString and setString, INTEGER
     * columns use getLong and setLong, subCats uses a STRING_LIST value list, and adIsLoaded uses
     * BOOLEAN.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CardData", 26, 0);
        builder.addPersistedProperty("customViewType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedValueListProperty("subCats", RealmFieldType.STRING_LIST, false);
        builder.addPersistedProperty("cid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cardInterest", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("countComment", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("countVote", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("createdAt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("thumbImage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("snippet", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("body", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("countShare", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("countSearchClick", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("countView", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("reference", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("referencePageId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("referencePageTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("source", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("uid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("updatedAt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("countVoteUp", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("countVoteDown", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("engagement", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("engagementMessage", RealmFieldType.STRING, false, false, false);
        // Only this call passes true as the last argument. Every other scalar column passes false,
        // and adIsLoaded is the one primitive field with no null handling.
        builder.addPersistedProperty("adIsLoaded", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the single instance built once during class initialization, so every call gets the
     * same object rather than a new schema.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new CardDataColumnInfo on each call, reading indices from the "CardData" object
     * schema in schemaInfo. Unlike getExpectedObjectSchemaInfo(), nothing is cached here.
     */
    public static CardDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CardDataColumnInfo(schemaInfo);
    }

    /**
     * Returns object itself when it is already a proxy whose Realm is non-null and whose getPath()
     * equals this realm's. It throws IllegalArgumentException first if the two differ in threadId.
     * In every other case it returns the cached copy or a new one from copy(...).
     */
    public static CardData copyOrUpdate(Realm realm, CardData object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
        // Only proxies go through the Realm checks; a plain CardData skips straight to the cache
        // lookup.
        if (object instanceof io.realm.internal.RealmObjectProxy) {
            final io.realm.internal.RealmObjectProxy proxy = (io.realm.internal.RealmObjectProxy) object;
            // A proxy whose proxyState carries no Realm skips both checks below and is treated
            // like a plain object, going to the cache or to copy.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so a proxy from another thread
                // throws even when its Realm has the same path.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // With the same thread and the same path, the object already lives in this Realm.
                // It is returned unchanged and nothing is added to cache.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Reached for plain objects and for proxies from a Realm with a different path on this
        // thread. A source already copied with this cache maps to that same result.
        io.realm.internal.RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CardData) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new CardData row in realm and writes every field of newObject into it, one getter
     * and setter pair per column in the shared order. If newObject is already a key in cache, the
     * cached result is returned and no row is created.
     */
    public static CardData copy(Realm realm, CardData newObject, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
        io.realm.internal.RealmObjectProxy realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (CardData) realmObject;
        } else {
            // The result is cast to RealmObjectProxy for the cache and to
            // CardDataRealmProxyInterface for writing, so createObjectInternal has to return a
            // generated proxy such as this class.
            CardData realmObjectCopy = realm.createObjectInternal(CardData.class, false, Collections.<String>emptyList());
            // The new object enters cache before any field is copied. Any later lookup of the same
            // source in this cache, including from copyOrUpdate, then finds this copy instead of
            // creating a second row.
            cache.put(newObject, (io.realm.internal.RealmObjectProxy) realmObjectCopy);

            CardDataRealmProxyInterface realmObjectTarget = (CardDataRealmProxyInterface) realmObjectCopy;

            // The source is read through the proxy interface, so newObject has to implement
            // CardDataRealmProxyInterface or this cast throws ClassCastException.
            CardDataRealmProxyInterface realmObjectSource = (CardDataRealmProxyInterface) newObject;

            realmObjectTarget.realmSet$customViewType(realmObjectSource.realmGet$customViewType());
            // subCats is copied entry by entry: realmSet$subCats clears the target's list, then
            // appends each source entry, so a null source list leaves the target list empty.
            realmObjectTarget.realmSet$subCats(realmObjectSource.realmGet$subCats());
            realmObjectTarget.realmSet$cid(realmObjectSource.realmGet$cid());
            realmObjectTarget.realmSet$cardInterest(realmObjectSource.realmGet$cardInterest());
            realmObjectTarget.realmSet$title(realmObjectSource.realmGet$title());
            realmObjectTarget.realmSet$countComment(realmObjectSource.realmGet$countComment());
            realmObjectTarget.realmSet$countVote(realmObjectSource.realmGet$countVote());
            realmObjectTarget.realmSet$createdAt(realmObjectSource.realmGet$createdAt());
            realmObjectTarget.realmSet$thumbImage(realmObjectSource.realmGet$thumbImage());
            realmObjectTarget.realmSet$type(realmObjectSource.realmGet$type());
            realmObjectTarget.realmSet$snippet(realmObjectSource.realmGet$snippet());
            realmObjectTarget.realmSet$body(realmObjectSource.realmGet$body());
            realmObjectTarget.realmSet$countShare(realmObjectSource.realmGet$countShare());
            realmObjectTarget.realmSet$countSearchClick(realmObjectSource.realmGet$countSearchClick());
            realmObjectTarget.realmSet$countView(realmObjectSource.realmGet$countView());
            realmObjectTarget.realmSet$reference(realmObjectSource.realmGet$reference());
            realmObjectTarget.realmSet$referencePageId(realmObjectSource.realmGet$referencePageId());
            realmObjectTarget.realmSet$referencePageTitle(realmObjectSource.realmGet$referencePageTitle());
            realmObjectTarget.realmSet$source(realmObjectSource.realmGet$source());
            realmObjectTarget.realmSet$uid(realmObjectSource.realmGet$uid());
            realmObjectTarget.realmSet$updatedAt(realmObjectSource.realmGet$updatedAt());
            realmObjectTarget.realmSet$countVoteUp(realmObjectSource.realmGet$countVoteUp());
            realmObjectTarget.realmSet$countVoteDown(realmObjectSource.realmGet$countVoteDown());
            realmObjectTarget.realmSet$engagement(realmObjectSource.realmGet$engagement());
            realmObjectTarget.realmSet$engagementMessage(realmObjectSource.realmGet$engagementMessage());
            // adIsLoaded is copied as a primitive, so it is always written, while each nullable
            // column copies a null through as a null marker.
            realmObjectTarget.realmSet$adIsLoaded(realmObjectSource.realmGet$adIsLoaded());
            return realmObjectCopy;
        }
    }

    /**
     * When RealmObject.isValid(this) is false, this returns "Invalid object" without calling any getter.
     * Otherwise each nullable field prints as its value or "null", and a getter whose value is
     * non-null is called twice. A row with an empty subCats and everything else null starts
     * "CardData = proxy[{customViewType:null},{subCats:RealmList<String>[0]},".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output starts with "CardData = proxy[" and lists the fields in the shared column order,
        // each as {name:value}, separated by commas and closed by "]".
        StringBuilder stringBuilder = new StringBuilder("CardData = proxy[");
        stringBuilder.append("{customViewType:");
        stringBuilder.append(realmGet$customViewType() != null ? realmGet$customViewType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subCats:");
        // Only the size of subCats is printed, never its elements, so a list of three strings
        // prints as RealmList<String>[3]. On the first call, this getter also fills the
        // subCatsRealmList cache.
        stringBuilder.append("RealmList<String>[").append(realmGet$subCats().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cid:");
        stringBuilder.append(realmGet$cid() != null ? realmGet$cid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cardInterest:");
        stringBuilder.append(realmGet$cardInterest() != null ? realmGet$cardInterest() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countComment:");
        stringBuilder.append(realmGet$countComment() != null ? realmGet$countComment() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countVote:");
        stringBuilder.append(realmGet$countVote() != null ? realmGet$countVote() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thumbImage:");
        stringBuilder.append(realmGet$thumbImage() != null ? realmGet$thumbImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{snippet:");
        stringBuilder.append(realmGet$snippet() != null ? realmGet$snippet() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{body:");
        stringBuilder.append(realmGet$body() != null ? realmGet$body() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countShare:");
        stringBuilder.append(realmGet$countShare() != null ? realmGet$countShare() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countSearchClick:");
        stringBuilder.append(realmGet$countSearchClick() != null ? realmGet$countSearchClick() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countView:");
        stringBuilder.append(realmGet$countView() != null ? realmGet$countView() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reference:");
        stringBuilder.append(realmGet$reference() != null ? realmGet$reference() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{referencePageId:");
        stringBuilder.append(realmGet$referencePageId() != null ? realmGet$referencePageId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{referencePageTitle:");
        stringBuilder.append(realmGet$referencePageTitle() != null ? realmGet$referencePageTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{source:");
        stringBuilder.append(realmGet$source() != null ? realmGet$source() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uid:");
        stringBuilder.append(realmGet$uid() != null ? realmGet$uid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt() != null ? realmGet$updatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countVoteUp:");
        stringBuilder.append(realmGet$countVoteUp() != null ? realmGet$countVoteUp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countVoteDown:");
        stringBuilder.append(realmGet$countVoteDown() != null ? realmGet$countVoteDown() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{engagement:");
        stringBuilder.append(realmGet$engagement() != null ? realmGet$engagement() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{engagementMessage:");
        stringBuilder.append(realmGet$engagementMessage() != null ? realmGet$engagementMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{adIsLoaded:");
        // adIsLoaded is appended directly as true or false, since a primitive boolean has no null
        // case.
        stringBuilder.append(realmGet$adIsLoaded());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns null until realm$injectObjectContext() has run. copyOrUpdate dereferences this
     * result for any proxy it is given.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and row index with the usual 17 and 31 multipliers, so
     * the hash identifies a row, not its field values, and a setter call never changes it. A null
     * path or name contributes 0. The row index is folded into an int by XOR of its high and low
     * halves: index 5 gives 5, and index 4294967296 gives 1. Objects equal under equals() have the
     * same three inputs and therefore the same hash.
     */
    @Override
    public int hashCode() {
        // Only the path string is used, so two Realm instances opened on the same path give the
        // same contribution.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two objects are equal only when both are exactly this class and they share the same
     * Realm path, the same table name and the same row index. Two null
     * strings count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CardDataRealmProxy aCardData = (CardDataRealmProxy)o;

        // The path is compared first, then the table name, then the row index, and the first
        // mismatch returns false.
        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aCardData.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCardData.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Both rows must sit at the same index in the table. Two proxies for the same row give
        // true even though they are different Java objects.
        if (proxyState.getRow$realm().getIndex() != aCardData.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns a fixed name, "class_CardData", which is the schema name "CardData" with a "class_"
     * prefix.
     */
    public static String getTableName() {
        return "class_CardData";
    }
}
