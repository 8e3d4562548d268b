/*
 * Shared object-identifier constants under one dotted arc, grouped by the third-from-last
 * component into algorithm (…4.1.x), hash (…4.2.x) and signature (…4.3.x) entries. As interface
 * fields they are implicitly public static final and are built once, in the order written, when
 * the interface is first initialised.
 */
package unnamed;

public interface AlgorithmOids {
    /**
     * Field names mirror the last arcs of each identifier, so nistAlgorithmOid4_1_21 holds
     * …4.1.21. The names are sorted as text, which is why 4_1_21 sits before 4_1_3.
     */
    ObjectIdentifier nistAlgorithmOid4_1_1 = new ObjectIdentifier("2.16.840.1.101.3.4.1.1");
    ObjectIdentifier nistAlgorithmOid4_1_2 = new ObjectIdentifier("2.16.840.1.101.3.4.1.2");
    ObjectIdentifier nistAlgorithmOid4_1_21 = new ObjectIdentifier("2.16.840.1.101.3.4.1.21");
    ObjectIdentifier nistAlgorithmOid4_1_22 = new ObjectIdentifier("2.16.840.1.101.3.4.1.22");
    ObjectIdentifier nistAlgorithmOid4_1_23 = new ObjectIdentifier("2.16.840.1.101.3.4.1.23");
    ObjectIdentifier nistAlgorithmOid4_1_24 = new ObjectIdentifier("2.16.840.1.101.3.4.1.24");
    ObjectIdentifier nistAlgorithmOid4_1_25 = new ObjectIdentifier("2.16.840.1.101.3.4.1.25");
    ObjectIdentifier nistAlgorithmOid4_1_26 = new ObjectIdentifier("2.16.840.1.101.3.4.1.26");
    ObjectIdentifier nistAlgorithmOid4_1_27 = new ObjectIdentifier("2.16.840.1.101.3.4.1.27");
    ObjectIdentifier nistAlgorithmOid4_1_3 = new ObjectIdentifier("2.16.840.1.101.3.4.1.3");
    ObjectIdentifier nistAlgorithmOid4_1_4 = new ObjectIdentifier("2.16.840.1.101.3.4.1.4");
    ObjectIdentifier nistAlgorithmOid4_1_41 = new ObjectIdentifier("2.16.840.1.101.3.4.1.41");
    ObjectIdentifier nistAlgorithmOid4_1_42 = new ObjectIdentifier("2.16.840.1.101.3.4.1.42");
    ObjectIdentifier nistAlgorithmOid4_1_43 = new ObjectIdentifier("2.16.840.1.101.3.4.1.43");
    ObjectIdentifier nistAlgorithmOid4_1_44 = new ObjectIdentifier("2.16.840.1.101.3.4.1.44");
    ObjectIdentifier nistAlgorithmOid4_1_45 = new ObjectIdentifier("2.16.840.1.101.3.4.1.45");
    ObjectIdentifier nistAlgorithmOid4_1_46 = new ObjectIdentifier("2.16.840.1.101.3.4.1.46");
    ObjectIdentifier nistAlgorithmOid4_1_47 = new ObjectIdentifier("2.16.840.1.101.3.4.1.47");
    ObjectIdentifier nistAlgorithmOid4_1_5 = new ObjectIdentifier("2.16.840.1.101.3.4.1.5");
    ObjectIdentifier nistAlgorithmOid4_1_6 = new ObjectIdentifier("2.16.840.1.101.3.4.1.6");
    ObjectIdentifier nistAlgorithmOid4_1_7 = new ObjectIdentifier("2.16.840.1.101.3.4.1.7");
    ObjectIdentifier nistHashOid2_1 = new ObjectIdentifier("2.16.840.1.101.3.4.2.1");
    ObjectIdentifier nistHashOid2_2 = new ObjectIdentifier("2.16.840.1.101.3.4.2.2");
    ObjectIdentifier nistHashOid2_3 = new ObjectIdentifier("2.16.840.1.101.3.4.2.3");
    ObjectIdentifier nistHashOid2_4 = new ObjectIdentifier("2.16.840.1.101.3.4.2.4");
    /**
     * Parent arc for the four signature identifiers below. It must stay declared above them,
     * because interface fields initialise in textual order and a later declaration would not yet
     * be set when they read it.
     */
    ObjectIdentifier nistSignatureOid3 = new ObjectIdentifier("2.16.840.1.101.3.4.3");
    /**
     * Built by concatenating the parent's string form with ".1", so the child is …4.3.1 only if
     * ObjectIdentifier's string form is its dotted text.
     */
    ObjectIdentifier nistSignatureOid3_1 = new ObjectIdentifier(AlgorithmOids.nistSignatureOid3 + ".1");
    ObjectIdentifier nistSignatureOid3_2 = new ObjectIdentifier(AlgorithmOids.nistSignatureOid3 + ".2");
    ObjectIdentifier nistSignatureOid3_3 = new ObjectIdentifier(AlgorithmOids.nistSignatureOid3 + ".3");
    ObjectIdentifier nistSignatureOid3_4 = new ObjectIdentifier(AlgorithmOids.nistSignatureOid3 + ".4");
}
