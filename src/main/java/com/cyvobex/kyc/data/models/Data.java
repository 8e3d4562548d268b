/*
 * Gson-mapped cart sub-item: its id, connection type, customer and service names, plan description
 * and details, a task list, and item and total prices. The class only stores values; nothing here
 * computes totalPrice from itemPrice, so each price is whatever the JSON or a setter supplied.
 */
package com.cyvobex.kyc.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Data {

    @Expose
    @SerializedName("cartSubItemId")
    private String cartSubItemId;
    @Expose
    @SerializedName("connectionType")
    private String connectionType;

    @Expose
    @SerializedName("customerName")
    private String customerName;
    /**
     * A primitive double, so a missing key reads as 0.0, not null.
     */
    @Expose
    @SerializedName("itemPrice")
    private double itemPrice;
    @Expose
    @SerializedName("planDescription")
    private String planDescription;
    @Expose
    @SerializedName("planDetails")
    private com.cyvobex.kyc.data.models.PlanDetails planDetails;
    @Expose
    @SerializedName("serviceName")
    private String serviceName;
    /**
     * Null when the JSON has no "tasks" key, so callers must handle null as well as an empty list.
     */
    @Expose
    @SerializedName("tasks")
    private java.util.List<com.cyvobex.kyc.data.models.Task> tasks;
    /**
     * Set on its own; no code here ties it to itemPrice.
     */
    @Expose
    @SerializedName("totalPrice")
    private double totalPrice;

    public final String getCartSubItemId() {
        return this.cartSubItemId;
    }

    public final String getConnectionType() {
        return this.connectionType;
    }

    public final String getCustomerName() {
        return this.customerName;
    }

    public final double getItemPrice() {
        return this.itemPrice;
    }

    public final String getPlanDescription() {
        return this.planDescription;
    }

    public final PlanDetails getPlanDetails() {
        return this.planDetails;
    }

    public final String getServiceName() {
        return this.serviceName;
    }

    /**
     * Returns the stored list reference, so changes to it are seen by this object.
     */
    public final List<Task> getTasks() {
        return this.tasks;
    }

    public final double getTotalPrice() {
        return this.totalPrice;
    }

    public final void setCartSubItemId(String cartSubItemId) {
        this.cartSubItemId = cartSubItemId;
    }

    public final void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public final void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public final void setItemPrice(double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public final void setPlanDescription(String planDescription) {
        this.planDescription = planDescription;
    }

    public final void setPlanDetails(PlanDetails planDetails) {
        this.planDetails = planDetails;
    }

    public final void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * Stores the given list reference as is.
     */
    public final void setTasks(java.util.List<com.cyvobex.kyc.data.models.Task> tasks) {
        this.tasks = tasks;
    }

    public final void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
