/*
 * Binds CommonResponseDTO's type parameter to the nested DataDTO, whose single flag gives the
 * check's answer.
 */
package com.zalmevex.apblib.dto;

/**
 * Whether the installed app version may still be used.
 */
public class ForceUpdateResponseDTO extends CommonResponseDTO<ForceUpdateResponseDTO.DataDTO> {

    public static class DataDTO {

        /**
         * A primitive, so it reads false when never set.
         */
        private boolean appVersionActive;

        public boolean isAppVersionActive() {
            return appVersionActive;
        }

        public void setAppVersionActive(boolean appVersionActive) {
            this.appVersionActive = appVersionActive;
        }
    }
}
