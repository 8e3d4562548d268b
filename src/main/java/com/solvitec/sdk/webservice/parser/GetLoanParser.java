/*
 * Holds the loan lookup response that Gson builds from getLoanDetails: six top-level fields and
 * four nested objects for user, loan, lender and event data. LoanInfo and EventInfo, along with
 * EventInfo's four step objects, also implement Parcelable so they can be put into an Intent or
 * Bundle. Each of these writes and reads its fields in one fixed order, and the two orders must
 * match. UserInfo and LenderInfo are only Gson targets.
 */
package com.solvitec.sdk.webservice.parser;

import android.os.Parcel;
import android.os.Parcelable;

public class GetLoanParser {

    private String type;

    private String title;

    /**
     * Primitive, so it reads 0 when the key is absent, because Gson starts from the implicit
     * no-arg constructor's defaults.
     */
    private int status;

    private String detail;

    private String instance;

    private String code;

    /**
     * Public fields named after the JSON keys; Gson sets them directly and leaves each one null
     * when its key is missing, so check them before dereferencing.
     */
    public UserInfo user_info;
    public LoanInfo loan_info;
    public LenderInfo lender_info;
    public EventInfo event_info;

    public String getCode() {
        return code;
    }

    public String getDetail() {
        return detail;
    }

    public String getInstance() {
        return instance;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setInstance(String instance) {
        this.instance = instance;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Non-static inner class without Parcelable support; it exists only as the Gson target of
     * user_info, with date_of_birth kept as the raw string the server sent.
     */
    public class UserInfo {

        private String date_of_birth;

        private String name;

        public String getDate_of_birth() {
            return date_of_birth;
        }

        public String getName() {
            return name;
        }

        public void setDate_of_birth(String date_of_birth) {
            this.date_of_birth = date_of_birth;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Static and Parcelable, so a loan's reference and its three flags can travel between
     * components without the enclosing response.
     */
    public static class LoanInfo implements Parcelable {

        private String loan_ref_id;

        /**
         * Gson maps by field name, so these keys come from the field names no matter what the
         * accessors below are called (set_pkyc_success versus setIs_ekyc_success).
         */
        private boolean is_pkyc_success;

        private boolean is_ekyc_success;

        private boolean is_flow_enabled;

        public String getLoan_ref_id() {
            return loan_ref_id;
        }

        public boolean is_ekyc_success() {
            return is_ekyc_success;
        }

        public boolean is_flow_enabled() {
            return is_flow_enabled;
        }

        public boolean is_pkyc_success() {
            return is_pkyc_success;
        }

        public void setIs_ekyc_success(boolean is_ekyc_success) {
            this.is_ekyc_success = is_ekyc_success;
        }

        public void setIs_flow_enabled(boolean is_flow_enabled) {
            this.is_flow_enabled = is_flow_enabled;
        }

        public void setLoan_ref_id(String loan_ref_id) {
            this.loan_ref_id = loan_ref_id;
        }

        public void set_pkyc_success(boolean is_pkyc_success) {
            this.is_pkyc_success = is_pkyc_success;
        }

        /**
         * Reads in the order writeToParcel writes: the string, then the ekyc, pkyc and flow flags
         * as bytes. This is not the declaration order, and swapping two reads would silently
         * exchange flag values.
         */
        protected LoanInfo(Parcel in) {
            loan_ref_id = in.readString();
            is_ekyc_success = in.readByte() != 0;
            is_pkyc_success = in.readByte() != 0;
            is_flow_enabled = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each boolean becomes one byte, 1 or 0. For example, loan L1 with ekyc true, pkyc
            // false and flow true writes L1, 1, 0, 1, and the constructor turns any non-zero byte
            // back into true.
            dest.writeString(loan_ref_id);
            dest.writeByte((byte) (is_ekyc_success ? 1 : 0));
            dest.writeByte((byte) (is_pkyc_success ? 1 : 0));
            dest.writeByte((byte) (is_flow_enabled ? 1 : 0));
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        /**
         * Android looks this field up by name when unparceling, so it must stay public static
         * final and named CREATOR.
         */
        public static final Creator<LoanInfo> CREATOR = new Creator<LoanInfo>() {
            @Override
            public LoanInfo createFromParcel(Parcel in) {
                return new LoanInfo(in);
            }

            @Override
            public LoanInfo[] newArray(int size) {
                return new LoanInfo[size];
            }
        };
    }

    /**
     * Plain Gson target for lender_info; it is not Parcelable.
     */
    public class LenderInfo {

        private String lender_code;

        private String lender_name;

        public String getLender_code() {
            return lender_code;
        }

        public String getLender_name() {
            return lender_name;
        }

        public void setLender_code(String lender_code) {
            this.lender_code = lender_code;
        }

        public void setLender_name(String lender_name) {
            this.lender_name = lender_name;
        }
    }

    /**
     * Groups the flags for four steps (PKYC validation, PKYC image upload, NACH upload and POA
     * upload) plus the selected document type string.
     */
    public static class EventInfo implements Parcelable {
        public PkycValidation pkyc_validation;
        public PkycImageUpload pkyc_image_upload;
        public NachUpload nach_upload;
        public PoaUpload poa_upload;
        /**
         * Plain string copied as is; it is the last item in the parcel.
         */
        public String selected_document_type;


        public String getSelected_document_type() {
            return selected_document_type;
        }

        public void setSelected_document_type(String selected_document_type) {
            this.selected_document_type = selected_document_type;
        }


        /**
         * Each step is read with its own class's loader so its Creator can be found. The order
         * mirrors writeToParcel: the four steps, then selected_document_type.
         */
        protected EventInfo(Parcel in) {
            pkyc_validation = (PkycValidation) in.readParcelable(PkycValidation.class.getClassLoader());
            pkyc_image_upload = (PkycImageUpload) in.readParcelable(PkycImageUpload.class.getClassLoader());
            nach_upload = (NachUpload) in.readParcelable(NachUpload.class.getClassLoader());
            poa_upload = (PoaUpload) in.readParcelable(PoaUpload.class.getClassLoader());
            selected_document_type = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeParcelable records a null marker for a missing step, so a step absent from the
            // JSON comes back as null after unparceling rather than failing.
            dest.writeParcelable(pkyc_validation, flags);
            dest.writeParcelable(pkyc_image_upload, flags);
            dest.writeParcelable(nach_upload, flags);
            dest.writeParcelable(poa_upload, flags);
            dest.writeString(selected_document_type);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Same role as LoanInfo's CREATOR; newArray only sizes an empty array for Parcel's array
         * readers.
         */
        public static final Creator<EventInfo> CREATOR = new Creator<EventInfo>() {
            @Override
            public EventInfo createFromParcel(Parcel in) {
                return new EventInfo(in);
            }

            @Override
            public EventInfo[] newArray(int size) {
                return new EventInfo[size];
            }
        };

        /**
         * The four step classes share one layout: status, priority, completed and applicable,
         * parceled as an int followed by three bytes.
         */
        public static class PkycValidation implements Parcelable {
            private boolean status;

            /**
             * Plain int taken from the JSON; it stays 0 when the key is absent.
             */
            private int priority;
            private boolean completed;
            private boolean applicable;

            public int getPriority() {
                return priority;
            }

            public boolean getStatus() {
                return status;
            }

            public boolean isApplicable() {
                return applicable;
            }

            public boolean isCompleted() {
                return completed;
            }

            public void setApplicable(boolean applicable) {
                this.applicable = applicable;
            }

            public void setCompleted(boolean completed) {
                this.completed = completed;
            }

            public void setPriority(int priority) {
                this.priority = priority;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }

            /**
             * Priority is read first even though status is declared first. The order is priority
             * as an int, then status, completed and applicable as bytes, matching writeToParcel.
             */
            protected PkycValidation(Parcel in) {
                priority = in.readInt();
                status = in.readByte() != 0;
                completed = in.readByte() != 0;
                applicable = in.readByte() != 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Example: priority 2, status true, completed false, applicable true writes 2, 1,
                // 0, 1.
                dest.writeInt(priority);
                dest.writeByte((byte) (status ? 1 : 0));
                dest.writeByte((byte) (completed ? 1 : 0));
                dest.writeByte((byte) (applicable ? 1 : 0));
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<PkycValidation> CREATOR = new Creator<PkycValidation>() {
                @Override
                public PkycValidation createFromParcel(Parcel in) {
                    return new PkycValidation(in);
                }

                @Override
                public PkycValidation[] newArray(int size) {
                    return new PkycValidation[size];
                }
            };
        }

        /**
         * Same fields and parcel layout as PkycValidation, filled from pkyc_image_upload.
         */
        public static class PkycImageUpload implements Parcelable {
            private boolean status;
            private int priority;
            private boolean completed;
            private boolean applicable;

            public int getPriority() {
                return priority;
            }

            public boolean getStatus() {
                return status;
            }

            public boolean isApplicable() {
                return applicable;
            }

            public boolean isCompleted() {
                return completed;
            }

            public void setApplicable(boolean applicable) {
                this.applicable = applicable;
            }

            public void setCompleted(boolean completed) {
                this.completed = completed;
            }

            public void setPriority(int priority) {
                this.priority = priority;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }

            /**
             * Same read order as its writeToParcel: the priority int, then the status, completed
             * and applicable bytes.
             */
            protected PkycImageUpload(Parcel in) {
                priority = in.readInt();
                status = in.readByte() != 0;
                completed = in.readByte() != 0;
                applicable = in.readByte() != 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(priority);
                dest.writeByte((byte) (status ? 1 : 0));
                dest.writeByte((byte) (completed ? 1 : 0));
                dest.writeByte((byte) (applicable ? 1 : 0));
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<PkycImageUpload> CREATOR = new Creator<PkycImageUpload>() {
                @Override
                public PkycImageUpload createFromParcel(Parcel in) {
                    return new PkycImageUpload(in);
                }

                @Override
                public PkycImageUpload[] newArray(int size) {
                    return new PkycImageUpload[size];
                }
            };
        }

        /**
         * Same layout again, filled from nach_upload.
         */
        public static class NachUpload implements Parcelable {
            private boolean status;
            private int priority;
            private boolean completed;
            private boolean applicable;


            public int getPriority() {
                return priority;
            }

            public boolean getStatus() {
                return status;
            }

            public boolean isApplicable() {
                return applicable;
            }

            public boolean isCompleted() {
                return completed;
            }

            public void setApplicable(boolean applicable) {
                this.applicable = applicable;
            }

            public void setCompleted(boolean completed) {
                this.completed = completed;
            }

            public void setPriority(int priority) {
                this.priority = priority;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }

            /**
             * Mirrors writeToParcel below: the int first, then three flag bytes.
             */
            protected NachUpload(Parcel in) {
                priority = in.readInt();
                status = in.readByte() != 0;
                completed = in.readByte() != 0;
                applicable = in.readByte() != 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(priority);
                dest.writeByte((byte) (status ? 1 : 0));
                dest.writeByte((byte) (completed ? 1 : 0));
                dest.writeByte((byte) (applicable ? 1 : 0));
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<NachUpload> CREATOR = new Creator<NachUpload>() {
                @Override
                public NachUpload createFromParcel(Parcel in) {
                    return new NachUpload(in);
                }

                @Override
                public NachUpload[] newArray(int size) {
                    return new NachUpload[size];
                }
            };
        }

        /**
         * Same layout again, filled from poa_upload.
         */
        public static class PoaUpload implements Parcelable {
            private boolean status;
            private int priority;
            private boolean completed;
            private boolean applicable;

            public int getPriority() {
                return priority;
            }

            public boolean getStatus() {
                return status;
            }

            public boolean isApplicable() {
                return applicable;
            }

            public boolean isCompleted() {
                return completed;
            }

            public void setApplicable(boolean applicable) {
                this.applicable = applicable;
            }

            public void setCompleted(boolean completed) {
                this.completed = completed;
            }

            public void setPriority(int priority) {
                this.priority = priority;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }

            /**
             * Reads priority first, then three flag bytes, mirroring writeToParcel below.
             */
            protected PoaUpload(Parcel in) {
                priority = in.readInt();
                status = in.readByte() != 0;
                completed = in.readByte() != 0;
                applicable = in.readByte() != 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(priority);
                dest.writeByte((byte) (status ? 1 : 0));
                dest.writeByte((byte) (completed ? 1 : 0));
                dest.writeByte((byte) (applicable ? 1 : 0));
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<PoaUpload> CREATOR = new Creator<PoaUpload>() {
                @Override
                public PoaUpload createFromParcel(Parcel in) {
                    return new PoaUpload(in);
                }

                @Override
                public PoaUpload[] newArray(int size) {
                    return new PoaUpload[size];
                }
            };
        }
    }
}
