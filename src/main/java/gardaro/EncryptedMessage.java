/*
 * Converts a layered structure of byte arrays to and from a seven-element sequence. Element 0 is
 * either a version or an OID. Elements 1 and 3 are sequences of byte strings, elements 2, 4 and 5
 * each wrap a single byte string, and element 6 holds one four-part entry per layer. The sequence
 * constructor builds tf.a_2 layer objects using RainbowUtil array conversions, and b() turns the
 * layers back into the same nested shape.
 */
package gardaro;

import org.bouncycastle.pqc.crypto.rainbow.util.RainbowUtil;

import ze.b0_2;
import ze.l1_2;
import ze.p1_2;
import ze.p_2;
import ze.s_2;
import ze.u_2;
import ze.v_2;
import ze.y_2;

public final class EncryptedMessage extends s_2 {

    /**
     * Each constructor sets only one of version and algorithmOid. b() writes version when it is
     * non-null and algorithmOid otherwise.
     */
    public p_2 version;

    public u_2 algorithmOid;

    public byte[][] recipientKeys;

    public byte[] nonce;

    public byte[][] certChain;

    public byte[] authTag;

    public byte[] salt;

    public tf.a_2[] layers;

    public EncryptedMessage(b0_2 sequence) {
        // Element 0 is checked by type, because either form may appear at that position.
        if (sequence.s(0) instanceof p_2) {
            this.version = p_2.p(sequence.s(0));
        } else {
            this.algorithmOid = u_2.s(sequence.s(0));
        }
        b0_2 keySequence = (b0_2) sequence.s(1);
        this.recipientKeys = new byte[keySequence.size()][];
        for (int i = 0; i < keySequence.size(); i++) {
            this.recipientKeys[i] = ((v_2) keySequence.s(i)).a_6;
        }
        // The nonce is the only item of a nested sequence at position 2. authTag and salt below
        // are unwrapped the same way from positions 4 and 5.
        this.nonce = ((v_2) ((b0_2) sequence.s(2)).s(0)).a_6;
        b0_2 certSequence = (b0_2) sequence.s(3);
        this.certChain = new byte[certSequence.size()][];
        for (int i = 0; i < certSequence.size(); i++) {
            this.certChain[i] = ((v_2) certSequence.s(i)).a_6;
        }
        this.authTag = ((v_2) ((b0_2) sequence.s(4)).s(0)).a_6;
        this.salt = ((v_2) ((b0_2) sequence.s(5)).s(0)).a_6;
        b0_2 layerSequence = (b0_2) sequence.s(6);
        // These four arrays collect each layer's parts first, indexed by layer, so that the layer
        // objects can be built afterwards from salt pairs.
        byte[][][][] firstMatrices = new byte[layerSequence.size()][][][];
        byte[][][][] secondMatrices = new byte[layerSequence.size()][][][];
        byte[][][] vectors = new byte[layerSequence.size()][][];
        byte[][] constants = new byte[layerSequence.size()][];
        for (int i = 0; i < layerSequence.size(); i++) {
            // Each layer entry has four parts: two matrices stored as rows of byte strings, one
            // list of byte strings, and one bare byte string.
            b0_2 layer = (b0_2) layerSequence.s(i);
            b0_2 firstSequence = (b0_2) layer.s(0);
            firstMatrices[i] = new byte[firstSequence.size()][][];
            for (int row = 0; row < firstSequence.size(); row++) {
                b0_2 rowSequence = (b0_2) firstSequence.s(row);
                firstMatrices[i][row] = new byte[rowSequence.size()][];
                for (int col = 0; col < rowSequence.size(); col++) {
                    firstMatrices[i][row][col] = ((v_2) rowSequence.s(col)).a_6;
                }
            }
            b0_2 secondSequence = (b0_2) layer.s(1);
            secondMatrices[i] = new byte[secondSequence.size()][][];
            for (int row = 0; row < secondSequence.size(); row++) {
                b0_2 rowSequence = (b0_2) secondSequence.s(row);
                secondMatrices[i][row] = new byte[rowSequence.size()][];
                for (int col = 0; col < rowSequence.size(); col++) {
                    secondMatrices[i][row][col] = ((v_2) rowSequence.s(col)).a_6;
                }
            }
            b0_2 vectorSequence = (b0_2) layer.s(2);
            vectors[i] = new byte[vectorSequence.size()][];
            for (int row = 0; row < vectorSequence.size(); row++) {
                vectors[i][row] = ((v_2) vectorSequence.s(row)).a_6;
            }
            constants[i] = ((v_2) layer.s(3)).a_6;
        }
        // One layer for each pair of neighbouring entries in salt
        int layerCount = this.salt.length - 1;
        // A 4-byte salt makes 3 layers, from the pairs (salt[0], salt[1]), (salt[1], salt[2]) and
        // (salt[2], salt[3]). Layer i uses part i of each array above, so the layer sequence needs
        // at least salt.length - 1 entries. An empty salt gives a size of -1, which throws
        // NegativeArraySizeException.
        this.layers = new tf.a_2[layerCount];
        int next;
        for (int i = 0; i < layerCount; i = next) {
            next = i + 1;
            byte[] saltBytes = this.salt;
            // RainbowUtil.convertArray turns each byte array into a short array of the same shape
            // and reads the bytes as unsigned.
            this.layers[i] = new tf.a_2(saltBytes[i], saltBytes[next], RainbowUtil.convertArray(firstMatrices[i]),
                    RainbowUtil.convertArray(secondMatrices[i]), RainbowUtil.convertArray(vectors[i]),
                    RainbowUtil.convertArray(constants[i]));
        }
    }

    @Override 
    public final y_2 b() {
        ze.g_2 vector = new ze.g_2();
        y_2 versionValue = this.version;
        vector.a(versionValue == null ? this.algorithmOid : versionValue);
        ze.g_2 keyVector = new ze.g_2();
        for (int i = 0; i < this.recipientKeys.length; i++) {
            keyVector.a(new l1_2(this.recipientKeys[i]));
        }
        vector.a(new p1_2(keyVector));
        ze.g_2 nonceVector = new ze.g_2();
        nonceVector.a(new l1_2(this.nonce));
        vector.a(new p1_2(nonceVector));
        ze.g_2 certVector = new ze.g_2();
        for (int i = 0; i < this.certChain.length; i++) {
            certVector.a(new l1_2(this.certChain[i]));
        }
        vector.a(new p1_2(certVector));
        ze.g_2 authTagVector = new ze.g_2();
        authTagVector.a(new l1_2(this.authTag));
        vector.a(new p1_2(authTagVector));
        ze.g_2 saltVector = new ze.g_2();
        saltVector.a(new l1_2(this.salt));
        vector.a(new p1_2(saltVector));
        ze.g_2 layerVector = new ze.g_2();
        for (int i = 0; i < this.layers.length; i++) {
            ze.g_2 layerItems = new ze.g_2();
            // Each layer is written as its four parts, in the order the sequence constructor reads
            // them, with the short arrays converted back to bytes. The salt pair given to each
            // layer is not written here; it is rebuilt from the salt element.
            byte[][][] firstMatrix = RainbowUtil.convertArray(this.layers[i].d);
            ze.g_2 firstVector = new ze.g_2();
            for (int row = 0; row < firstMatrix.length; row++) {
                ze.g_2 rowVector = new ze.g_2();
                for (int col = 0; col < firstMatrix[row].length; col++) {
                    rowVector.a(new l1_2(firstMatrix[row][col]));
                }
                firstVector.a(new p1_2(rowVector));
            }
            layerItems.a(new p1_2(firstVector));
            byte[][][] secondMatrix = RainbowUtil.convertArray(this.layers[i].e);
            ze.g_2 secondVector = new ze.g_2();
            for (int row = 0; row < secondMatrix.length; row++) {
                ze.g_2 rowVector = new ze.g_2();
                for (int col = 0; col < secondMatrix[row].length; col++) {
                    rowVector.a(new l1_2(secondMatrix[row][col]));
                }
                secondVector.a(new p1_2(rowVector));
            }
            layerItems.a(new p1_2(secondVector));
            byte[][] vectorBytes = RainbowUtil.convertArray(this.layers[i].f);
            ze.g_2 itemVector = new ze.g_2();
            for (int row = 0; row < vectorBytes.length; row++) {
                itemVector.a(new l1_2(vectorBytes[row]));
            }
            layerItems.a(new p1_2(itemVector));
            // The fourth part is a bare byte string, not wrapped in a sequence, which matches
            // layer.s(3) in the sequence constructor.
            layerItems.a(new l1_2(RainbowUtil.convertArray(this.layers[i].g)));
            layerVector.a(new p1_2(layerItems));
        }
        vector.a(new p1_2(layerVector));
        return new p1_2(vector);
    }

    public EncryptedMessage(short[][] recipientKeys, short[] nonce, short[][] certChain, short[] authTag, int[] salt, tf.a_2[] layers_) {
        // This constructor always puts version 1 at element 0, never an OID.
        this.version = new p_2(1L);
        this.recipientKeys = RainbowUtil.convertArray(recipientKeys);
        this.nonce = RainbowUtil.convertArray(nonce);
        this.certChain = RainbowUtil.convertArray(certChain);
        this.authTag = RainbowUtil.convertArray(authTag);
        this.salt = new byte[salt.length];
        for (int i = 0; i < salt.length; i++) {
            // The cast keeps only the low eight bits, so a salt value of 300 is stored as 44.
            this.salt[i] = (byte) salt[i];
        }
        this.layers = layers_;
    }
}
