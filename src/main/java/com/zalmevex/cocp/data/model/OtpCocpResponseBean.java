/*
 * An empty final class with no fields or methods, whose instances carry no data.
 */
package com.zalmevex.cocp.data.model;

public final class OtpCocpResponseBean {
}
