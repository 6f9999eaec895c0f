/*
 * Names three kinds of cryptographic operation as enum constants.
 */
package biometric;

public enum CryptoOperation {
    AUTHENTICATION,
    DECRYPTION,
    ENCRYPTION
}
