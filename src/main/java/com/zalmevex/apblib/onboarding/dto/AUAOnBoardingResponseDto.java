/*
 * Carries only the Meta block of the onboarding reply, read through getMeta.
 */
package com.zalmevex.apblib.onboarding.dto;

import com.zalmevex.apblib.physicalproof.data.Meta;

public class AUAOnBoardingResponseDto {
    private Meta meta;

    public Meta getMeta() {
        return meta;
    }
}
