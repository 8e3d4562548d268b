package com.zalmevex.apblib.dto;

/**
 * The body of the token request.
 */
public class TokenDTO {
}
