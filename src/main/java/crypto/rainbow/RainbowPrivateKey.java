/*
 * Wraps the arrays and polynomials of a Rainbow private key as a java.security.PrivateKey.
 * getEncoded packs them into an EncryptedMessage inside a PKCS#8 PrivateKeyInfo tagged with
 * OidRegistry.baseOid and null parameters. equals and hashCode cover every field, and compare or
 * hash the polynomial array element by element. The constructor stores the given arrays directly,
 * so they stay shared with the caller.
 */
package crypto.rainbow;

import org.bouncycastle.pqc.crypto.rainbow.util.RainbowUtil;

import java.io.IOException;
import java.security.PrivateKey;
import java.util.Arrays;

import arrayutils.HashUtils;
import asn1.DerNull;
import gardaro.EncryptedMessage;
import gardaro.OidRegistry;
import pkcs.PrivateKeyInfo;
import rainbowmath.Polynomial;
import x509.AlgorithmIdentifier;

public final class RainbowPrivateKey implements PrivateKey {
    public short[][] matrixA;
    public short[] vectorB;
    public short[][] matrixC;
    public short[] vectorD;
    public int[] vi;
    public Polynomial[] polynomials;
    private static final long serialVersionUID = 1;

    public RainbowPrivateKey(short[][] matrixA, short[] vectorB, short[][] matrixC, short[] vectorD, int[] vi, Polynomial[] polynomials) {
        this.matrixA = matrixA;
        this.vectorB = vectorB;
        this.matrixC = matrixC;
        this.vectorD = vectorD;
        this.vi = vi;
        this.polynomials = polynomials;
    }

    @Override
    public final String getAlgorithm() {
        return "Rainbow";
    }

    @Override
    public final byte[] getEncoded() {
        EncryptedMessage encryptedMessage = new EncryptedMessage(this.matrixA, this.vectorB, this.matrixC, this.vectorD, this.vi, this.polynomials);
        try {
            PrivateKeyInfo privateKeyInfo = new PrivateKeyInfo(new AlgorithmIdentifier(OidRegistry.baseOid, DerNull.parameters), encryptedMessage, null, null);
            return privateKeyInfo.getEncoded();
        } catch (IOException e) {
            // An encoding failure returns null instead of throwing, so callers must check the
            // result.
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final int hashCode() {
        // Chains each field hash with multiplier 37, seeded by polynomials.length*37, then folds
        // in each polynomial from last to first. For example, two polynomials with all array
        // hashes 0 give 2*37^5 = 138687914 before the loop. Overflow wraps as in any int
        // arithmetic.
        int hash = HashUtils.intArrayHashCode(this.vi) + (HashUtils.shortArrayHashCode(this.vectorD) + (HashUtils.matrixHashCode(this.matrixC) + (HashUtils.shortArrayHashCode(this.vectorB) + (HashUtils.matrixHashCode(this.matrixA) + (this.polynomials.length * 37)) * 37) * 37) * 37) * 37;
        for (int length = this.polynomials.length - 1; length >= 0; length--) {
            hash = (hash * 37) + this.polynomials[length].hashCode();
        }
        return hash;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean fieldsEqual;
        if (obj == null || !(obj instanceof RainbowPrivateKey)) {
            return false;
        }
        RainbowPrivateKey rainbowPrivateKey = (RainbowPrivateKey) obj;
        if (RainbowUtil.equals(this.matrixA, rainbowPrivateKey.matrixA) && RainbowUtil.equals(this.matrixC, rainbowPrivateKey.matrixC) && RainbowUtil.equals(this.vectorB, rainbowPrivateKey.vectorB) && RainbowUtil.equals(this.vectorD, rainbowPrivateKey.vectorD) && Arrays.equals(this.vi, rainbowPrivateKey.vi)) {
            fieldsEqual = true;
        } else {
            fieldsEqual = false;
        }
        // Checked before the loop so indexing the other array stays in bounds. It returns false
        // even when fieldsEqual is already false.
        if (this.polynomials.length != rainbowPrivateKey.polynomials.length) {
            return false;
        }
        boolean result = fieldsEqual;
        for (int length = this.polynomials.length - 1; length >= 0; length--) {
            // &= evaluates every pair instead of stopping at the first mismatch, and each
            // polynomial's own equals decides its part.
            result &= this.polynomials[length].equals(rainbowPrivateKey.polynomials[length]);
        }
        return result;
    }
}
