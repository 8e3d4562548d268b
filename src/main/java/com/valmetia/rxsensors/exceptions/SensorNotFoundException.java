package com.valmetia.rxsensors.exceptions;

/**
 * Signals that the sensor wasn't found
 *
 */
public class SensorNotFoundException extends RuntimeException {

    /**
     * Unchecked, so callers need not declare it; the message text is always the same.
     */
    public SensorNotFoundException() {
        super("Sensor not found");
    }
}
