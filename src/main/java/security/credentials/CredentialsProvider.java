/*
 * Supplies a b_2 credentials object to code that needs one.
 */
package security.credentials;

import bd.b_2;

public interface CredentialsProvider {
    b_2 getCredentials();
}
