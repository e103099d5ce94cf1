/*
 * Wraps LMS key parameters as a java.security public key whose encoded form is an X.509
 * SubjectPublicKeyInfo built by Bouncy Castle. The parameters field is transient, so writeObject
 * appends the encoded bytes after the default fields and readObject reads them back in that order,
 * rebuilding the parameters through KeyCodec and KeyConverter. Equality and hashing both use the
 * parameters' own encoding.
 */
package crypto;

import androidx.activity.DevicePrefKeys;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

import hashing.HashUtils;
import codec.KeyCodec;
import params.LmsKeyParams;
import converter.KeyConverter;

/**
 * Public key wrapper for LMS key parameters.
 */
public final class LmsPublicKey implements PublicKey, Key
{
    private static final long serialVersionUID = -5617456225328969766L;
    public transient LmsKeyParams key;

    public LmsPublicKey(
        KeyCodec keyCodec)
        throws IOException
    {
        this.key = (LmsKeyParams)KeyConverter.createKey(keyCodec);
    }

    private void readObject(
        ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();

        // Reverses writeObject: the byte array written after the default fields is decoded and
        // converted back into parameters.
        KeyCodec keyCodec = KeyCodec.fromBytes((byte[])in.readObject());

        this.key = (LmsKeyParams)KeyConverter.createKey(keyCodec);
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }

        if (o instanceof LmsPublicKey)
        {
            LmsPublicKey other = (LmsPublicKey)o;
            try
            {
                // Compares the parameters' own encodings, not the X.509 form; an IOException on
                // either side counts as unequal.
                return Arrays.equals(key.getEncoded(), other.key.getEncoded());
            }
            catch (IOException e)
            {
                return false;
            }
        }

        return false;
    }

    private void writeObject(
        ObjectOutputStream out)
        throws IOException
    {
        out.defaultWriteObject();

        // Writes the X.509 form, which is null if encoding failed; readObject expects this object
        // right after the default fields.
        out.writeObject(this.getEncoded());
    }

    public final String getAlgorithm()
    {
        return "LMS";
    }

    public final byte[] getEncoded()
    {
        try
        {
            return org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(this.key).getEncoded();
        }
        catch (IOException e)
        {
            // An encoding failure gives null rather than an exception.
            return null;
        }
    }

    public final String getFormat()
    {
        return "X.509";
    }

    @Override
    public final int hashCode()
    {
        try
        {
            return HashUtils.hashOf(key.getEncoded());
        }
        catch (IOException e)
        {
            // Keys that fail to encode all share hash -1, which stays consistent with equals
            // treating them as unequal.
            return -1;
        }
    }
}
