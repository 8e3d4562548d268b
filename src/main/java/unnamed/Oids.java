/*
 * Declares shared ObjectIdentifier constants, each built from a dotted-decimal string under
 * 1.2.840.113549. They are grouped by sub-arc, and each field name labels its group and ends with
 * the last arcs of its string. A few fields are aliases that reuse an existing instance instead of
 * building a new one.
 */
package unnamed;

/**
 * Interface fields are implicitly public, static and final, so each constant is one instance
 * shared by all code. If any constructor call threw during initialization, the interface would
 * fail with ExceptionInInitializerError, and later accesses would fail as well.
 */
public interface Oids {

    /**
     * pkcs1AlgoN is built from 1.2.840.113549.1.1.N, for N from 1 to 14 with no gaps.
     */
    ObjectIdentifier pkcs1Algo1 = new ObjectIdentifier("1.2.840.113549.1.1.1");
    ObjectIdentifier pkcs1Algo2 = new ObjectIdentifier("1.2.840.113549.1.1.2");
    ObjectIdentifier pkcs1Algo3 = new ObjectIdentifier("1.2.840.113549.1.1.3");
    ObjectIdentifier pkcs1Algo4 = new ObjectIdentifier("1.2.840.113549.1.1.4");
    ObjectIdentifier pkcs1Algo5 = new ObjectIdentifier("1.2.840.113549.1.1.5");
    ObjectIdentifier pkcs1Algo6 = new ObjectIdentifier("1.2.840.113549.1.1.6");
    ObjectIdentifier pkcs1Algo7 = new ObjectIdentifier("1.2.840.113549.1.1.7");
    ObjectIdentifier pkcs1Algo8 = new ObjectIdentifier("1.2.840.113549.1.1.8");
    ObjectIdentifier pkcs1Algo9 = new ObjectIdentifier("1.2.840.113549.1.1.9");
    ObjectIdentifier pkcs1Algo10 = new ObjectIdentifier("1.2.840.113549.1.1.10");
    ObjectIdentifier pkcs1Algo11 = new ObjectIdentifier("1.2.840.113549.1.1.11");
    ObjectIdentifier pkcs1Algo12 = new ObjectIdentifier("1.2.840.113549.1.1.12");
    ObjectIdentifier pkcs1Algo13 = new ObjectIdentifier("1.2.840.113549.1.1.13");
    ObjectIdentifier pkcs1Algo14 = new ObjectIdentifier("1.2.840.113549.1.1.14");
    /**
     * The only entry under 1.2.840.113549.1.3; its name ends in the final arc, like the pkcs1
     * group.
     */
    ObjectIdentifier pkcs3Algo1 = new ObjectIdentifier("1.2.840.113549.1.3.1");
    /**
     * The pkcs5 names also end in the final arc but are not in numeric order (4 before 3, 13
     * before 12). Order has no effect because each initializer stands alone.
     */
    ObjectIdentifier pkcs5Algo1 = new ObjectIdentifier("1.2.840.113549.1.5.1");
    ObjectIdentifier pkcs5Algo4 = new ObjectIdentifier("1.2.840.113549.1.5.4");
    ObjectIdentifier pkcs5Algo3 = new ObjectIdentifier("1.2.840.113549.1.5.3");
    ObjectIdentifier pkcs5Algo6 = new ObjectIdentifier("1.2.840.113549.1.5.6");
    ObjectIdentifier pkcs5Algo10 = new ObjectIdentifier("1.2.840.113549.1.5.10");
    ObjectIdentifier pkcs5Algo11 = new ObjectIdentifier("1.2.840.113549.1.5.11");
    ObjectIdentifier pkcs5Algo13 = new ObjectIdentifier("1.2.840.113549.1.5.13");
    ObjectIdentifier pkcs5Algo12 = new ObjectIdentifier("1.2.840.113549.1.5.12");
    /**
     * encAlgoN is built from 1.2.840.113549.3.N; for example, encAlgo7 holds ...3.7.
     */
    ObjectIdentifier encAlgo7 = new ObjectIdentifier("1.2.840.113549.3.7");
    ObjectIdentifier encAlgo2 = new ObjectIdentifier("1.2.840.113549.3.2");
    /**
     * digestAlgoN is built from 1.2.840.113549.2.N; for example, digestAlgo5 holds ...2.5.
     */
    ObjectIdentifier digestAlgo2 = new ObjectIdentifier("1.2.840.113549.2.2");
    ObjectIdentifier digestAlgo4 = new ObjectIdentifier("1.2.840.113549.2.4");
    ObjectIdentifier digestAlgo5 = new ObjectIdentifier("1.2.840.113549.2.5");
    ObjectIdentifier digestAlgo7 = new ObjectIdentifier("1.2.840.113549.2.7");
    ObjectIdentifier digestAlgo8 = new ObjectIdentifier("1.2.840.113549.2.8");
    ObjectIdentifier digestAlgo9 = new ObjectIdentifier("1.2.840.113549.2.9");
    ObjectIdentifier digestAlgo10 = new ObjectIdentifier("1.2.840.113549.2.10");
    ObjectIdentifier digestAlgo11 = new ObjectIdentifier("1.2.840.113549.2.11");
    /**
     * pkcs7ContentN is built from 1.2.840.113549.1.7.N, for N from 1 to 6.
     */
    ObjectIdentifier pkcs7Content1 = new ObjectIdentifier("1.2.840.113549.1.7.1");
    ObjectIdentifier pkcs7Content2 = new ObjectIdentifier("1.2.840.113549.1.7.2");
    ObjectIdentifier pkcs7Content3 = new ObjectIdentifier("1.2.840.113549.1.7.3");
    ObjectIdentifier pkcs7Content4 = new ObjectIdentifier("1.2.840.113549.1.7.4");
    ObjectIdentifier pkcs7Content5 = new ObjectIdentifier("1.2.840.113549.1.7.5");
    ObjectIdentifier pkcs7Content6 = new ObjectIdentifier("1.2.840.113549.1.7.6");
    /**
     * pkcs9AttrN is built from 1.2.840.113549.1.9.N; the numbers present are 1 to 9, 13 to 15, 20
     * and 21.
     */
    ObjectIdentifier pkcs9Attr1 = new ObjectIdentifier("1.2.840.113549.1.9.1");
    ObjectIdentifier pkcs9Attr2 = new ObjectIdentifier("1.2.840.113549.1.9.2");
    ObjectIdentifier pkcs9Attr3 = new ObjectIdentifier("1.2.840.113549.1.9.3");
    ObjectIdentifier pkcs9Attr4 = new ObjectIdentifier("1.2.840.113549.1.9.4");
    ObjectIdentifier pkcs9Attr5 = new ObjectIdentifier("1.2.840.113549.1.9.5");
    ObjectIdentifier pkcs9Attr6 = new ObjectIdentifier("1.2.840.113549.1.9.6");
    ObjectIdentifier pkcs9Attr7 = new ObjectIdentifier("1.2.840.113549.1.9.7");
    ObjectIdentifier pkcs9Attr8 = new ObjectIdentifier("1.2.840.113549.1.9.8");
    ObjectIdentifier pkcs9Attr9 = new ObjectIdentifier("1.2.840.113549.1.9.9");
    ObjectIdentifier pkcs9Attr13 = new ObjectIdentifier("1.2.840.113549.1.9.13");
    ObjectIdentifier pkcs9Attr14 = new ObjectIdentifier("1.2.840.113549.1.9.14");
    ObjectIdentifier pkcs9Attr15 = new ObjectIdentifier("1.2.840.113549.1.9.15");
    ObjectIdentifier pkcs9Attr20 = new ObjectIdentifier("1.2.840.113549.1.9.20");
    ObjectIdentifier pkcs9Attr21 = new ObjectIdentifier("1.2.840.113549.1.9.21");
    ObjectIdentifier pkcs9Attr22_1 = new ObjectIdentifier("1.2.840.113549.1.9.22.1");
    /**
     * Built from the same string as pkcs9Attr22_1 but as a separate instance, so == between the
     * two is false. Whether equals matches them depends on ObjectIdentifier.
     */
    ObjectIdentifier pkcs9Attr22_1Alt = new ObjectIdentifier("1.2.840.113549.1.9.22.1");
    ObjectIdentifier pkcs9Attr22_2 = new ObjectIdentifier("1.2.840.113549.1.9.22.2");
    ObjectIdentifier pkcs9Attr23_1 = new ObjectIdentifier("1.2.840.113549.1.9.23.1");
    /**
     * The X_Y suffix gives the last two arcs under 1.2.840.113549.1.9.16; this group 3 entry is
     * joined by 3_6 and 3_7 at the end of the interface.
     */
    ObjectIdentifier smimeAlgo3_9 = new ObjectIdentifier("1.2.840.113549.1.9.16.3.9");
    /**
     * These extend pkcs9Attr15 by one more arc, 1 to 3.
     */
    ObjectIdentifier pkcs9Attr15_1 = new ObjectIdentifier("1.2.840.113549.1.9.15.1");
    ObjectIdentifier pkcs9Attr15_2 = new ObjectIdentifier("1.2.840.113549.1.9.15.2");
    ObjectIdentifier pkcs9Attr15_3 = new ObjectIdentifier("1.2.840.113549.1.9.15.3");
    /**
     * Group 16.1 entries; the suffixes 2, 4, 9 and 23 are the final arcs.
     */
    ObjectIdentifier smimeAlgo1_2 = new ObjectIdentifier("1.2.840.113549.1.9.16.1.2");
    ObjectIdentifier smimeAlgo1_4 = new ObjectIdentifier("1.2.840.113549.1.9.16.1.4");
    ObjectIdentifier smimeAlgo1_9 = new ObjectIdentifier("1.2.840.113549.1.9.16.1.9");
    ObjectIdentifier smimeAlgo1_23 = new ObjectIdentifier("1.2.840.113549.1.9.16.1.23");
    /**
     * Group 16.6 runs from 1 to 6 with no gaps.
     */
    ObjectIdentifier smimeAlgo6_1 = new ObjectIdentifier("1.2.840.113549.1.9.16.6.1");
    ObjectIdentifier smimeAlgo6_2 = new ObjectIdentifier("1.2.840.113549.1.9.16.6.2");
    ObjectIdentifier smimeAlgo6_3 = new ObjectIdentifier("1.2.840.113549.1.9.16.6.3");
    ObjectIdentifier smimeAlgo6_4 = new ObjectIdentifier("1.2.840.113549.1.9.16.6.4");
    ObjectIdentifier smimeAlgo6_5 = new ObjectIdentifier("1.2.840.113549.1.9.16.6.5");
    ObjectIdentifier smimeAlgo6_6 = new ObjectIdentifier("1.2.840.113549.1.9.16.6.6");
    /**
     * Group 16.2 entries are listed out of numeric order (47 comes before 7), which does not
     * affect their values.
     */
    ObjectIdentifier smimeAttr2_1 = new ObjectIdentifier("1.2.840.113549.1.9.16.2.1");
    ObjectIdentifier smimeAttr2_4 = new ObjectIdentifier("1.2.840.113549.1.9.16.2.4");
    ObjectIdentifier smimeAttr2_11 = new ObjectIdentifier("1.2.840.113549.1.9.16.2.11");
    ObjectIdentifier smimeAttr2_12 = new ObjectIdentifier("1.2.840.113549.1.9.16.2.12");
    ObjectIdentifier smimeAttr2_47 = new ObjectIdentifier("1.2.840.113549.1.9.16.2.47");
    ObjectIdentifier smimeAttr2_7 = new ObjectIdentifier("1.2.840.113549.1.9.16.2.7");
    ObjectIdentifier smimeAttr2_14 = new ObjectIdentifier("1.2.840.113549.1.9.16.2.14");
    ObjectIdentifier smimeAttr2_15 = new ObjectIdentifier("1.2.840.113549.1.9.16.2.15");
    ObjectIdentifier smimeAttr2_16 = new ObjectIdentifier("1.2.840.113549.1.9.16.2.16");
    ObjectIdentifier smimeAttr2_17 = new ObjectIdentifier("1.2.840.113549.1.9.16.2.17");
    ObjectIdentifier smimeAttr2_18 = new ObjectIdentifier("1.2.840.113549.1.9.16.2.18");
    ObjectIdentifier smimeAttr2_19 = new ObjectIdentifier("1.2.840.113549.1.9.16.2.19");
    ObjectIdentifier smimeAttr2_20 = new ObjectIdentifier("1.2.840.113549.1.9.16.2.20");
    ObjectIdentifier smimeAttr2_21 = new ObjectIdentifier("1.2.840.113549.1.9.16.2.21");
    ObjectIdentifier smimeAttr2_22 = new ObjectIdentifier("1.2.840.113549.1.9.16.2.22");
    ObjectIdentifier smimeAttr2_23 = new ObjectIdentifier("1.2.840.113549.1.9.16.2.23");
    ObjectIdentifier smimeAttr2_24 = new ObjectIdentifier("1.2.840.113549.1.9.16.2.24");
    ObjectIdentifier smimeAttr2_25 = new ObjectIdentifier("1.2.840.113549.1.9.16.2.25");
    ObjectIdentifier smimeAttr2_26 = new ObjectIdentifier("1.2.840.113549.1.9.16.2.26");
    ObjectIdentifier smimeAttr2_27 = new ObjectIdentifier("1.2.840.113549.1.9.16.2.27");
    /**
     * These four copy references to constants built above, so each alias is the identical instance
     * and == holds. They must stay below their targets, because a forward reference by simple name
     * in an interface field initializer does not compile.
     */
    ObjectIdentifier smimeAttrAliasA = smimeAttr2_15;
    ObjectIdentifier smimeAttrAliasB = smimeAttr2_16;
    ObjectIdentifier smimeAttrAliasC = smimeAttr2_17;
    ObjectIdentifier smimeAttrAliasE = smimeAttr2_19;
    /**
     * Group 16.5 holds the final arcs 1 and 2.
     */
    ObjectIdentifier smimeAlgo5_1 = new ObjectIdentifier("1.2.840.113549.1.9.16.5.1");
    ObjectIdentifier smimeAlgo5_2 = new ObjectIdentifier("1.2.840.113549.1.9.16.5.2");
    /**
     * pkcs12Bag1_N is built from 1.2.840.113549.1.12.10.1.N, for N from 1 to 6.
     */
    ObjectIdentifier pkcs12Bag1_1 = new ObjectIdentifier("1.2.840.113549.1.12.10.1.1");
    ObjectIdentifier pkcs12Bag1_2 = new ObjectIdentifier("1.2.840.113549.1.12.10.1.2");
    ObjectIdentifier pkcs12Bag1_3 = new ObjectIdentifier("1.2.840.113549.1.12.10.1.3");
    ObjectIdentifier pkcs12Bag1_4 = new ObjectIdentifier("1.2.840.113549.1.12.10.1.4");
    ObjectIdentifier pkcs12Bag1_5 = new ObjectIdentifier("1.2.840.113549.1.12.10.1.5");
    ObjectIdentifier pkcs12Bag1_6 = new ObjectIdentifier("1.2.840.113549.1.12.10.1.6");
    /**
     * pkcs12Cert1_N is built from 1.2.840.113549.1.12.1.N, for N from 1 to 6.
     */
    ObjectIdentifier pkcs12Cert1_1 = new ObjectIdentifier("1.2.840.113549.1.12.1.1");
    ObjectIdentifier pkcs12Cert1_2 = new ObjectIdentifier("1.2.840.113549.1.12.1.2");
    ObjectIdentifier pkcs12Cert1_3 = new ObjectIdentifier("1.2.840.113549.1.12.1.3");
    ObjectIdentifier pkcs12Cert1_4 = new ObjectIdentifier("1.2.840.113549.1.12.1.4");
    ObjectIdentifier pkcs12Cert1_5 = new ObjectIdentifier("1.2.840.113549.1.12.1.5");
    ObjectIdentifier pkcs12Cert1_6 = new ObjectIdentifier("1.2.840.113549.1.12.1.6");
    /**
     * These finish group 16.3, which smimeAlgo3_9 began further up.
     */
    ObjectIdentifier smimeAlgo3_6 = new ObjectIdentifier("1.2.840.113549.1.9.16.3.6");
    ObjectIdentifier smimeAlgo3_7 = new ObjectIdentifier("1.2.840.113549.1.9.16.3.7");

}
