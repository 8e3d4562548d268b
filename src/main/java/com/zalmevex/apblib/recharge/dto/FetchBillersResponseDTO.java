/*
 * Holds a biller-list response as parsed by Gson, together with nested types that describe each
 * biller, its circles and its customer reference fields. getBillerList and Biller.getCicleNameList
 * turn the parsed lists into name lists. Each of them first sorts its source list in place by name
 * and then copies the names out. Values such as min, max and length stay strings as received, so
 * callers parse them when needed. The nested classes are non-static inner classes, so each
 * instance is tied to an enclosing FetchBillersResponseDTO.
 */
package com.zalmevex.apblib.recharge.dto;

import com.zalmevex.apblib.dto.GenericResponseDTO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Bbps biller details DTO
 */
public class FetchBillersResponseDTO extends GenericResponseDTO {

    @SerializedName("billers")
    private ArrayList<Biller> billers;
    private ArrayList<String> billerList;

    public ArrayList<String> getBillerList() {
        // Sorts the parsed list itself, so getBillers returns it in name order afterwards. billers
        // must be non-null, and so must every billerName. Example: billers named B, A and C end up
        // in the order A, B, C, and the method returns [A, B, C].
        Collections.sort(billers);
        // A new list is built on each call, so lists returned earlier are not changed by later
        // calls.
        billerList = new ArrayList<>();
        for (Biller name: billers) {
            billerList.add(name.getBillerName());
        }
        return billerList;
    }


    public ArrayList<Biller> getBillers() {
        return billers;
    }

    public void setBillerList(ArrayList<String> billerList) {
        this.billerList = billerList;
    }

    public void setBillers(ArrayList<Biller> billers) {
        this.billers = billers;
    }

    /**
     * Validation rules used by Reference. They match Validation except that browsePlan is absent.
     */
    public class ValidationV {
        @SerializedName("max")
        private String max;
        @SerializedName("min")
        private String min;
        @SerializedName("type")
        private String type;
        @SerializedName("fixed")
        private String fixed;

        public String getFixed() {
            return fixed;
        }

        public String getMax() {
            return max;
        }

        public String getMin() {
            return min;
        }

        public String getType() {
            return type;
        }

        public void setFixed(String fixed) {
            this.fixed = fixed;
        }

        public void setMax(String max) {
            this.max = max;
        }

        public void setMin(String min) {
            this.min = min;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Validation rules used by Ref. They add browsePlan, kept as a string.
     */
    public class Validation {
        @SerializedName("type")
        private String type;
        @SerializedName("fixed")
        private String fixed;
        @SerializedName("min")
        private String min;
        @SerializedName("max")
        private String max;
        @SerializedName("browsePlan")
        private String browsePlan;

        public String getBrowsePlan() {
            return browsePlan;
        }

        public String getFixed() {
            return fixed;
        }

        public String getMax() {
            return max;
        }

        public String getMin() {
            return min;
        }

        public String getType() {
            return type;
        }

        public void setBrowsePlan(String browsePlan) {
            this.browsePlan = browsePlan;
        }

        public void setFixed(String fixed) {
            this.fixed = fixed;
        }

        public void setMax(String max) {
            this.max = max;
        }

        public void setMin(String min) {
            this.min = min;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Ordered by circleName, which must be non-null on both circles being compared.
     */
    public class Circle implements Comparable<Circle>{

        @SerializedName("circleName")
        private String circleName;
        @SerializedName("circle")
        private String circle;

        public Circle() {
        }

        @Override
        public int compareTo(Circle o) {
            // String.compareTo is case-sensitive, so an uppercase first letter sorts before any
            // lowercase one.
            return circleName.compareTo(o.circleName);
        }


        public String getCircle() {
            return circle;
        }

        public String getCircleName() {
            return circleName;
        }


        public void setCircle(String circle) {
            this.circle = circle;
        }

        public void setCircleName(String circleName) {
            this.circleName = circleName;
        }


    }

    /**
     * Both length and value arrive and stay as strings.
     */
    public class PlaceHolder {
        @SerializedName("value")
        private String value;
        @SerializedName("length")
        private String length;


        public String getLength() {
            return length;
        }

        public String getValue() {
            return value;
        }

        public void setLength(String length) {
            this.length = length;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * A reference field that pairs an id and label with a placeholder and Validation. Reference
     * below has no placeholder and uses ValidationV instead.
     */
    public class Ref {
        @SerializedName("id")
        private String id;
        @SerializedName("label")
        private String label;
        @SerializedName("placeHolder")
        private PlaceHolder placeHolder;
        @SerializedName("validation")
        private Validation validation;

        public Ref() {
        }

        public String getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public PlaceHolder getPlaceHolder() {
            return placeHolder;
        }

        public Validation getValidation() {
            return validation;
        }


        public void setId(String id) {
            this.id = id;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setPlaceHolder(PlaceHolder placeHolder) {
            this.placeHolder = placeHolder;
        }

        public void setValidation(Validation validation) {
            this.validation = validation;
        }

    }

    public class Reference {
        @SerializedName("id")
        private String id;
        @SerializedName("label")
        private String label;
        @SerializedName("validation")
        private ValidationV validation;

        public String getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public ValidationV getValidation() {
            return validation;
        }


        public void setId(String id) {
            this.id = id;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setValidation(ValidationV validation) {
            this.validation = validation;
        }

    }

    public class Biller implements Comparable<Biller>{

        @SerializedName("biller")
        private String biller;
        @SerializedName("billerName")
        private String billerName;
        @SerializedName("billerCode")
        private String billerCode;
        @SerializedName("bbpsStatus")
        private String bbpsStatus;
        @SerializedName("isNPCIBillerEnable")
        private boolean isNPCIBillerEnable;
        @SerializedName("isBbps")
        private boolean isBbps;
        private Reference referenceObject;
        private Ref refObject;
        @SerializedName("circles")
        private ArrayList<Circle> circles;
        /**
         * Holds the names last produced by getCicleNameList, or whatever setCicleNameList stored.
         */
        private ArrayList<String> cicleNameList;

        public Biller(){

        }
        public ArrayList<String> getCicleNameList() {
            // When circles is null, the previous list is returned unchanged. That is null unless a
            // list was set or built earlier.
            if (circles != null) {
                // Sorts the parsed circles in place, so getCircles returns them in name order
                // afterwards.
                Collections.sort(circles);
                cicleNameList = new ArrayList<>();
                    for (Circle name: circles) {
                        cicleNameList.add(name.getCircleName());
                    }
            }
            return cicleNameList;
        }

        public String getBbpsStatus() {
            return bbpsStatus;
        }

        public String getBiller() {
            return biller;
        }

        public String getBillerCode() {
            return billerCode;
        }

        public String getBillerName() {
            return billerName;
        }

        public ArrayList<Circle> getCircles() {
            return circles;
        }

        public boolean isBbps() {
            return isBbps;
        }

        public Ref getRefObject() {
            return refObject;
        }

        public Reference getReferenceObject() {
            return referenceObject;
        }

        public boolean isNPCIBillerEnable() {
            return isNPCIBillerEnable;
        }

        @Override
        public int compareTo(Biller o) {
            // Comparison goes by UTF-16 code units. For example, Zeta sorts before alpha because
            // uppercase letters come before lowercase ones. This order is what getBillerList
            // produces.
            return billerName.compareTo(o.billerName);
        }

        public void setBbps(boolean bbps) {
            isBbps = bbps;
        }

        public void setBbpsStatus(String bbpsStatus) {
            this.bbpsStatus = bbpsStatus;
        }


        public void setBiller(String biller) {
            this.biller = biller;
        }

        public void setBillerCode(String billerCode) {
            this.billerCode = billerCode;
        }

        public void setBillerName(String billerName) {
            this.billerName = billerName;
        }

        public void setCicleNameList(ArrayList<String> cicleNameList) {
            this.cicleNameList = cicleNameList;
        }

        public void setCircles(ArrayList<Circle> circles) {
            this.circles = circles;
        }

        public void setNPCIBillerEnable(boolean NPCIBillerEnable) {
            isNPCIBillerEnable = NPCIBillerEnable;
        }

        public void setRefObject(Ref refObject) {
            this.refObject = refObject;
        }

        public void setReferenceObject(Reference referenceObject) {
            this.referenceObject = referenceObject;
        }
    }


}
