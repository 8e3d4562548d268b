/*
 * Request body that uploadkycStatus sends as JSON; Gson uses the field names as keys and, by
 * default, leaves out null fields.
 */
package com.solvitec.sdk.webservice.parser;

public class KycStatusDetails {

    private String code;

    private String msg;

    private String status;

    private String token;

    private String device_id;

    private String delivery_agent_id;

    private String device_ip;

    public KycStatusDetails() {
    }

    /**
     * Takes token before status and msg, which differs from the field order, so check argument
     * positions.
     */
    public KycStatusDetails(String code, String token, String status, String msg, String device_id, String delivery_agent_id, String device_ip) {
        this.code = code;
        this.msg = msg;
        this.status = status;
        this.token = token;
        this.device_id = device_id;
        this.delivery_agent_id = delivery_agent_id;
        this.device_ip = device_ip;
    }
}
