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
 * Persisted proxy for CardData with 26 columns. The column holder a_2, the name list b, the schema
 * built in e(), the copy in b(...) and toString all list the same 26 names in the same order, so
 * adding or removing a column means changing every one of them.
 */
public class CardDataRealmProxy extends CardData
    implements f, io.realm.internal.l {

    /**
     * Static initializers run in textual order, so a is built by e() before the static block fills
     * b.
     */
    private static final OsObjectSchemaInfo a = e();
    private static final List<String> b;
    /**
     * d stays null until a() runs, and every accessor dereferences d and c, so accessors depend on
     * a() having run first.
     */
    private a_2 c;
    private ad<CardData> d;
    /**
     * Holds the subCats wrapper built on the first realmGet$subCats call. Nothing in this class
     * resets it, so later calls return the same instance.
     */
    private RealmList<String> e;

    /**
     * Holds one long per persisted column, fields a through z, in the same order as the names in
     * the static block. The 26 passed to super must equal the number of fields.
     */
    static final class a_2 extends io.realm.internal.c {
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
         * here must match the name used in e().
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(26);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("CardData");
            this.a = a("customViewType", objectSchemaInfo);
            this.b = a("subCats", objectSchemaInfo);
            this.c = a("cid", objectSchemaInfo);
            this.d = a("cardInterest", objectSchemaInfo);
            this.e = a("title", objectSchemaInfo);
            this.f = a("countComment", objectSchemaInfo);
            this.g = a("countVote", objectSchemaInfo);
            this.h = a("createdAt", objectSchemaInfo);
            this.i = a("thumbImage", objectSchemaInfo);
            this.j = a("type", objectSchemaInfo);
            this.k = a("snippet", objectSchemaInfo);
            this.l = a("body", objectSchemaInfo);
            this.m = a("countShare", objectSchemaInfo);
            this.n = a("countSearchClick", objectSchemaInfo);
            this.o = a("countView", objectSchemaInfo);
            this.p = a("reference", objectSchemaInfo);
            this.q = a("referencePageId", objectSchemaInfo);
            this.r = a("referencePageTitle", objectSchemaInfo);
            this.s = a("source", objectSchemaInfo);
            this.t = a("uid", objectSchemaInfo);
            this.u = a("updatedAt", objectSchemaInfo);
            this.v = a("countVoteUp", objectSchemaInfo);
            this.w = a("countVoteDown", objectSchemaInfo);
            this.x = a("engagement", objectSchemaInfo);
            this.y = a("engagementMessage", objectSchemaInfo);
            this.z = a("adIsLoaded", objectSchemaInfo);
        }

        /**
         * Copies every key from src to dst. A column field left out here would keep its old value
         * in dst.
         */
        @Override
        protected final void a(io.realm.internal.c rawSrc, io.realm.internal.c rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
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
        // so any later add or remove on b throws UnsupportedOperationException.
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
        b = Collections.unmodifiableList(fieldNames);
    }

    CardDataRealmProxy() {
        d.g();
    }

    /**
     * Only the first call sets up state. Once d is non-null, later calls return at once, so c and
     * d are assigned only once per object.
     */
    @Override
    public void a() {
        if (d != null) {
            return;
        }

        // c and all four values handed to d come from this one context object.
        final io.realm.a_2.a_3 context = (io.realm.a_2.a_3) io.realm.a_2.f.get();
        c = (a_2) context.c();
        d = new ad<CardData>(this);
        d.a(context.a());
        d.a(context.b());
        d.a(context.d());
        d.a(context.e());
    }

    @Override
    public String realmGet$customViewType() {
        d.a().e();
        return d.b().l(c.a);
    }

    /**
     * There are two paths. When d.f() is true, the call returns without writing if d.c() is false;
     * otherwise it writes through the row's table at row.c(). In the other path it writes straight
     * to the row. A null value takes its own call in both paths rather than being passed on. The
     * other String setters follow this pattern.
     */
    @Override
    public void realmSet$customViewType(String value) {
        if (d.f()) {
            if (!d.c()) {
                return;
            }
            io.realm.internal.n row = d.b();
            if (value == null) {
                row.b().a(c.a, row.c(), true);
            } else {
                row.b().a(c.a, row.c(), value, true);
            }
        } else {
            d.a().e();
            if (value == null) {
                d.b().c(c.a);
            } else {
                d.b().a(c.a, value);
            }
        }
    }

    @Override
    public RealmList<String> realmGet$subCats() {
        d.a().e();
        // use the cached value if available
        if (e != null) {
            return e;
        } else {
            OsList osList = d.b().a(c.b, RealmFieldType.STRING_LIST);
            e = new RealmList<String>(String.class, osList, d.a());
            return e;
        }
    }

    /**
     * Unlike the scalar setters, both paths end in the same list write below. The d.f() path only
     * adds its early returns, one of them when d.d() contains "subCats".
     */
    @Override
    public void realmSet$subCats(RealmList<String> value) {
        if (d.f()) {
            if (!d.c() || d.d().contains("subCats")) {
                return;
            }
        }
        d.a().e();
        OsList osList = d.b().a(c.b, RealmFieldType.STRING_LIST);
        // This runs before the null check, so it happens even when value is null and the method
        // then returns with nothing added.
        osList.b();
        if (value == null) {
            return;
        }
        // Elements are written in iteration order. A null element takes the no-argument call
        // instead of the String one, so each element, null or not, produces exactly one call.
        for (String linkedObject : value) {
            if (linkedObject == null) {
                osList.a();
            } else {
                osList.a(linkedObject);
            }
        }
    }

    @Override
    public String realmGet$cid() {
        d.a().e();
        return d.b().l(c.c);
    }

    @Override
    public void realmSet$cid(String value) {
        if (d.f()) {
            if (!d.c()) {
                return;
            }
            io.realm.internal.n row = d.b();
            if (value == null) {
                row.b().a(c.c, row.c(), true);
            } else {
                row.b().a(c.c, row.c(), value, true);
            }
        } else {
            d.a().e();
            if (value == null) {
                d.b().c(c.c);
            } else {
                d.b().a(c.c, value);
            }
        }
    }

    /**
     * Returns null whenever d.b().b(...) is true for the column, and does so before any cast. The
     * stored long is narrowed with an int cast, so a value outside int range wraps, e.g.
     * 2147483648 comes back as -2147483648. The other Integer getters behave the same way.
     */
    @Override
    public Integer realmGet$cardInterest() {
        d.a().e();
        if (d.b().b(c.d)) {
            return null;
        }
        return (int) d.b().g(c.d);
    }

    /**
     * Null is handled first because unboxing a null Integer with intValue() or an (int) cast
     * throws NullPointerException. The other Integer setters follow the same pattern.
     */
    @Override
    public void realmSet$cardInterest(Integer value) {
        if (d.f()) {
            if (!d.c()) {
                return;
            }
            io.realm.internal.n row = d.b();
            if (value == null) {
                row.b().a(c.d, row.c(), true);
            } else {
                row.b().a(c.d, row.c(), value.intValue(), true);
            }
        } else {
            d.a().e();
            if (value == null) {
                d.b().c(c.d);
            } else {
                d.b().a(c.d, (int) value);
            }
        }
    }

    @Override
    public String realmGet$title() {
        d.a().e();
        return d.b().l(c.e);
    }

    @Override
    public void realmSet$title(String value) {
        if (d.f()) {
            if (!d.c()) {
                return;
            }
            io.realm.internal.n row = d.b();
            if (value == null) {
                row.b().a(c.e, row.c(), true);
            } else {
                row.b().a(c.e, row.c(), value, true);
            }
        } else {
            d.a().e();
            if (value == null) {
                d.b().c(c.e);
            } else {
                d.b().a(c.e, value);
            }
        }
    }

    @Override
    public Integer realmGet$countComment() {
        d.a().e();
        if (d.b().b(c.f)) {
            return null;
        }
        return (int) d.b().g(c.f);
    }

    @Override
    public void realmSet$countComment(Integer value) {
        if (d.f()) {
            if (!d.c()) {
                return;
            }
            io.realm.internal.n row = d.b();
            if (value == null) {
                row.b().a(c.f, row.c(), true);
            } else {
                row.b().a(c.f, row.c(), value.intValue(), true);
            }
        } else {
            d.a().e();
            if (value == null) {
                d.b().c(c.f);
            } else {
                d.b().a(c.f, (int) value);
            }
        }
    }

    @Override
    public Integer realmGet$countVote() {
        d.a().e();
        if (d.b().b(c.g)) {
            return null;
        }
        return (int) d.b().g(c.g);
    }

    @Override
    public void realmSet$countVote(Integer value) {
        if (d.f()) {
            if (!d.c()) {
                return;
            }
            io.realm.internal.n row = d.b();
            if (value == null) {
                row.b().a(c.g, row.c(), true);
            } else {
                row.b().a(c.g, row.c(), value.intValue(), true);
            }
        } else {
            d.a().e();
            if (value == null) {
                d.b().c(c.g);
            } else {
                d.b().a(c.g, (int) value);
            }
        }
    }

    @Override
    public String realmGet$createdAt() {
        d.a().e();
        return d.b().l(c.h);
    }

    @Override
    public void realmSet$createdAt(String value) {
        if (d.f()) {
            if (!d.c()) {
                return;
            }
            io.realm.internal.n row = d.b();
            if (value == null) {
                row.b().a(c.h, row.c(), true);
            } else {
                row.b().a(c.h, row.c(), value, true);
            }
        } else {
            d.a().e();
            if (value == null) {
                d.b().c(c.h);
            } else {
                d.b().a(c.h, value);
            }
        }
    }

    @Override
    public String realmGet$thumbImage() {
        d.a().e();
        return d.b().l(c.i);
    }

    @Override
    public void realmSet$thumbImage(String value) {
        if (d.f()) {
            if (!d.c()) {
                return;
            }
            io.realm.internal.n row = d.b();
            if (value == null) {
                row.b().a(c.i, row.c(), true);
            } else {
                row.b().a(c.i, row.c(), value, true);
            }
        } else {
            d.a().e();
            if (value == null) {
                d.b().c(c.i);
            } else {
                d.b().a(c.i, value);
            }
        }
    }

    @Override
    public String realmGet$type() {
        d.a().e();
        return d.b().l(c.j);
    }

    @Override
    public void realmSet$type(String value) {
        if (d.f()) {
            if (!d.c()) {
                return;
            }
            io.realm.internal.n row = d.b();
            if (value == null) {
                row.b().a(c.j, row.c(), true);
            } else {
                row.b().a(c.j, row.c(), value, true);
            }
        } else {
            d.a().e();
            if (value == null) {
                d.b().c(c.j);
            } else {
                d.b().a(c.j, value);
            }
        }
    }

    @Override
    public String realmGet$snippet() {
        d.a().e();
        return d.b().l(c.k);
    }

    @Override
    public void realmSet$snippet(String value) {
        if (d.f()) {
            if (!d.c()) {
                return;
            }
            io.realm.internal.n row = d.b();
            if (value == null) {
                row.b().a(c.k, row.c(), true);
            } else {
                row.b().a(c.k, row.c(), value, true);
            }
        } else {
            d.a().e();
            if (value == null) {
                d.b().c(c.k);
            } else {
                d.b().a(c.k, value);
            }
        }
    }

    @Override
    public String realmGet$body() {
        d.a().e();
        return d.b().l(c.l);
    }

    @Override
    public void realmSet$body(String value) {
        if (d.f()) {
            if (!d.c()) {
                return;
            }
            io.realm.internal.n row = d.b();
            if (value == null) {
                row.b().a(c.l, row.c(), true);
            } else {
                row.b().a(c.l, row.c(), value, true);
            }
        } else {
            d.a().e();
            if (value == null) {
                d.b().c(c.l);
            } else {
                d.b().a(c.l, value);
            }
        }
    }

    @Override
    public Integer realmGet$countShare() {
        d.a().e();
        if (d.b().b(c.m)) {
            return null;
        }
        return (int) d.b().g(c.m);
    }

    @Override
    public void realmSet$countShare(Integer value) {
        if (d.f()) {
            if (!d.c()) {
                return;
            }
            io.realm.internal.n row = d.b();
            if (value == null) {
                row.b().a(c.m, row.c(), true);
            } else {
                row.b().a(c.m, row.c(), value.intValue(), true);
            }
        } else {
            d.a().e();
            if (value == null) {
                d.b().c(c.m);
            } else {
                d.b().a(c.m, (int) value);
            }
        }
    }

    @Override
    public Integer realmGet$countSearchClick() {
        d.a().e();
        if (d.b().b(c.n)) {
            return null;
        }
        return (int) d.b().g(c.n);
    }

    @Override
    public void realmSet$countSearchClick(Integer value) {
        if (d.f()) {
            if (!d.c()) {
                return;
            }
            io.realm.internal.n row = d.b();
            if (value == null) {
                row.b().a(c.n, row.c(), true);
            } else {
                row.b().a(c.n, row.c(), value.intValue(), true);
            }
        } else {
            d.a().e();
            if (value == null) {
                d.b().c(c.n);
            } else {
                d.b().a(c.n, (int) value);
            }
        }
    }

    @Override
    public Integer realmGet$countView() {
        d.a().e();
        if (d.b().b(c.o)) {
            return null;
        }
        return (int) d.b().g(c.o);
    }

    @Override
    public void realmSet$countView(Integer value) {
        if (d.f()) {
            if (!d.c()) {
                return;
            }
            io.realm.internal.n row = d.b();
            if (value == null) {
                row.b().a(c.o, row.c(), true);
            } else {
                row.b().a(c.o, row.c(), value.intValue(), true);
            }
        } else {
            d.a().e();
            if (value == null) {
                d.b().c(c.o);
            } else {
                d.b().a(c.o, (int) value);
            }
        }
    }

    @Override
    public String realmGet$reference() {
        d.a().e();
        return d.b().l(c.p);
    }

    @Override
    public void realmSet$reference(String value) {
        if (d.f()) {
            if (!d.c()) {
                return;
            }
            io.realm.internal.n row = d.b();
            if (value == null) {
                row.b().a(c.p, row.c(), true);
            } else {
                row.b().a(c.p, row.c(), value, true);
            }
        } else {
            d.a().e();
            if (value == null) {
                d.b().c(c.p);
            } else {
                d.b().a(c.p, value);
            }
        }
    }

    @Override
    public Integer realmGet$referencePageId() {
        d.a().e();
        if (d.b().b(c.q)) {
            return null;
        }
        return (int) d.b().g(c.q);
    }

    @Override
    public void realmSet$referencePageId(Integer value) {
        if (d.f()) {
            if (!d.c()) {
                return;
            }
            io.realm.internal.n row = d.b();
            if (value == null) {
                row.b().a(c.q, row.c(), true);
            } else {
                row.b().a(c.q, row.c(), value.intValue(), true);
            }
        } else {
            d.a().e();
            if (value == null) {
                d.b().c(c.q);
            } else {
                d.b().a(c.q, (int) value);
            }
        }
    }

    @Override
    public String realmGet$referencePageTitle() {
        d.a().e();
        return d.b().l(c.r);
    }

    @Override
    public void realmSet$referencePageTitle(String value) {
        if (d.f()) {
            if (!d.c()) {
                return;
            }
            io.realm.internal.n row = d.b();
            if (value == null) {
                row.b().a(c.r, row.c(), true);
            } else {
                row.b().a(c.r, row.c(), value, true);
            }
        } else {
            d.a().e();
            if (value == null) {
                d.b().c(c.r);
            } else {
                d.b().a(c.r, value);
            }
        }
    }

    @Override
    public String realmGet$source() {
        d.a().e();
        return d.b().l(c.s);
    }

    @Override
    public void realmSet$source(String value) {
        if (d.f()) {
            if (!d.c()) {
                return;
            }
            io.realm.internal.n row = d.b();
            if (value == null) {
                row.b().a(c.s, row.c(), true);
            } else {
                row.b().a(c.s, row.c(), value, true);
            }
        } else {
            d.a().e();
            if (value == null) {
                d.b().c(c.s);
            } else {
                d.b().a(c.s, value);
            }
        }
    }

    @Override
    public String realmGet$uid() {
        d.a().e();
        return d.b().l(c.t);
    }

    @Override
    public void realmSet$uid(String value) {
        if (d.f()) {
            if (!d.c()) {
                return;
            }
            io.realm.internal.n row = d.b();
            if (value == null) {
                row.b().a(c.t, row.c(), true);
            } else {
                row.b().a(c.t, row.c(), value, true);
            }
        } else {
            d.a().e();
            if (value == null) {
                d.b().c(c.t);
            } else {
                d.b().a(c.t, value);
            }
        }
    }

    @Override
    public String realmGet$updatedAt() {
        d.a().e();
        return d.b().l(c.u);
    }

    @Override
    public void realmSet$updatedAt(String value) {
        if (d.f()) {
            if (!d.c()) {
                return;
            }
            io.realm.internal.n row = d.b();
            if (value == null) {
                row.b().a(c.u, row.c(), true);
            } else {
                row.b().a(c.u, row.c(), value, true);
            }
        } else {
            d.a().e();
            if (value == null) {
                d.b().c(c.u);
            } else {
                d.b().a(c.u, value);
            }
        }
    }

    @Override
    public Integer realmGet$countVoteUp() {
        d.a().e();
        if (d.b().b(c.v)) {
            return null;
        }
        return (int) d.b().g(c.v);
    }

    @Override
    public void realmSet$countVoteUp(Integer value) {
        if (d.f()) {
            if (!d.c()) {
                return;
            }
            io.realm.internal.n row = d.b();
            if (value == null) {
                row.b().a(c.v, row.c(), true);
            } else {
                row.b().a(c.v, row.c(), value.intValue(), true);
            }
        } else {
            d.a().e();
            if (value == null) {
                d.b().c(c.v);
            } else {
                d.b().a(c.v, (int) value);
            }
        }
    }

    @Override
    public Integer realmGet$countVoteDown() {
        d.a().e();
        if (d.b().b(c.w)) {
            return null;
        }
        return (int) d.b().g(c.w);
    }

    @Override
    public void realmSet$countVoteDown(Integer value) {
        if (d.f()) {
            if (!d.c()) {
                return;
            }
            io.realm.internal.n row = d.b();
            if (value == null) {
                row.b().a(c.w, row.c(), true);
            } else {
                row.b().a(c.w, row.c(), value.intValue(), true);
            }
        } else {
            d.a().e();
            if (value == null) {
                d.b().c(c.w);
            } else {
                d.b().a(c.w, (int) value);
            }
        }
    }

    @Override
    public Integer realmGet$engagement() {
        d.a().e();
        if (d.b().b(c.x)) {
            return null;
        }
        return (int) d.b().g(c.x);
    }

    @Override
    public void realmSet$engagement(Integer value) {
        if (d.f()) {
            if (!d.c()) {
                return;
            }
            io.realm.internal.n row = d.b();
            if (value == null) {
                row.b().a(c.x, row.c(), true);
            } else {
                row.b().a(c.x, row.c(), value.intValue(), true);
            }
        } else {
            d.a().e();
            if (value == null) {
                d.b().c(c.x);
            } else {
                d.b().a(c.x, (int) value);
            }
        }
    }

    @Override
    public String realmGet$engagementMessage() {
        d.a().e();
        return d.b().l(c.y);
    }

    @Override
    public void realmSet$engagementMessage(String value) {
        if (d.f()) {
            if (!d.c()) {
                return;
            }
            io.realm.internal.n row = d.b();
            if (value == null) {
                row.b().a(c.y, row.c(), true);
            } else {
                row.b().a(c.y, row.c(), value, true);
            }
        } else {
            d.a().e();
            if (value == null) {
                d.b().c(c.y);
            } else {
                d.b().a(c.y, value);
            }
        }
    }

    /**
     * adIsLoaded is a primitive boolean, so neither its getter nor its setter has a null path. Its
     * schema entry is the only one whose last flag is true.
     */
    @Override
    public boolean realmGet$adIsLoaded() {
        d.a().e();
        return d.b().h(c.z);
    }

    @Override
    public void realmSet$adIsLoaded(boolean value) {
        if (d.f()) {
            if (!d.c()) {
                return;
            }
            io.realm.internal.n row = d.b();
            row.b().a(c.z, row.c(), value, true);
        } else {
            d.a().e();
            d.b().a(c.z, value);
        }
    }

    /**
     * Builds the schema for the 26 persisted fields in the same order as the names in the static
     * block. The 26 passed to the builder must match the number of entries added.
     */
    private static OsObjectSchemaInfo e() {
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("CardData", 26, 0);
        builder.a("customViewType", RealmFieldType.STRING, false, false, false);
        builder.a("subCats", RealmFieldType.STRING_LIST, false);
        builder.a("cid", RealmFieldType.STRING, false, false, false);
        builder.a("cardInterest", RealmFieldType.INTEGER, false, false, false);
        builder.a("title", RealmFieldType.STRING, false, false, false);
        builder.a("countComment", RealmFieldType.INTEGER, false, false, false);
        builder.a("countVote", RealmFieldType.INTEGER, false, false, false);
        builder.a("createdAt", RealmFieldType.STRING, false, false, false);
        builder.a("thumbImage", RealmFieldType.STRING, false, false, false);
        builder.a("type", RealmFieldType.STRING, false, false, false);
        builder.a("snippet", RealmFieldType.STRING, false, false, false);
        builder.a("body", RealmFieldType.STRING, false, false, false);
        builder.a("countShare", RealmFieldType.INTEGER, false, false, false);
        builder.a("countSearchClick", RealmFieldType.INTEGER, false, false, false);
        builder.a("countView", RealmFieldType.INTEGER, false, false, false);
        builder.a("reference", RealmFieldType.STRING, false, false, false);
        builder.a("referencePageId", RealmFieldType.INTEGER, false, false, false);
        builder.a("referencePageTitle", RealmFieldType.STRING, false, false, false);
        builder.a("source", RealmFieldType.STRING, false, false, false);
        builder.a("uid", RealmFieldType.STRING, false, false, false);
        builder.a("updatedAt", RealmFieldType.STRING, false, false, false);
        builder.a("countVoteUp", RealmFieldType.INTEGER, false, false, false);
        builder.a("countVoteDown", RealmFieldType.INTEGER, false, false, false);
        builder.a("engagement", RealmFieldType.INTEGER, false, false, false);
        builder.a("engagementMessage", RealmFieldType.STRING, false, false, false);
        builder.a("adIsLoaded", RealmFieldType.BOOLEAN, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo b() {
        return a;
    }

    public static a_2 a(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Returns object itself when it is already a proxy whose d.a() is non-null and whose g()
     * equals this realm's. It throws IllegalArgumentException first if the two differ in field c.
     * In every other case it returns the cached copy or a new one from b(...).
     */
    public static CardData a(Realm realm, CardData object, boolean update, Map<RealmModel, io.realm.internal.l> cache) {
        if (object instanceof io.realm.internal.l) {
            final io.realm.internal.l proxy = (io.realm.internal.l) object;
            if (proxy.d().a() != null) {
                final io.realm.a_2 otherRealm = proxy.d().a();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.g().equals(realm.g())) {
                    return object;
                }
            }
        }
        io.realm.a_2.a_3 objectContext = (io.realm.a_2.a_3) io.realm.a_2.f.get();
        io.realm.internal.l cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CardData) cachedRealmObject;
        } else {
            return b(realm, object, update, cache);
        }
    }

    /**
     * cache maps each source object to its copy, so the same source passed twice with one cache
     * yields a single copy.
     */
    public static CardData b(Realm realm, CardData newObject, boolean update, Map<RealmModel, io.realm.internal.l> cache) {
        io.realm.internal.l realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (CardData) realmObject;
        } else {
            CardData realmObjectCopy = realm.createObjectInternal(CardData.class, false, Collections.<String>emptyList());
            // The copy goes into the cache before any field is set, so the map already holds it if
            // a later setter throws.
            cache.put(newObject, (io.realm.internal.l) realmObjectCopy);

            f realmObject2 = (f) realmObjectCopy;

            f realmObjectSource = (f) newObject;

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
    public ad<?> d() {
        return d;
    }

    /**
     * Built from the same three values that equals compares, so equal proxies always give equal
     * hash codes. Null strings count as 0. The row long is folded as rowIndex ^ (rowIndex >>> 32),
     * so 5 stays 5 and 4294967298 (2^32 + 2) gives 3. With both strings null and row 5 the result
     * is 31 * (31 * 17) + 5 = 16342.
     */
    @Override
    public int hashCode() {
        String realmName = d.a().g();
        String tableName = d.b().b().h();
        long rowIndex = d.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two objects are equal only when both are exactly this class and they share the same
     * d.a().g() string, the same d.b().b().h() string and the same d.b().c() value. Two null
     * strings count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() is compared rather than using instanceof, so an instance of a subclass never
        // equals one of this class.
        if (o == null || getClass() != o.getClass()) return false;

        CardDataRealmProxy aCardData = (CardDataRealmProxy)o;

        String path = d.a().g();
        String otherPath = aCardData.d.a().g();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = d.b().b().h();
        String otherTableName = aCardData.d.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (d.b().c() != aCardData.d.b().c()) return false;

        return true;
    }

    public static String c() {
        return "class_CardData";
    }
}
