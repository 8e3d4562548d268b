package com.solvitec.sdk.webservice.parser;

/**
 * Answer of the eKYC verification (verifyKycStatus). Only its HTTP status is read: 201 is a match;
 * any other answer carries its reason in the error body (CommonParser).
 */
public class VerifyEkycParser {
}
