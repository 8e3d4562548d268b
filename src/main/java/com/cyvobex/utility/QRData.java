/*
 * Holds three text values and a boolean flag, and trims each text value as it is stored. The text
 * fields start as empty strings and the setters reject null, so the getters never return null.
 */
package com.cyvobex.utility;

import kotlin.jvm.internal.Intrinsics;

public final class QRData {
        private String simNo = "";
        private String imsiNo = "";
        private String mobileNo = "";
        /**
         * Stays false until setQrData is called.
         */
        private boolean qrData;

        public final String getImsiNo() {
            return this.imsiNo;
        }

        public final String getMobileNo() {
            return this.mobileNo;
        }

        public final boolean getQrData() {
            return this.qrData;
        }

        public final String getSimNo() {
            return this.simNo;
        }

        // Each setter trims leading and trailing characters <= ' '
        public final void setImsiNo(String imsiNo) {
            // A null argument throws here, so the field keeps its previous value.
            Intrinsics.checkNotNullParameter(imsiNo, "imsiNo");
            int endIndex = imsiNo.length() - 1;
            int startIndex = 0;
            boolean startFound = false;

            // Scans forward past blanks, then, once a non-blank is found, scans backward from the
            // end. For two spaces, "12", a space and a newline, the start stops at 2 and the end
            // moves from 5 to 3, keeping "12".
            while (startIndex <= endIndex) {
                boolean isBlank = Intrinsics.compare(imsiNo.charAt(startFound ? endIndex : startIndex), 32) <= 0;

                if (!startFound) {
                    if (!isBlank) {
                        startFound = true;
                    } else {
                        startIndex++;
                    }
                } else {
                    if (!isBlank) {
                        break;
                    }
                    endIndex--;
                }
            }

            // For an empty or all-blank input, startIndex passes endIndex, so the subsequence is
            // empty and the field becomes "".
            String trimmed = imsiNo.subSequence(startIndex, endIndex + 1).toString();
            this.imsiNo = trimmed == null ? "" : trimmed;
        }

        /**
         * Uses the same loop as setImsiNo. Because the bound is the space character, tabs and
         * newlines count as blank, while spaces between other characters are kept.
         */
        public final void setMobileNo(String mobileNo) {
            Intrinsics.checkNotNullParameter(mobileNo, "mobileNo");
            int endIndex = mobileNo.length() - 1;
            int startIndex = 0;
            boolean startFound = false;

            while (startIndex <= endIndex) {
                boolean isBlank = Intrinsics.compare(mobileNo.charAt(startFound ? endIndex : startIndex), 32) <= 0;

                if (!startFound) {
                    if (!isBlank) {
                        startFound = true;
                    } else {
                        startIndex++;
                    }
                } else {
                    if (!isBlank) {
                        break;
                    }
                    endIndex--;
                }
            }

            String trimmed = mobileNo.subSequence(startIndex, endIndex + 1).toString();
            this.mobileNo = trimmed == null ? "" : trimmed;
        }

        public final void setQrData(boolean qrData) {
            this.qrData = qrData;
        }

        /**
         * Uses the same trimming as setImsiNo, e.g. " 8991 234 " is stored as "8991 234".
         */
        public final void setSimNo(String simNo) {
            Intrinsics.checkNotNullParameter(simNo, "simNo");
            int endIndex = simNo.length() - 1;
            int startIndex = 0;
            boolean startFound = false;

            while (startIndex <= endIndex) {
                boolean isBlank = Intrinsics.compare(simNo.charAt(startFound ? endIndex : startIndex), 32) <= 0;

                if (!startFound) {
                    if (!isBlank) {
                        startFound = true;
                    } else {
                        startIndex++;
                    }
                } else {
                    if (!isBlank) {
                        break;
                    }
                    endIndex--;
                }
            }

            String trimmed = simNo.subSequence(startIndex, endIndex + 1).toString();
            this.simNo = trimmed == null ? "" : trimmed;
        }

}
