package crypto.oid;

import asn1.ObjectIdentifier;

/**
 * Parameter-set identifiers. The two differ only in the ninth arc, 13 versus 14.
 */
public interface RainbowOids {
    ObjectIdentifier parameters13Oid = new ObjectIdentifier("0.4.0.127.0.15.1.1.13.0");
    ObjectIdentifier parameters14Oid = new ObjectIdentifier("0.4.0.127.0.15.1.1.14.0");
}
