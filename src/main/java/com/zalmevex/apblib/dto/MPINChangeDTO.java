package com.zalmevex.apblib.dto;

/**
 * The body of an mPIN change request.
 */
public class MPINChangeDTO extends GenericRequestDTO {
}
