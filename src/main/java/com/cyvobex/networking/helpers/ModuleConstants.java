/*
 * Holds string constants shared by the networking helpers: HTTP header names and values, request
 * and response signature header names, the token separator, the key passed to SecurityApp for
 * signing and token encryption, and tags named for plain and encrypted request variants. It cannot
 * be instantiated apart from its single INSTANCE. getReqHeaders in UtilsKt uses several of these
 * names and the key.
 */
package com.cyvobex.networking.helpers;

public final class ModuleConstants {
    public static final String CONTENT_LANGUAGE_KEY = "content-language";
    public static final String CONTENT_TYPE = "Content-Type";
    /**
     * getEncryptedRandomToken writes this same two-character separator, as a literal, between the
     * token and the timestamp.
     */
    public static final String DELIMITER = "$$";
    public static final String ECAF_CART_TRACKING_ID_KEY = "x-ecaf-cart-tracking-id";
    public static final String ENCRYPTED_REQUEST_SIMSWAP_COMMONS = "encryptedRequestSimswapCommons";
    public static final ModuleConstants INSTANCE = new ModuleConstants();
    public static final String JWT_TOKEN_HEADER_KEY = "x-access-token";
    public static final String KEY = "ENCRYPTION_KEY_PLACEHOLDER";
    public static final String PLAIN_REQUEST = "plainRequest";
    public static final String PLAIN_REQUEST_SIMSWAP = "plainRequestSimswap";
    public static final String PLAIN_REQUEST_SIMSWAP_COMMONS = "plainRequestSimswapCommons";
    public static final String PLAIN_REQUEST_SIMSWAP_ECAF = "plainRequestSimswapEcaf";
    public static final String REQUEST_ENCRYPTED = "encryptedRequest";
    /**
     * getReqHeaders gives request_signature, requestsignature and request-signature the same
     * encrypted body hash; request-signature is the only one of them set when the body is empty.
     */
    public static final String REQUEST_HASHCODE_HEADER = "request_signature";
    public static final String REQUEST_HASHCODE_HEADER_TEMP = "requestsignature";
    public static final String REQUEST_HASHCODE_HEADER_TEMP_NEW = "request-signature";
    public static final String REQUEST_RANDOM_TOKEN_HEADER = "securityField";
    public static final String REQUEST_RESPONSE_ENCRYPTED = "encryptedRequestResponse";
    public static final String REQUEST_RESPONSE_ENCRYPTED_SIMSWAP = "encryptedRequestResponseSimswap";
    public static final String RESPONSE_ENCRYPTED = "encryptedResponse";
    public static final String RESPONSE_HASHCODE_HEADER = "signature";
    public static final String TYPE_JSON = "application/json";
    public static final String UPLOAD_IMAGE_NEW = "UPLOAD_IMAGE_NEW";
    public static final String USER_AGENT_KEY = "User-Agent";
    public static final String USER_AGENT_VALUE = "android";

    private ModuleConstants() {
    }
}
