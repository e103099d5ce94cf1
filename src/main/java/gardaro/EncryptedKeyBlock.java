/*
 * Holds seven values and converts them to and from a seven-element sequence. One constructor reads
 * the elements by position, the other builds the fields from key objects, and b() writes them back
 * in the same order, so decoding the output of b() restores the same fields.
 */
package gardaro;

import ze.b0_2;
import ze.l1_2;
import ze.p1_2;
import ze.p_2;
import ze.s_2;
import ze.v_2;
import ze.y_2;

public final class EncryptedKeyBlock extends s_2 {

    public int versionNumber;

    public int keyIndex;

    public byte[] counterBytes;

    public byte[] publicKeyData;

    public byte[] macData;

    public byte[] cipherData;

    public byte[] nonceData;

    public EncryptedKeyBlock(b0_2 sequence) {
        this.versionNumber = ((p_2) sequence.s(0)).r();
        this.keyIndex = ((p_2) sequence.s(1)).r();
        this.counterBytes = ((v_2) sequence.s(2)).a_6;
        this.publicKeyData = ((v_2) sequence.s(3)).a_6;
        this.cipherData = ((v_2) sequence.s(4)).a_6;
        this.nonceData = ((v_2) sequence.s(5)).a_6;
        // The element order is version, index, counter, public key, cipher, nonce, mac. b() must
        // keep this order, which differs from the order in which the fields are declared.
        this.macData = ((v_2) sequence.s(6)).a_6;
    }

    public EncryptedKeyBlock(int version, int index, fg.b_2 counterHolder, fg.e_2 publicKey, fg.d_2 cipher, fg.d_2 nonce, fg.a_2 mac) {
        this.versionNumber = version;
        this.keyIndex = index;
        int keyCount = counterHolder.b;
        // Little-endian bytes of the counter
        this.counterBytes = new byte[]{(byte) keyCount, (byte) (keyCount >>> 8), (byte) (keyCount >>> 16), (byte) (keyCount >>> 24)};
        this.publicKeyData = publicKey.g();
        this.macData = mac.a();
        this.cipherData = cipher.a();
        this.nonceData = nonce.a();
    }

    @Override
    public final y_2 b() {
        ze.g_2 vector = new ze.g_2();
        vector.a(new p_2(this.versionNumber));
        vector.a(new p_2(this.keyIndex));
        vector.a(new l1_2(this.counterBytes));
        vector.a(new l1_2(this.publicKeyData));
        vector.a(new l1_2(this.cipherData));
        vector.a(new l1_2(this.nonceData));
        vector.a(new l1_2(this.macData));
        return new p1_2(vector);
    }
}
