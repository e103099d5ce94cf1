/*
 * Declares two fixed ASN.1 object identifiers as constants for code that uses this interface.
 */
package crypto.oid;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface RainbowOids {
    ASN1ObjectIdentifier parameters13Oid = new ASN1ObjectIdentifier("0.4.0.127.0.15.1.1.13.0");
    ASN1ObjectIdentifier parameters14Oid = new ASN1ObjectIdentifier("0.4.0.127.0.15.1.1.14.0");
}
