package com.zalmevex.apblib.onboarding.dto;

public class SmeTagResponseDTO {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /** The names of the corporates (SME tags) a customer can be tagged to. */
        private java.util.List<String> organizations;

        public java.util.List<String> getOrganizations() {
            return organizations;
        }
    }
}
