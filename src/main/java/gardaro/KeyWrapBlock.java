/*
 * Holds a version, an index and key bytes in a three-element sequence, in that order. The sequence
 * constructor and b() use the same positions, so the output of b() decodes back to equal values.
 */
package gardaro;

import ze.b0_2;
import ze.l1_2;
import ze.p1_2;
import ze.p_2;
import ze.s_2;
import ze.v_2;
import ze.y_2;

public final class KeyWrapBlock extends s_2 {

    public final int versionNumber;

    public final int keyIndex;

    public final fg.a_2 keyData;

    public KeyWrapBlock(b0_2 sequence) {
        this.versionNumber = ((p_2) sequence.s(0)).r();
        this.keyIndex = ((p_2) sequence.s(1)).r();
        this.keyData = new fg.a_2(((v_2) sequence.s(2)).a_6);
    }

    public KeyWrapBlock(int version, int index, fg.a_2 key) {
        this.versionNumber = version;
        this.keyIndex = index;
        // Unlike KeyRefBlock, this constructor passes the key object itself to fg.a_2, not the
        // bytes from its a().
        this.keyData = new fg.a_2(key);
    }

    @Override 
    public final y_2 b() {
        ze.g_2 vector = new ze.g_2();
        vector.a(new p_2(this.versionNumber));
        vector.a(new p_2(this.keyIndex));
        vector.a(new l1_2(this.keyData.a()));
        return new p1_2(vector);
    }
}
