package storage;

/**
 * Stand-in for the Volcengine TOS SDK's object request handler (not served); the app only checks
 * it is there.
 */
public final class StorageClient {
}
