package com.zalmevex.apblib.retdocs.domain.model;

/**
 * The body of the forced upload check.
 */
public class ForceUploadCheckReqDTO {
}
