/*
 * Interface of OID constants, held as implicitly static final fields. Interface fields are
 * initialized in declaration order, so baseOid must stay above variantOid, whose factory method
 * reads it. Each factory method returns the OID that its constant finally holds, and several
 * constants are taken directly from fields of af.a_2.
 */
package gardaro;

import ze.u_2;

public interface OidRegistry {

    u_2 baseOid = new u_2("1.3.6.1.4.1.8301.3.1.3.5.3.2");

    u_2 variantOid = createVariantOid();

    // Derives the numbered branches of the base arcs before yielding the variant OID
    static u_2 createVariantOid() {
        baseOid.p("1");
        baseOid.p("2");
        baseOid.p("3");
        baseOid.p("4");
        baseOid.p("5");
        u_2 schemeOid = new u_2("1.3.6.1.4.1.8301.3.1.3.3");
        schemeOid.p("1");
        schemeOid.p("2");
        schemeOid.p("3");
        schemeOid.p("4");
        schemeOid.p("5");
        return new u_2("1.3.6.1.4.1.8301.3.1.3.4.1");
    }

    u_2 detailOidBase = new u_2("1.3.6.1.4.1.8301.3.1.3.4.2");

    u_2 detailOid = createDetailOid();

    static u_2 createDetailOid() {
        new u_2("1.3.6.1.4.1.8301.3.1.3.4.2.1");
        new u_2("1.3.6.1.4.1.8301.3.1.3.4.2.2");
        new u_2("1.3.6.1.4.1.8301.3.1.3.4.2.3");
        // detailOid holds the af.a_2.a object itself, so it is the same reference as that field.
        return af.a_2.a;
    }

    u_2 hashOid = af.a_2.g;

    u_2 signOid = af.a_2.b;

    u_2 groupOid = createGroupOid();

    static u_2 createGroupOid() {
        u_2 rootOid1 = af.a_2.a;
        u_2 rootOid2 = af.a_2.a;
        u_2 rootOid3 = af.a_2.a;
        u_2 rootOid4 = af.a_2.a;
        return af.a_2.c;
    }

    u_2 hashAlgOid = createHashAlgOid();

    static u_2 createHashAlgOid() {
        u_2 rootOid5 = af.a_2.a;
        u_2 rootOid6 = af.a_2.a;
        u_2 rootOid7 = af.a_2.a;
        u_2 rootOid8 = af.a_2.a;
        return af.a_2.e;
    }

    u_2 cipherOid = af.a_2.f;
}
