/*
 * Decrypts field values that are stored RSA-encrypted, using a built-in private key.
 * defaultDecrypt Base64-decodes the key text, builds a PKCS#8 RSA private key through KeyFactory,
 * decrypts the Base64-decoded input with RSA/ECB/PKCS1Padding and reads the resulting bytes as
 * UTF-8.
 */
package com.cloudrelation.agent.common;

import javax.crypto.Cipher;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

/**
 * Reads the sensitive fields (phone and account numbers) that are stored RSA-encrypted: Base64 of
 * RSA/ECB/PKCS1Padding cipher text made with the platform's default public key.
 */
public class RSAUtils {

    /**
     * Base64 text of a PKCS#8-encoded RSA private key, decoded and parsed again on each
     * defaultDecrypt call.
     */
    private static final String DEFAULT_PRIVATE_KEY = "MIICdQIBADANBgkqhkiG9w0BAQEFAASCAl8wggJbAgBBEoREJNY98YUhtz100EDfkQfhozONBLeZmHRo58DGVbZJwS1RjT3sAZ+gG41JDh0Uj9oWuen3ePMvIGcIjUFk6KMCuNR7vezlfDJJQsUAe0ax/LT6s7AAfwOsGOKvTmblqY46kka14FEyyr0RudywLDJtfkGv69IKGBJcUtEeHZK5jPoCGhQEHDHVvSE3b85C+6PnCIZJX+7XIir6hQgsLsOSUy4S+8moaxuA48NUkCmxMi+Xvs+0PfnryxeSzr8SPquGMCXGDdXy2hdqY7jKzDbtFAvxF55ThokhLC9DPiWHRhxxfypaFEC9YmtoZtNmvBjDJVuVUDArgJ0p374f0ZtCoXF4Tj6NroiFtWNXDPODU2bla/my63chfk9hQC5M78dbViz25rXiyGa1bDeDWctjfwl+/epF/+PDcsuBcNCPWNobYvkOxbTNgXLqkuHVSPKqDQbDORgVXcINi38q0cqdQrE/zuJnxxTpVGpesf9aIjCctHBtxkT6fpSN5d1539kiY2I9uXl+bIMpLrpYU/HTKsSF5XXUJ6T66miODxHq8XrjCYK1XUy1R8J5VvoZ0UVhUNsmJ/RXUaKbYmBzwTDs/ZusIR0NOhJ3cEYKJTd5DJJ5EdJbEYBawAQknLTPVlvmoCiZP6wd0mnpr88bs4uSjqdw5pxoCh+RLuLfoRPAOTDrEjKmJK/it0fEK21p5nuKrxNWFuTlE7R5YntTy2DCbThIeZtsFjxUm5S5GBUW91zyroc5HFSbEwOG25hzisOKpqfaqu8eRBEIXxRB2k7+TpKP4gzQ";

    /**
     * The private constructor keeps the class to static use.
     */
    private RSAUtils() {
    }

    /**
     * Decrypts with the default private key; null stays null.
     */
    public static String defaultDecrypt(String cipherText) {
        // Null returns before any key work, so absent fields pass through unchanged.
        if (cipherText == null) {
            return null;
        }
        try {
            // The key and the Cipher are built per call and never shared, so concurrent callers
            // don't share Cipher state.
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(DEFAULT_PRIVATE_KEY)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            // Input that isn't valid Base64 makes the decoder throw IllegalArgumentException, and
            // cipher text made with another key or padding fails in doFinal; the catch below wraps
            // both.
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Every failure, from key parsing to padding, becomes an unchecked
            // IllegalStateException that keeps the cause, so callers don't need to handle checked
            // crypto exceptions.
            throw new IllegalStateException("RSA decrypt failed", e);
        }
    }
}
