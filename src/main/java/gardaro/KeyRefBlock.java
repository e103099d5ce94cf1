/*
 * Holds a version, an index, key bytes and a signer object, which are read from and written to a
 * four-element sequence in that order. Both constructors wrap the key bytes in a new fg.a_2, and
 * b() writes the signer object itself as element 3.
 */
package gardaro;

import ze.b0_2;
import ze.l1_2;
import ze.p1_2;
import ze.p_2;
import ze.s_2;
import ze.v_2;
import ze.y_2;

public final class KeyRefBlock extends s_2 {

    public final int versionNumber;

    public final int keyIndex;

    public final fg.a_2 keyData;

    public final ff.a_2 signer;

    public KeyRefBlock(b0_2 sequence) {
        this.versionNumber = ((p_2) sequence.s(0)).r();
        this.keyIndex = ((p_2) sequence.s(1)).r();
        this.keyData = new fg.a_2(((v_2) sequence.s(2)).a_6);
        this.signer = ff.a_2.g(sequence.s(3));
    }

    public KeyRefBlock(int version, int index, fg.a_2 key, ff.a_2 signer) {
        this.versionNumber = version;
        this.keyIndex = index;
        this.keyData = new fg.a_2(key.a());
        this.signer = signer;
    }

    @Override 
    public final y_2 b() {
        ze.g_2 vector = new ze.g_2();
        vector.a(new p_2(this.versionNumber));
        vector.a(new p_2(this.keyIndex));
        vector.a(new l1_2(this.keyData.a()));
        vector.a(this.signer);
        return new p1_2(vector);
    }
}
