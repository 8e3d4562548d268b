/*
 * Holds one request for the async path: the constructor fixes the URL, parameters, headers, body,
 * response type, method and parser, and the remaining fields are set afterwards through setters.
 * ApiClient builds it and sets the async flag, and WebServiceConnector hands it to a
 * WebServiceTask. The response and response-bean fields stay null until something sets them.
 */
package com.library.applicationcontroller.network;

import java.util.HashMap;

import unnamed.ApiResponse;
import unnamed.ResponseParser;

public class ServiceRequest<T> {

    /**
     * Token, tag, cache key and cancel state are never set by the constructor; they default to
     * null or false.
     */
    private String token;
    private String requestTag;
    protected String url;

    private com.library.applicationcontroller.network.bean.ResponseData responseBean;
    private boolean async;
    private HashMap<String, String> headers;
    protected HashMap<String, String> params;
    private Class responseType;
    /**
     * Stays 0 unless setTimeout is called; ApiClient passes its timeouts to the connector instead
     * of storing them here.
     */
    private int timeout;
    private WebServiceConnector.MethodType method;
    private String body;
    private boolean cancelled;
    private String cacheKey;
    private ResponseParser parser;
    /**
     * Filled after execution through setResponse; null before that.
     */
    private ApiResponse response;



    public ServiceRequest(String url, HashMap<String, String> parms, HashMap<String, String> headers, String body, Class responseType, WebServiceConnector.MethodType method, ResponseParser parser) {
        this.url = url;
        this.params = parms;
        this.headers = headers;
        this.responseType = responseType;
        this.method = method;
        this.body = body;
        this.parser = parser;
    }

    public ApiResponse getResponse() {
        return response;
    }

    public void setResponse(ApiResponse response) {
        this.response = response;
    }

    public String getRequestTag() {
        return requestTag;
    }

    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }

    public void setAsync(boolean async) {
        this.async = async;
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public ResponseParser getParser() {
        return parser;
    }

    public void setResponseBean(com.library.applicationcontroller.network.bean.ResponseData responseBean) {
        this.responseBean = responseBean;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public String getUrl() {
        return this.url;
    }

    public Class getResponseType() {
        return responseType;
    }

    public int getTimeout() {
        return timeout;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public WebServiceConnector.MethodType getMethod() {
        return method;
    }

    public String getBody() {
        return body;
    }

    public boolean isAsync() {
        return async;
    }

    public com.library.applicationcontroller.network.bean.ResponseData getResponseBean() {
        return responseBean;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    /**
     * Replaces the map reference outright; the old map is not merged in.
     */
    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }
}
