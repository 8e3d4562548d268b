/*
 * Groups object identifiers under a common dotted prefix as constants. Each is built once from its
 * dotted string when the interface is first initialized. As interface fields they are implicitly
 * public, static and final.
 */
package unnamed;

public interface CryptoOids {
  ObjectIdentifier sigOid9 = new ObjectIdentifier("1.2.643.2.2.9");

  ObjectIdentifier sigOid21 = new ObjectIdentifier("1.2.643.2.2.21");
  ObjectIdentifier sigOid20 = new ObjectIdentifier("1.2.643.2.2.20");
  ObjectIdentifier sigOid19 = new ObjectIdentifier("1.2.643.2.2.19");

  ObjectIdentifier sigOid4 = new ObjectIdentifier("1.2.643.2.2.4");
  ObjectIdentifier sigOid3 = new ObjectIdentifier("1.2.643.2.2.3");

  /**
   * Identifiers one level deeper. Each name is taken from the last two components of its dotted
   * string.
   */
  ObjectIdentifier oid30_1   = new ObjectIdentifier("1.2.643.2.2.30.1");
  ObjectIdentifier oid32_2   = new ObjectIdentifier("1.2.643.2.2.32.2");
  ObjectIdentifier oid32_3   = new ObjectIdentifier("1.2.643.2.2.32.3");
  ObjectIdentifier oid32_4   = new ObjectIdentifier("1.2.643.2.2.32.4");
  ObjectIdentifier oid32_5   = new ObjectIdentifier("1.2.643.2.2.32.5");
  ObjectIdentifier oid33_1   = new ObjectIdentifier("1.2.643.2.2.33.1");
  ObjectIdentifier oid33_2   = new ObjectIdentifier("1.2.643.2.2.33.2");
  ObjectIdentifier oid33_3   = new ObjectIdentifier("1.2.643.2.2.33.3");
  ObjectIdentifier oid35_1   = new ObjectIdentifier("1.2.643.2.2.35.1");
  ObjectIdentifier oid35_2   = new ObjectIdentifier("1.2.643.2.2.35.2");
  ObjectIdentifier oid35_3   = new ObjectIdentifier("1.2.643.2.2.35.3");
  ObjectIdentifier oid36_0   = new ObjectIdentifier("1.2.643.2.2.36.0");
  ObjectIdentifier oid36_1   = new ObjectIdentifier("1.2.643.2.2.36.1");

  /**
   * These repeat the dotted strings of oid36_0 and oid36_1 but are separate objects, so a ==
   * comparison tells them apart; whether equals does depends on ObjectIdentifier.
   */
  ObjectIdentifier oid36_0Dup  = new ObjectIdentifier("1.2.643.2.2.36.0");
  ObjectIdentifier oid36_1Dup  = new ObjectIdentifier("1.2.643.2.2.36.1");
}
