/*
 * Read-only result of an operator-and-circle lookup: the operator (biller) and the circle, each as
 * a code and a display name, with no setters.
 */
package com.zalmevex.apblib.recharge.dto;

public class GetNumberOperatorCircleResponseDTO {
    private String biller;
    private String billerName;
    private String circle;
    private String circleName;

    public String getBiller() {
        return biller;
    }

    public String getBillerName() {
        return billerName;
    }

    public String getCircle() {
        return circle;
    }

    public String getCircleName() {
        return circleName;
    }
}
