/*
 * Wraps a Rainbow public key (a variable count, two matrices and a vector) as a
 * java.security.PublicKey. getEncoded builds a PublicKeyStructure and encodes it with KeyCodec
 * under OidRegistry.baseOid with null parameters. equals and hashCode both cover all four fields.
 */
package crypto.rainbow;

import org.bouncycastle.pqc.crypto.rainbow.util.RainbowUtil;

import java.security.PublicKey;

import arrayutils.HashUtils;
import asn1.DerNull;
import gardaro.OidRegistry;
import gardaro.PublicKeyStructure;
import x509.AlgorithmIdentifier;
import x509.KeyCodec;

public final class RainbowPublicKey implements PublicKey {
    private static final long serialVersionUID = 1;
    public int numVariables;
    public short[][] matrixA;
    public short[][] matrixB;
    public short[] vectorC;

    public RainbowPublicKey(int numVariables, short[][] matrixA, short[][] matrixB, short[] vectorC) {
        this.numVariables = numVariables;
        this.matrixA = matrixA;
        this.matrixB = matrixB;
        this.vectorC = vectorC;
    }

    @Override
    public final String getAlgorithm() {
        return "Rainbow";
    }

    @Override
    public final byte[] getEncoded() {
        PublicKeyStructure publicKeyStructure = new PublicKeyStructure(this.numVariables, this.matrixA, this.matrixB, this.vectorC);
        AlgorithmIdentifier algorithmIdentifier = new AlgorithmIdentifier(OidRegistry.baseOid, DerNull.parameters);

        try {
            return new KeyCodec(algorithmIdentifier, publicKeyStructure).encode();
        } catch (Exception e) {
            // Any exception during encoding becomes a null return, so callers must check for it.
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "X.509";
    }

    @Override
    public final int hashCode() {
        // Uses the same multiplier-37 chain as the private key, seeded with numVariables*37. For
        // example, numVariables 5 with all array hashes 0 gives 5*37^3 = 253265.
        return HashUtils.shortArrayHashCode(this.vectorC) + (HashUtils.matrixHashCode(this.matrixB) + (HashUtils.matrixHashCode(this.matrixA) + (this.numVariables * 37)) * 37) * 37;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof RainbowPublicKey)) {
            return false;
        }
        RainbowPublicKey rainbowPublicKey = (RainbowPublicKey) obj;
        boolean z = false;
        // The cheap checks run first, so a different variable count or matrixA ends the comparison
        // before any copying.
        if (this.numVariables != rainbowPublicKey.numVariables || !RainbowUtil.equals(this.matrixA, rainbowPublicKey.matrixA)) {
            return false;
        }
        short[][] ownMatrixB = this.matrixB;
        // Copies the other key's matrixB row by row, keeping null rows null, and compares this
        // copy with this key's matrixB.
        short[][] otherMatrixB = new short[rainbowPublicKey.matrixB.length][];
        for (int i = 0; i != rainbowPublicKey.matrixB.length; i++) {
            short[] row = rainbowPublicKey.matrixB[i];
            otherMatrixB[i] = row == null ? null : (short[]) row.clone();
        }
        if (RainbowUtil.equals(ownMatrixB, otherMatrixB)) {
            short[] ownVectorC = this.vectorC;
            short[] otherVectorC = rainbowPublicKey.vectorC;
            // vectorC is likewise compared through a clone, with a null vector passed through as
            // null.
            if (RainbowUtil.equals(ownVectorC, otherVectorC == null ? null : (short[]) otherVectorC.clone())) {
                z = true;
            }
        }
        return z;
    }
}
