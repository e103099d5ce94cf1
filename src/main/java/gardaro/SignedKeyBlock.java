/*
 * Holds a version, an index, counter bytes, public key bytes, signature bytes and a signer object
 * in a six-element sequence, in that order. One constructor reads the sequence by position, the
 * other builds the fields from key objects, and b() writes them back in the same order.
 */
package gardaro;

import ze.b0_2;
import ze.l1_2;
import ze.p1_2;
import ze.p_2;
import ze.s_2;
import ze.v_2;
import ze.y_2;

public final class SignedKeyBlock extends s_2
{
    public int versionNumber;

    public int keyIndex;

    public byte[] counterBytes;

    public byte[] publicKeyData;

    public byte[] signatureData;

    public ff.a_2 signer;

    public SignedKeyBlock(b0_2 sequence)
    {
        this.versionNumber = ((p_2) sequence.s(0)).r();
        this.keyIndex = ((p_2) sequence.s(1)).r();
        this.counterBytes = ((v_2) sequence.s(2)).a_6;
        this.publicKeyData = ((v_2) sequence.s(3)).a_6;
        this.signatureData = ((v_2) sequence.s(4)).a_6;
        // The signer is parsed by ff.a_2.g, and b() writes back that same object.
        this.signer = ff.a_2.g(sequence.s(5));
    }

    public SignedKeyBlock(int version, int index, fg.b_2 counterHolder, fg.e_2 publicKey, fg.d_2 signature, ff.a_2 signer)
    {
        this.versionNumber = version;
        this.keyIndex = index;
        int keyCount = counterHolder.b;
        // Little-endian bytes of the counter
        this.counterBytes = new byte[]{(byte)keyCount, (byte)(keyCount >>> 8), (byte)(keyCount >>> 16), (byte)(keyCount >>> 24)};
        this.publicKeyData = publicKey.g();
        this.signatureData = signature.a();
        this.signer = signer;
    }

    @Override
    public final y_2 b()
    {
        ze.g_2 vector = new ze.g_2();
        vector.a(new p_2(this.versionNumber));
        vector.a(new p_2(this.keyIndex));
        vector.a(new l1_2(this.counterBytes));
        vector.a(new l1_2(this.publicKeyData));
        vector.a(new l1_2(this.signatureData));
        vector.a(this.signer);
        return new p1_2(vector);
    }
}
