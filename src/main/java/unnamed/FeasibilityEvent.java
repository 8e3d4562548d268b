/*
 * Models the events of a feasibility flow as a closed family of immutable value types nested under
 * one abstract base. Only these nested classes can extend it, because the no-argument constructor
 * is private. Each event carries the inputs for one step, such as an address search, an
 * eligibility check, a GST number, a network-element choice or camera data. Most types define
 * equals, hashCode and toString over all their fields, so two events with the same contents
 * compare equal. Required strings are refused when null at construction; nullable ones compare
 * null-safely and hash as 0. EmptyEvent is a field-less singleton.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
import com.cyvobex.cart_common.domain.sharedmodels.feasibility.WidgetEventData;
import com.cyvobex.feasibility.domain.datamodel.response.XsafeEligibilityCheckResponse;

public abstract class FeasibilityEvent {

    /**
     * All five values take part in equals, hashCode and toString, but city and isHighRise have no
     * getter, so callers can read only addressId, apiType and selectedAddress.
     */
    public static final class AddressValidationEvent extends FeasibilityEvent {
        private final String apiType;
        private final String selectedAddress;
        private final String city;
        private final boolean isHighRise;
        private final String addressId;
        /**
         * apiType, selectedAddress, city and addressId must be non-null; checkNotNullParameter
         * throws on a null argument before any field is assigned.
         */
        public AddressValidationEvent(String apiType, String selectedAddress, String city, boolean isHighRise, String addressId) {
            super(null);
            Intrinsics.checkNotNullParameter(apiType, "apiType");
            Intrinsics.checkNotNullParameter(selectedAddress, "selectedAddress");
            Intrinsics.checkNotNullParameter(city, "city");
            Intrinsics.checkNotNullParameter(addressId, "addressId");
            this.apiType = apiType;
            this.selectedAddress = selectedAddress;
            this.city = city;
            this.isHighRise = isHighRise;
            this.addressId = addressId;
        }
        public final String getAddressId() { return this.addressId; }
        public final String getApiType() { return this.apiType; }
        public final String getSelectedAddress() { return this.selectedAddress; }
        public String toString() {
            return "AddressValidationEvent(apiType=" + this.apiType + ", selectedAddress=" + this.selectedAddress + ", city=" + this.city + ", isHighRise=" + this.isHighRise + ", addressId=" + this.addressId + ')';
        }
        /**
         * Folds the fields in declaration order with multiplier 31, counting isHighRise as 1 or 0;
         * int arithmetic wraps silently on overflow. Keep the fields here in step with equals so
         * that equal events always hash alike.
         */
        public int hashCode() {
            int result = this.apiType.hashCode();
            result = result * 31 + this.selectedAddress.hashCode();
            result = result * 31 + this.city.hashCode();
            result = result * 31 + (this.isHighRise ? 1 : 0);
            result = result * 31 + this.addressId.hashCode();
            return result;
        }
        /**
         * Compares field by field and returns at the first mismatch. The class is final, so the
         * instanceof check acts as an exact type test.
         */
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof FeasibilityEvent.AddressValidationEvent)) return false;
            FeasibilityEvent.AddressValidationEvent that = (FeasibilityEvent.AddressValidationEvent) other;
            if (!Intrinsics.areEqual(this.apiType, that.apiType)) return false;
            if (!Intrinsics.areEqual(this.selectedAddress, that.selectedAddress)) return false;
            if (!Intrinsics.areEqual(this.city, that.city)) return false;
            if (this.isHighRise != that.isHighRise) return false;
            if (!Intrinsics.areEqual(this.addressId, that.addressId)) return false;
            return true;
        }
    }

    public static final class AddressTextChangeEvent extends FeasibilityEvent {
        private final String searchText;
        private final String city;
        private final boolean isHighRise;
        /**
         * Both strings are required; isHighRise is a primitive and always has a value.
         */
        public AddressTextChangeEvent(String searchText, String city, boolean isHighRise) {
            super(null);
            Intrinsics.checkNotNullParameter(searchText, "searchText");
            Intrinsics.checkNotNullParameter(city, "city");
            this.searchText = searchText;
            this.city = city;
            this.isHighRise = isHighRise;
        }
        public final String getCity() { return this.city; }
        public final String getSearchText() { return this.searchText; }
        public final boolean isHighRise() { return this.isHighRise; }
        public String toString() {
            return "AddressTextChangeEvent(searchText=" + this.searchText + ", city=" + this.city + ", isHighRise=" + this.isHighRise + ')';
        }
        /**
         * Example: searchText "A", city "B", isHighRise true gives (65*31+66)*31+1 = 64512; the
         * same strings with false give 64511.
         */
        public int hashCode() {
            int result = this.searchText.hashCode();
            result = result * 31 + this.city.hashCode();
            result = result * 31 + (this.isHighRise ? 1 : 0);
            return result;
        }
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof FeasibilityEvent.AddressTextChangeEvent)) return false;
            FeasibilityEvent.AddressTextChangeEvent that = (FeasibilityEvent.AddressTextChangeEvent) other;
            if (!Intrinsics.areEqual(this.searchText, that.searchText)) return false;
            if (!Intrinsics.areEqual(this.city, that.city)) return false;
            if (this.isHighRise != that.isHighRise) return false;
            return true;
        }
    }

    /**
     * Wraps one WidgetEventData; its hash and equality are exactly those of the wrapped object, so
     * two events match whenever their widget data matches.
     */
    public static final class CheckEligibility extends FeasibilityEvent {
        private final WidgetEventData widgetData;
        public CheckEligibility(WidgetEventData widgetData) {
            super(null);
            Intrinsics.checkNotNullParameter(widgetData, "widgetData");
            this.widgetData = widgetData;
        }
        public final WidgetEventData getWidgetData() { return this.widgetData; }
        public String toString() {
            return "CheckEligibility(widgetData=" + this.widgetData + ')';
        }
        public int hashCode() {
            return this.widgetData.hashCode();
        }
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof FeasibilityEvent.CheckEligibility)) return false;
            FeasibilityEvent.CheckEligibility that = (FeasibilityEvent.CheckEligibility) other;
            if (!Intrinsics.areEqual(this.widgetData, that.widgetData)) return false;
            return true;
        }
    }

    /**
     * Inputs for an eligibility check keyed by pincode. alternateNumber and orderType may be null,
     * while pincode, flowType and cartId are required. cartId has no getter and is used only by
     * equals, hashCode and toString.
     */
    public static final class XsafeEligibility extends FeasibilityEvent {
        private final String pincode;
        private final String alternateNumber;
        private final String flowType;
        private final String cartId;
        private final String orderType;
        public XsafeEligibility(String pincode, String alternateNumber, String flowType, String cartId, String orderType) {
            super(null);
            Intrinsics.checkNotNullParameter(pincode, "pincode");
            Intrinsics.checkNotNullParameter(flowType, "flowType");
            Intrinsics.checkNotNullParameter(cartId, "cartId");
            this.pincode = pincode;
            this.alternateNumber = alternateNumber;
            this.flowType = flowType;
            this.cartId = cartId;
            this.orderType = orderType;
        }
        public final String getAlternateNumber() { return this.alternateNumber; }
        public final String getFlowType() { return this.flowType; }
        public final String getOrderType() { return this.orderType; }
        public final String getPincode() { return this.pincode; }
        public String toString() {
            return "XsafeEligibility(pincode=" + this.pincode + ", alternateNumber=" + this.alternateNumber + ", flowType=" + this.flowType + ", cartId=" + this.cartId + ", orderType=" + this.orderType + ')';
        }
        /**
         * Nullable fields add 0 when absent, so a null and a value whose hash is 0 contribute the
         * same amount; equals still tells them apart.
         */
        public int hashCode() {
            int result = this.pincode.hashCode();
            result = result * 31 + ((this.alternateNumber == null) ? 0 : this.alternateNumber.hashCode());
            result = result * 31 + this.flowType.hashCode();
            result = result * 31 + this.cartId.hashCode();
            result = result * 31 + ((this.orderType == null) ? 0 : this.orderType.hashCode());
            return result;
        }
        /**
         * areEqual treats two nulls as equal, so two events that both omit alternateNumber or
         * orderType can still match.
         */
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof FeasibilityEvent.XsafeEligibility)) return false;
            FeasibilityEvent.XsafeEligibility that = (FeasibilityEvent.XsafeEligibility) other;
            if (!Intrinsics.areEqual(this.pincode, that.pincode)) return false;
            if (!Intrinsics.areEqual(this.alternateNumber, that.alternateNumber)) return false;
            if (!Intrinsics.areEqual(this.flowType, that.flowType)) return false;
            if (!Intrinsics.areEqual(this.cartId, that.cartId)) return false;
            if (!Intrinsics.areEqual(this.orderType, that.orderType)) return false;
            return true;
        }
    }

    public static final class GSTNumberInputEvent extends FeasibilityEvent {
        private final String gstin;
        public GSTNumberInputEvent(String gstin) {
            super(null);
            // Only null is refused here; the content or format of gstin is not checked.
            Intrinsics.checkNotNullParameter(gstin, "gstin");
            this.gstin = gstin;
        }
        public final String getGstin() { return this.gstin; }
        public String toString() {
            return "GSTNumberInputEvent(gstin=" + this.gstin + ')';
        }
        public int hashCode() {
            // The hash is the gstin string's own hash, so events with the same gstin always hash
            // alike.
            return this.gstin.hashCode();
        }
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof FeasibilityEvent.GSTNumberInputEvent)) return false;
            FeasibilityEvent.GSTNumberInputEvent that = (FeasibilityEvent.GSTNumberInputEvent) other;
            if (!Intrinsics.areEqual(this.gstin, that.gstin)) return false;
            return true;
        }
    }

    public static final class ValidateGSTClob extends FeasibilityEvent {
        private final boolean isCommercial;
        private final String tradeName;
        /**
         * tradeName is required, while isCommercial is a primitive flag.
         */
        public ValidateGSTClob(boolean isCommercial, String tradeName) {
            super(null);
            Intrinsics.checkNotNullParameter(tradeName, "tradeName");
            this.isCommercial = isCommercial;
            this.tradeName = tradeName;
        }
        public final String getTradeName() { return this.tradeName; }
        public final boolean isCommercial() { return this.isCommercial; }
        public String toString() {
            return "ValidateGSTClob(isCommercial=" + this.isCommercial + ", tradeName=" + this.tradeName + ')';
        }
        /**
         * Starts from the flag as 1 or 0 and folds in tradeName: with tradeName "A", true gives
         * 1*31+65 = 96 and false gives 65.
         */
        public int hashCode() {
            int result = this.isCommercial ? 1 : 0;
            result = result * 31 + this.tradeName.hashCode();
            return result;
        }
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof FeasibilityEvent.ValidateGSTClob)) return false;
            FeasibilityEvent.ValidateGSTClob that = (FeasibilityEvent.ValidateGSTClob) other;
            if (this.isCommercial != that.isCommercial) return false;
            if (!Intrinsics.areEqual(this.tradeName, that.tradeName)) return false;
            return true;
        }
    }

    public static final class NetworkElementSelectEvent extends FeasibilityEvent {
        private final int neIndex;
        /**
         * neIndex is stored as given, with no range check, so negative or out-of-range values
         * reach whatever handles the event.
         */
        public NetworkElementSelectEvent(int neIndex) {
            super(null);
            this.neIndex = neIndex;
        }
        public final int getNeIndex() { return this.neIndex; }
        public String toString() {
            return "NetworkElementSelectEvent(neIndex=" + this.neIndex + ')';
        }
        public int hashCode() {
            // Integer.hashCode returns the value itself, so neIndex 3 hashes to 3.
            return Integer.hashCode(this.neIndex);
        }
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof FeasibilityEvent.NetworkElementSelectEvent)) return false;
            FeasibilityEvent.NetworkElementSelectEvent that = (FeasibilityEvent.NetworkElementSelectEvent) other;
            if (this.neIndex != that.neIndex) return false;
            return true;
        }
    }

    public static final class NearestNEEvent extends FeasibilityEvent {
        private final String apiType;
        private final int buildingIndex;
        public NearestNEEvent(String apiType, int buildingIndex) {
            super(null);
            // apiType is required; buildingIndex is stored without any range check.
            Intrinsics.checkNotNullParameter(apiType, "apiType");
            this.apiType = apiType;
            this.buildingIndex = buildingIndex;
        }
        public final String getApiType() { return this.apiType; }
        public final int getBuildingIndex() { return this.buildingIndex; }
        public String toString() {
            return "NearestNEEvent(apiType=" + this.apiType + ", buildingIndex=" + this.buildingIndex + ')';
        }
        /**
         * Example: apiType "A" with buildingIndex 2 gives 65*31+2 = 2017.
         */
        public int hashCode() {
            int result = this.apiType.hashCode();
            result = result * 31 + Integer.hashCode(this.buildingIndex);
            return result;
        }
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof FeasibilityEvent.NearestNEEvent)) return false;
            FeasibilityEvent.NearestNEEvent that = (FeasibilityEvent.NearestNEEvent) other;
            if (!Intrinsics.areEqual(this.apiType, that.apiType)) return false;
            if (this.buildingIndex != that.buildingIndex) return false;
            return true;
        }
    }

    public static final class NearestRSUEvent extends FeasibilityEvent {
        private final String pincode;
        private final String city;
        public NearestRSUEvent(String pincode, String city) {
            super(null);
            Intrinsics.checkNotNullParameter(pincode, "pincode");
            Intrinsics.checkNotNullParameter(city, "city");
            this.pincode = pincode;
            this.city = city;
        }
        public final String getCity() { return this.city; }
        public final String getPincode() { return this.pincode; }
        public String toString() {
            return "NearestRSUEvent(pincode=" + this.pincode + ", city=" + this.city + ')';
        }
        /**
         * Field order matters: pincode "A" with city "B" gives 65*31+66 = 2081, while the swapped
         * pair gives 66*31+65 = 2111.
         */
        public int hashCode() {
            int result = this.pincode.hashCode();
            result = result * 31 + this.city.hashCode();
            return result;
        }
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof FeasibilityEvent.NearestRSUEvent)) return false;
            FeasibilityEvent.NearestRSUEvent that = (FeasibilityEvent.NearestRSUEvent) other;
            if (!Intrinsics.areEqual(this.pincode, that.pincode)) return false;
            if (!Intrinsics.areEqual(this.city, that.city)) return false;
            return true;
        }
    }

    /**
     * Same shape as NearestRSUEvent but keyed by rsuName. The two types never compare equal even
     * with identical strings, because each equals requires its own class.
     */
    public static final class CheckRSUEvent extends FeasibilityEvent {
        private final String rsuName;
        private final String city;
        public CheckRSUEvent(String rsuName, String city) {
            super(null);
            Intrinsics.checkNotNullParameter(rsuName, "rsuName");
            Intrinsics.checkNotNullParameter(city, "city");
            this.rsuName = rsuName;
            this.city = city;
        }
        public final String getCity() { return this.city; }
        public final String getRsuName() { return this.rsuName; }
        public String toString() {
            return "CheckRSUEvent(rsuName=" + this.rsuName + ", city=" + this.city + ')';
        }
        /**
         * Example: rsuName "A" with city "B" gives 65*31+66 = 2081, the same hash as a
         * NearestRSUEvent with those strings, yet equals still separates them by type.
         */
        public int hashCode() {
            int result = this.rsuName.hashCode();
            result = result * 31 + this.city.hashCode();
            return result;
        }
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof FeasibilityEvent.CheckRSUEvent)) return false;
            FeasibilityEvent.CheckRSUEvent that = (FeasibilityEvent.CheckRSUEvent) other;
            if (!Intrinsics.areEqual(this.rsuName, that.rsuName)) return false;
            if (!Intrinsics.areEqual(this.city, that.city)) return false;
            return true;
        }
    }

    public static final class IsAtLocationEvent extends FeasibilityEvent {
        private final boolean isAtLocation;
        public IsAtLocationEvent(boolean isAtLocation) {
            super(null);
            this.isAtLocation = isAtLocation;
        }
        public final boolean isAtLocation() { return this.isAtLocation; }
        public String toString() {
            return "IsAtLocationEvent(isAtLocation=" + this.isAtLocation + ')';
        }
        public int hashCode() {
            // Only two hash values are possible: 1 for true and 0 for false.
            return this.isAtLocation ? 1 : 0;
        }
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof FeasibilityEvent.IsAtLocationEvent)) return false;
            FeasibilityEvent.IsAtLocationEvent that = (FeasibilityEvent.IsAtLocationEvent) other;
            if (this.isAtLocation != that.isAtLocation) return false;
            return true;
        }
    }

    public static final class PinCodeSelectionEvent extends FeasibilityEvent {
        private final String pincode;
        public PinCodeSelectionEvent(String pincode) {
            super(null);
            // pincode is the only field and must be non-null.
            Intrinsics.checkNotNullParameter(pincode, "pincode");
            this.pincode = pincode;
        }
        public final String getPincode() { return this.pincode; }
        public String toString() {
            return "PinCodeSelectionEvent(pincode=" + this.pincode + ')';
        }
        public int hashCode() {
            // The hash is the pincode's own string hash.
            return this.pincode.hashCode();
        }
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof FeasibilityEvent.PinCodeSelectionEvent)) return false;
            FeasibilityEvent.PinCodeSelectionEvent that = (FeasibilityEvent.PinCodeSelectionEvent) other;
            if (!Intrinsics.areEqual(this.pincode, that.pincode)) return false;
            return true;
        }
    }

    /**
     * Unlike the other events, its fields are not final and both may be null. The protected
     * no-argument constructor leaves title and message null, so callers of the getters must handle
     * null.
     */
    public static final class GenericErrorEvent extends FeasibilityEvent {
        private String message;
        private String title;
        protected GenericErrorEvent() {
            super(null);
        }
        public GenericErrorEvent(String title, String message) {
            super(null);
            this.title = title;
            this.message = message;
        }
        public final String getMessage() { return this.message; }
        public final String getTitle() { return this.title; }
        public String toString() {
            return "GenericErrorEvent(title=" + this.title + ", message=" + this.message + ')';
        }
        public int hashCode() {
            // A null title or message hashes as 0, so an event with both null hashes to 0;
            // otherwise the usual 31-multiplier fold applies.
            int result = (this.title == null) ? 0 : this.title.hashCode();
            result = result * 31 + ((this.message == null) ? 0 : this.message.hashCode());
            return result;
        }
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof FeasibilityEvent.GenericErrorEvent)) return false;
            FeasibilityEvent.GenericErrorEvent that = (FeasibilityEvent.GenericErrorEvent) other;
            // areEqual is null-safe, so two events with both fields null are equal.
            if (!Intrinsics.areEqual(this.title, that.title)) return false;
            if (!Intrinsics.areEqual(this.message, that.message)) return false;
            return true;
        }
    }

    public static final class FetchCameraData extends FeasibilityEvent {
        private final String subOrderType;
        private final String lobName;
        private final String parentLob;
        /**
         * Typed as a nested class of the eligibility response; its own equals and hashCode decide
         * whether two FetchCameraData events match.
         */
        private final XsafeEligibilityCheckResponse.EligibilityServicebilityResponse.ProductData.SubProductData.SubSubProducts mode;
        private final String pinCode;
        private final String rtn;
        public FetchCameraData(String subOrderType, String lobName, String parentLob, XsafeEligibilityCheckResponse.EligibilityServicebilityResponse.ProductData.SubProductData.SubSubProducts mode, String pinCode, String rtn) {
            super(null);
            // subOrderType, parentLob and mode are required; lobName, pinCode and rtn may be null.
            Intrinsics.checkNotNullParameter(subOrderType, "subOrderType");
            Intrinsics.checkNotNullParameter(parentLob, "parentLob");
            Intrinsics.checkNotNullParameter(mode, "mode");
            this.subOrderType = subOrderType;
            this.lobName = lobName;
            this.parentLob = parentLob;
            this.mode = mode;
            this.pinCode = pinCode;
            this.rtn = rtn;
        }
        public final String getLobName() { return this.lobName; }
        public final XsafeEligibilityCheckResponse.EligibilityServicebilityResponse.ProductData.SubProductData.SubSubProducts getMode() { return this.mode; }
        public final String getParentLob() { return this.parentLob; }
        public final String getPinCode() { return this.pinCode; }
        public final String getRtn() { return this.rtn; }
        public final String getSubOrderType() { return this.subOrderType; }
        public String toString() {
            return "FetchCameraData(subOrderType=" + this.subOrderType + ", lobName=" + this.lobName + ", parentLob=" + this.parentLob + ", mode=" + this.mode + ", pinCode=" + this.pinCode + ", rtn=" + this.rtn + ')';
        }
        /**
         * Required fields are hashed directly because the constructor already refused null for
         * them; the nullable lobName, pinCode and rtn add 0 when absent.
         */
        public int hashCode() {
            int result = this.subOrderType.hashCode();
            result = result * 31 + ((this.lobName == null) ? 0 : this.lobName.hashCode());
            result = result * 31 + this.parentLob.hashCode();
            result = result * 31 + this.mode.hashCode();
            result = result * 31 + ((this.pinCode == null) ? 0 : this.pinCode.hashCode());
            result = result * 31 + ((this.rtn == null) ? 0 : this.rtn.hashCode());
            return result;
        }
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof FeasibilityEvent.FetchCameraData)) return false;
            FeasibilityEvent.FetchCameraData that = (FeasibilityEvent.FetchCameraData) other;
            if (!Intrinsics.areEqual(this.subOrderType, that.subOrderType)) return false;
            if (!Intrinsics.areEqual(this.lobName, that.lobName)) return false;
            if (!Intrinsics.areEqual(this.parentLob, that.parentLob)) return false;
            if (!Intrinsics.areEqual(this.mode, that.mode)) return false;
            if (!Intrinsics.areEqual(this.pinCode, that.pinCode)) return false;
            if (!Intrinsics.areEqual(this.rtn, that.rtn)) return false;
            return true;
        }
    }

    public static final class SaveCameraData extends FeasibilityEvent {
        private final String subOrderType;
        private final String lobName;
        private final String parentLob;
        private final String pincode;
        private final String rtn;
        private final String siNumber;
        /**
         * subOrderType, parentLob, pincode and siNumber are required; lobName and rtn may be null.
         */
        public SaveCameraData(String subOrderType, String lobName, String parentLob, String pincode, String rtn, String siNumber) {
            super(null);
            Intrinsics.checkNotNullParameter(subOrderType, "subOrderType");
            Intrinsics.checkNotNullParameter(parentLob, "parentLob");
            Intrinsics.checkNotNullParameter(pincode, "pincode");
            Intrinsics.checkNotNullParameter(siNumber, "siNumber");
            this.subOrderType = subOrderType;
            this.lobName = lobName;
            this.parentLob = parentLob;
            this.pincode = pincode;
            this.rtn = rtn;
            this.siNumber = siNumber;
        }
        public final String getLobName() { return this.lobName; }
        public final String getParentLob() { return this.parentLob; }
        public final String getPincode() { return this.pincode; }
        public final String getRtn() { return this.rtn; }
        public final String getSiNumber() { return this.siNumber; }
        public final String getSubOrderType() { return this.subOrderType; }
        public String toString() {
            return "SaveCameraData(subOrderType=" + this.subOrderType + ", lobName=" + this.lobName + ", parentLob=" + this.parentLob + ", pincode=" + this.pincode + ", rtn=" + this.rtn + ", siNumber=" + this.siNumber + ')';
        }
        /**
         * Same fold as FetchCameraData, but pincode and siNumber are hashed directly since they
         * cannot be null, and only lobName and rtn fall back to 0.
         */
        public int hashCode() {
            int result = this.subOrderType.hashCode();
            result = result * 31 + ((this.lobName == null) ? 0 : this.lobName.hashCode());
            result = result * 31 + this.parentLob.hashCode();
            result = result * 31 + this.pincode.hashCode();
            result = result * 31 + ((this.rtn == null) ? 0 : this.rtn.hashCode());
            result = result * 31 + this.siNumber.hashCode();
            return result;
        }
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof FeasibilityEvent.SaveCameraData)) return false;
            FeasibilityEvent.SaveCameraData that = (FeasibilityEvent.SaveCameraData) other;
            if (!Intrinsics.areEqual(this.subOrderType, that.subOrderType)) return false;
            if (!Intrinsics.areEqual(this.lobName, that.lobName)) return false;
            if (!Intrinsics.areEqual(this.parentLob, that.parentLob)) return false;
            if (!Intrinsics.areEqual(this.pincode, that.pincode)) return false;
            if (!Intrinsics.areEqual(this.rtn, that.rtn)) return false;
            if (!Intrinsics.areEqual(this.siNumber, that.siNumber)) return false;
            return true;
        }
    }

    public static final class FetchCartByCartIdEvent extends FeasibilityEvent {
        private final String cartId;
        private final String cartSubItemId;
        /**
         * Both ids are required; an event is fully identified by the pair, and equals and hashCode
         * use both.
         */
        public FetchCartByCartIdEvent(String cartId, String cartSubItemId) {
            super(null);
            Intrinsics.checkNotNullParameter(cartId, "cartId");
            Intrinsics.checkNotNullParameter(cartSubItemId, "cartSubItemId");
            this.cartId = cartId;
            this.cartSubItemId = cartSubItemId;
        }
        public final String getCartId() { return this.cartId; }
        public final String getCartSubItemId() { return this.cartSubItemId; }
        public String toString() {
            return "FetchCartByCartIdEvent(cartId=" + this.cartId + ", cartSubItemId=" + this.cartSubItemId + ')';
        }
        public int hashCode() {
            // Example: cartId "A" and cartSubItemId "B" give 65*31+66 = 2081.
            int result = this.cartId.hashCode();
            result = result * 31 + this.cartSubItemId.hashCode();
            return result;
        }
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof FeasibilityEvent.FetchCartByCartIdEvent)) return false;
            FeasibilityEvent.FetchCartByCartIdEvent that = (FeasibilityEvent.FetchCartByCartIdEvent) other;
            if (!Intrinsics.areEqual(this.cartId, that.cartId)) return false;
            if (!Intrinsics.areEqual(this.cartSubItemId, that.cartSubItemId)) return false;
            return true;
        }
    }

    /**
     * Carries no data and does not override equals or hashCode, so comparisons use identity. That
     * works because the private constructor is used only to create INSTANCE in the shown code.
     */
    public static final class EmptyEvent extends FeasibilityEvent {
        public static final FeasibilityEvent.EmptyEvent INSTANCE = new FeasibilityEvent.EmptyEvent();
        private EmptyEvent() { super(null); }
    }

    /**
     * Private, so only classes nested here can extend the base; the subclasses reach it through
     * the marker constructor below.
     */
    private FeasibilityEvent() {}

    /**
     * Each subclass calls super(null), which resolves to this one-argument overload. The marker
     * value is ignored and only selects this constructor, which then runs the private one.
     */
    public FeasibilityEvent(DefaultConstructorMarker marker) {
        this();
    }
}
