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
    private static final List<String> FIELD_NAMES;
    /**
     * proxyState stays null until realm$injectObjectContext() runs, and every accessor dereferences
     * proxyState and columnInfo, so accessors depend on realm$injectObjectContext() having run first.
     */
    private CardDataColumnInfo columnInfo;
    private ProxyState<CardData> proxyState;
    /**
     * Holds the subCats wrapper built on the first realmGet$subCats call. Nothing in this class
     * resets it, so later calls return the same instance.
     */
    private RealmList<String> subCatsRealmList;

    /**
     * Holds one long per persisted column, fields a through z, in the same order as the names in
     * the static block. The 26 passed to super must equal the number of fields.
     */
    static final class CardDataColumnInfo extends io.realm.internal.ColumnInfo {
        long a;
        long b;
        long c;
        long d;
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;
        long m;
        long n;
        long o;
        long p;
        long q;
        long r;
        long s;
        long t;
        long u;
        long v;
        long w;
        long x;
        long y;
        long z;

        /**
         * Each key is looked up by column name in the "CardData" object schema, so every string
         * here must match the name used in createExpectedObjectSchemaInfo().
         */
        CardDataColumnInfo(OsSchemaInfo schemaInfo) {
            super(26);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CardData");
            this.a = addColumnDetails("customViewType", objectSchemaInfo);
            this.b = addColumnDetails("subCats", objectSchemaInfo);
            this.c = addColumnDetails("cid", objectSchemaInfo);
            this.d = addColumnDetails("cardInterest", objectSchemaInfo);
            this.e = addColumnDetails("title", objectSchemaInfo);
            this.f = addColumnDetails("countComment", objectSchemaInfo);
            this.g = addColumnDetails("countVote", objectSchemaInfo);
            this.h = addColumnDetails("createdAt", objectSchemaInfo);
            this.i = addColumnDetails("thumbImage", objectSchemaInfo);
            this.j = addColumnDetails("type", objectSchemaInfo);
            this.k = addColumnDetails("snippet", objectSchemaInfo);
            this.l = addColumnDetails("body", objectSchemaInfo);
            this.m = addColumnDetails("countShare", objectSchemaInfo);
            this.n = addColumnDetails("countSearchClick", objectSchemaInfo);
            this.o = addColumnDetails("countView", objectSchemaInfo);
            this.p = addColumnDetails("reference", objectSchemaInfo);
            this.q = addColumnDetails("referencePageId", objectSchemaInfo);
            this.r = addColumnDetails("referencePageTitle", objectSchemaInfo);
            this.s = addColumnDetails("source", objectSchemaInfo);
            this.t = addColumnDetails("uid", objectSchemaInfo);
            this.u = addColumnDetails("updatedAt", objectSchemaInfo);
            this.v = addColumnDetails("countVoteUp", objectSchemaInfo);
            this.w = addColumnDetails("countVoteDown", objectSchemaInfo);
            this.x = addColumnDetails("engagement", objectSchemaInfo);
            this.y = addColumnDetails("engagementMessage", objectSchemaInfo);
            this.z = addColumnDetails("adIsLoaded", objectSchemaInfo);
        }

        /**
         * Copies every key from src to dst. A column field left out here would keep its old value
         * in dst.
         */
        @Override
        protected final void copy(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            final CardDataColumnInfo src = (CardDataColumnInfo) rawSrc;
            final CardDataColumnInfo dst = (CardDataColumnInfo) rawDst;
            dst.a = src.a;
            dst.b = src.b;
            dst.c = src.c;
            dst.d = src.d;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
            dst.n = src.n;
            dst.o = src.o;
            dst.p = src.p;
            dst.q = src.q;
            dst.r = src.r;
            dst.s = src.s;
            dst.t = src.t;
            dst.u = src.u;
            dst.v = src.v;
            dst.w = src.w;
            dst.x = src.x;
            dst.y = src.y;
            dst.z = src.z;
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
        columnInfo = (CardDataColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<CardData>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$customViewType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.a);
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
                row.getTable().setNull(columnInfo.a, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.a, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.a);
            } else {
                proxyState.getRow$realm().setString(columnInfo.a, value);
            }
        }
    }

    @Override
    public RealmList<String> realmGet$subCats() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (subCatsRealmList != null) {
            return subCatsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.b, RealmFieldType.STRING_LIST);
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
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.b, RealmFieldType.STRING_LIST);
        // This runs before the null check, so it happens even when value is null and the method
        // then returns with nothing added.
        osList.removeAll();
        if (value == null) {
            return;
        }
        // Elements are written in iteration order. A null element takes the no-argument call
        // instead of the String one, so each element, null or not, produces exactly one call.
        for (String linkedObject : value) {
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addString(linkedObject);
            }
        }
    }

    @Override
    public String realmGet$cid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.c);
    }

    @Override
    public void realmSet$cid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.c, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.c);
            } else {
                proxyState.getRow$realm().setString(columnInfo.c, value);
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
        if (proxyState.getRow$realm().isNull(columnInfo.d)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.d);
    }

    /**
     * Null is handled first because unboxing a null Integer with intValue() or an (int) cast
     * throws NullPointerException. The other Integer setters follow the same pattern.
     */
    @Override
    public void realmSet$cardInterest(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.d, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.d, row.getIndex(), value.intValue(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.d);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.d, value);
            }
        }
    }

    @Override
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.e);
    }

    @Override
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.e, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.e, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.e);
            } else {
                proxyState.getRow$realm().setString(columnInfo.e, value);
            }
        }
    }

    @Override
    public Integer realmGet$countComment() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.f)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.f);
    }

    @Override
    public void realmSet$countComment(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.f, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.f, row.getIndex(), value.intValue(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.f);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.f, value);
            }
        }
    }

    @Override
    public Integer realmGet$countVote() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.g)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.g);
    }

    @Override
    public void realmSet$countVote(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.g, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.g, row.getIndex(), value.intValue(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.g);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.g, value);
            }
        }
    }

    @Override
    public String realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.h);
    }

    @Override
    public void realmSet$createdAt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.h, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.h, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.h);
            } else {
                proxyState.getRow$realm().setString(columnInfo.h, value);
            }
        }
    }

    @Override
    public String realmGet$thumbImage() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.i);
    }

    @Override
    public void realmSet$thumbImage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.i, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.i, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.i);
            } else {
                proxyState.getRow$realm().setString(columnInfo.i, value);
            }
        }
    }

    @Override
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.j);
    }

    @Override
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.j, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.j, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.j);
            } else {
                proxyState.getRow$realm().setString(columnInfo.j, value);
            }
        }
    }

    @Override
    public String realmGet$snippet() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.k);
    }

    @Override
    public void realmSet$snippet(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.k, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.k, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.k);
            } else {
                proxyState.getRow$realm().setString(columnInfo.k, value);
            }
        }
    }

    @Override
    public String realmGet$body() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.l);
    }

    @Override
    public void realmSet$body(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.l, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.l, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.l);
            } else {
                proxyState.getRow$realm().setString(columnInfo.l, value);
            }
        }
    }

    @Override
    public Integer realmGet$countShare() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.m)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.m);
    }

    @Override
    public void realmSet$countShare(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.m, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.m, row.getIndex(), value.intValue(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.m);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.m, value);
            }
        }
    }

    @Override
    public Integer realmGet$countSearchClick() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.n)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.n);
    }

    @Override
    public void realmSet$countSearchClick(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.n, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.n, row.getIndex(), value.intValue(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.n);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.n, value);
            }
        }
    }

    @Override
    public Integer realmGet$countView() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.o)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.o);
    }

    @Override
    public void realmSet$countView(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.o, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.o, row.getIndex(), value.intValue(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.o);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.o, value);
            }
        }
    }

    @Override
    public String realmGet$reference() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.p);
    }

    @Override
    public void realmSet$reference(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.p, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.p, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.p);
            } else {
                proxyState.getRow$realm().setString(columnInfo.p, value);
            }
        }
    }

    @Override
    public Integer realmGet$referencePageId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.q)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.q);
    }

    @Override
    public void realmSet$referencePageId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.q, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.q, row.getIndex(), value.intValue(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.q);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.q, value);
            }
        }
    }

    @Override
    public String realmGet$referencePageTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.r);
    }

    @Override
    public void realmSet$referencePageTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.r, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.r, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.r);
            } else {
                proxyState.getRow$realm().setString(columnInfo.r, value);
            }
        }
    }

    @Override
    public String realmGet$source() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.s);
    }

    @Override
    public void realmSet$source(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.s, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.s, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.s);
            } else {
                proxyState.getRow$realm().setString(columnInfo.s, value);
            }
        }
    }

    @Override
    public String realmGet$uid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.t);
    }

    @Override
    public void realmSet$uid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.t, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.t, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.t);
            } else {
                proxyState.getRow$realm().setString(columnInfo.t, value);
            }
        }
    }

    @Override
    public String realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.u);
    }

    @Override
    public void realmSet$updatedAt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.u, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.u, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.u);
            } else {
                proxyState.getRow$realm().setString(columnInfo.u, value);
            }
        }
    }

    @Override
    public Integer realmGet$countVoteUp() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.v)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.v);
    }

    @Override
    public void realmSet$countVoteUp(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.v, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.v, row.getIndex(), value.intValue(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.v);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.v, value);
            }
        }
    }

    @Override
    public Integer realmGet$countVoteDown() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.w)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.w);
    }

    @Override
    public void realmSet$countVoteDown(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.w, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.w, row.getIndex(), value.intValue(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.w);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.w, value);
            }
        }
    }

    @Override
    public Integer realmGet$engagement() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.x)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.x);
    }

    @Override
    public void realmSet$engagement(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.x, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.x, row.getIndex(), value.intValue(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.x);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.x, value);
            }
        }
    }

    @Override
    public String realmGet$engagementMessage() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.y);
    }

    @Override
    public void realmSet$engagementMessage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.y, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.y, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.y);
            } else {
                proxyState.getRow$realm().setString(columnInfo.y, value);
            }
        }
    }

    /**
     * adIsLoaded is a primitive boolean, so neither its getter nor its setter has a null path. Its
     * schema entry is the only one whose last flag is true.
     */
    @Override
    public boolean realmGet$adIsLoaded() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.z);
    }

    @Override
    public void realmSet$adIsLoaded(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.z, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.z, value);
        }
    }

    /**
     * Builds the schema for the 26 persisted fields in the same order as the names in the static
     * block. The 26 passed to the builder must match the number of entries added.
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
        builder.addPersistedProperty("adIsLoaded", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static CardDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CardDataColumnInfo(schemaInfo);
    }

    /**
     * Returns object itself when it is already a proxy whose Realm is non-null and whose getPath()
     * equals this realm's. It throws IllegalArgumentException first if the two differ in threadId.
     * In every other case it returns the cached copy or a new one from copy(...).
     */
    public static CardData copyOrUpdate(Realm realm, CardData object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
        if (object instanceof io.realm.internal.RealmObjectProxy) {
            final io.realm.internal.RealmObjectProxy proxy = (io.realm.internal.RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        io.realm.internal.RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CardData) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * cache maps each source object to its copy, so the same source passed twice with one cache
     * yields a single copy.
     */
    public static CardData copy(Realm realm, CardData newObject, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
        io.realm.internal.RealmObjectProxy realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (CardData) realmObject;
        } else {
            CardData realmObjectCopy = realm.createObjectInternal(CardData.class, false, Collections.<String>emptyList());
            // The copy goes into the cache before any field is set, so the map already holds it if
            // a later setter throws.
            cache.put(newObject, (io.realm.internal.RealmObjectProxy) realmObjectCopy);

            CardDataRealmProxyInterface realmObject2 = (CardDataRealmProxyInterface) realmObjectCopy;

            CardDataRealmProxyInterface realmObjectSource = (CardDataRealmProxyInterface) newObject;

            // Fields are copied through the getters and setters, so each setter's null handling
            // applies to the copied value.
            realmObject2.realmSet$customViewType(realmObjectSource.realmGet$customViewType());
            realmObject2.realmSet$subCats(realmObjectSource.realmGet$subCats());
            realmObject2.realmSet$cid(realmObjectSource.realmGet$cid());
            realmObject2.realmSet$cardInterest(realmObjectSource.realmGet$cardInterest());
            realmObject2.realmSet$title(realmObjectSource.realmGet$title());
            realmObject2.realmSet$countComment(realmObjectSource.realmGet$countComment());
            realmObject2.realmSet$countVote(realmObjectSource.realmGet$countVote());
            realmObject2.realmSet$createdAt(realmObjectSource.realmGet$createdAt());
            realmObject2.realmSet$thumbImage(realmObjectSource.realmGet$thumbImage());
            realmObject2.realmSet$type(realmObjectSource.realmGet$type());
            realmObject2.realmSet$snippet(realmObjectSource.realmGet$snippet());
            realmObject2.realmSet$body(realmObjectSource.realmGet$body());
            realmObject2.realmSet$countShare(realmObjectSource.realmGet$countShare());
            realmObject2.realmSet$countSearchClick(realmObjectSource.realmGet$countSearchClick());
            realmObject2.realmSet$countView(realmObjectSource.realmGet$countView());
            realmObject2.realmSet$reference(realmObjectSource.realmGet$reference());
            realmObject2.realmSet$referencePageId(realmObjectSource.realmGet$referencePageId());
            realmObject2.realmSet$referencePageTitle(realmObjectSource.realmGet$referencePageTitle());
            realmObject2.realmSet$source(realmObjectSource.realmGet$source());
            realmObject2.realmSet$uid(realmObjectSource.realmGet$uid());
            realmObject2.realmSet$updatedAt(realmObjectSource.realmGet$updatedAt());
            realmObject2.realmSet$countVoteUp(realmObjectSource.realmGet$countVoteUp());
            realmObject2.realmSet$countVoteDown(realmObjectSource.realmGet$countVoteDown());
            realmObject2.realmSet$engagement(realmObjectSource.realmGet$engagement());
            realmObject2.realmSet$engagementMessage(realmObjectSource.realmGet$engagementMessage());
            realmObject2.realmSet$adIsLoaded(realmObjectSource.realmGet$adIsLoaded());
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
        StringBuilder stringBuilder = new StringBuilder("CardData = proxy[");
        stringBuilder.append("{customViewType:");
        stringBuilder.append(realmGet$customViewType() != null ? realmGet$customViewType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subCats:");
        // Only the list size is printed, e.g. "RealmList<String>[3]" for three entries, never the
        // elements.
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
        stringBuilder.append(realmGet$adIsLoaded());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Built from the same three values that equals compares, so equal proxies always give equal
     * hash codes. Null strings count as 0. The row long is folded as rowIndex ^ (rowIndex >>> 32),
     * so 5 stays 5 and 4294967298 (2^32 + 2) gives 3. With both strings null and row 5 the result
     * is 31 * (31 * 17) + 5 = 16342.
     */
    @Override
    public int hashCode() {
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
        // getClass() is compared rather than using instanceof, so an instance of a subclass never
        // equals one of this class.
        if (o == null || getClass() != o.getClass()) return false;

        CardDataRealmProxy aCardData = (CardDataRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aCardData.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCardData.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aCardData.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    public static String getTableName() {
        return "class_CardData";
    }
}
