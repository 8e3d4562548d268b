/*
 * Carries one request's inputs and, after execution, its outcome for the callback-based paths.
 * Each of the three constructors sets the URL, method, parameters, response type and timeouts, and
 * they differ in the body they take: form fields with a body callback, a body string with a body
 * callback, or no body. The status code, message, data, error, success flag and response headers
 * start at 0, null or false until the executing callback fills them through setters.
 */
package com.library.applicationcontroller.network;

import java.util.HashMap;

import unnamed.ResponseCallback;

public class ServiceResult<T> {

    protected String url;
    protected HashMap<String, String> params;
    protected HashMap<String, String> responseHeaders;
    /**
     * Set by the two body-taking constructors only; null on the plain GET path.
     */
    private ResponseCallback requestBody;
    /**
     * Set only by the form-field constructor; the string-body one fills bodyText instead, so at
     * most one of them holds a value.
     */
    private HashMap<String, String> formFields;
    private String bodyText;
    private T data;
    private int statusCode;
    private String message;
    private boolean success;
    private Throwable error;
    private Class responseType;
    private WebServiceConnector.MethodType method;
    private int readTimeout;
    private int connectTimeout;
    /**
     * ApiClient sets this from its debug flag before execution.
     */
    private boolean completed;

    /**
     * Used for form-field requests; the caller cleans null values in both maps beforehand.
     */
    public ServiceResult(String url, WebServiceConnector.MethodType method, HashMap<String, String> params, HashMap<String, String> formFields, ResponseCallback requestBody, Class responseType,
                         int connectTimeout, int readTimeout) {
        this.url = url;
        this.method = method;
        this.params = params;
        this.formFields = formFields;
        this.requestBody = requestBody;
        this.responseType = responseType;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    /**
     * Used for a raw string body; formFields stays null.
     */
    public ServiceResult(String url, WebServiceConnector.MethodType method, HashMap<String, String> params, String bodyText, ResponseCallback requestBody, Class responseType, int connectTimeout,
                         int readTimeout) {
        this.url = url;
        this.method = method;
        this.params = params;
        this.bodyText = bodyText;
        this.requestBody = requestBody;
        this.responseType = responseType;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    /**
     * Used for a plain request with no body or body callback.
     */
    public ServiceResult(String url, WebServiceConnector.MethodType method, HashMap<String, String> params, Class responseType, int connectTimeout, int readTimeout) {
        this.url = url;
        this.method = method;
        this.params = params;
        this.responseType = responseType;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public WebServiceConnector.MethodType getMethod() {
        return method;
    }

    public ResponseCallback getRequestBody() {
        return requestBody;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public HashMap<String, String> getFormFields() {
        return formFields;
    }

    public String getBodyText() {
        return bodyText;
    }

    public Class getResponseType() {
        return responseType;
    }

    public HashMap<String, String> getResponseHeaders() {
        return responseHeaders;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setResponseHeaders(HashMap<String, String> responseHeaders) {
        this.responseHeaders = responseHeaders;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Throwable getError() {
        return error;
    }

    public void setError(Throwable error) {
        this.error = error;
    }

    public String getUrl() {
        return this.url;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
