package storagemodel;

import storagemeta.ResponseMetadata;

/**
 * Stand-in for the Volcengine TOS SDK's put-object output (not served): the response metadata,
 * the object's ETag, version and CRC64, the server-side encryption details and the callback
 * result.
 */
public final class ObjectResult {
    public ResponseMetadata metadata;
    public String eTag;
    public String versionId;
    public String crc64;
    public String sseCustomerAlgorithm;
    public String sseCustomerKeyMd5;
    public String sseCustomerKey;
    public String sseAlgorithm;
    public String kmsKeyId;
    public String callbackResult;
}
