/*
 * Turns network responses into domain objects, throwing GenericException with the server message
 * unless the status is 200 and data is present. For tasks it edits the response data in place. It
 * drops one existing XSAFE add-on and computes done flags and remaining counts from the task
 * groups. It keeps only visible groups, picks the expanded item and appends an add-more entry,
 * then returns the response's data.
 */
package com.cyvobex.tasklist.domain;

import com.cyvobex.cart_common.domain.ProductItem;
import com.cyvobex.cart_common.domain.Task;
import com.cyvobex.cart_common.domain.TaskGroups;
import com.cyvobex.cart_common.domain.TasksData;
import com.cyvobex.cart_common.domain.TasksResponse;
import com.cyvobex.cart_common.domain.sharedmodels.AddressListResponse;
import com.cyvobex.cart_common.domain.sharedmodels.UserAddress;
import com.cyvobex.networking.helpers.GenericException;
import com.cyvobex.utility.ServiceSubType;
import com.cyvobex.utility.ServiceType;

import java.util.ArrayList;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.TaskListAdapter;

public final class DataMapperKt {
	public static final TasksData mapToDomain(TasksResponse tasksResponse, String
	                                          selectedCartSubItemId) {
		try {
			Intrinsics.checkNotNullParameter(tasksResponse, "<this>");
			if (tasksResponse.getStatus() != 200 || tasksResponse.getData() == null) {
				throw new GenericException(tasksResponse.getMessage());
			}
			TasksData data = tasksResponse.getData();

			if (data != null) {
				// Starts as done and is cleared below by any open, visible, mandatory group.
				data.setAllTaskDone(true);
				TasksData currentData = tasksResponse.getData();
				Iterable productItems;
				ArrayList existingXsafeAddOns;
				if (currentData != null && (productItems = currentData.getProductItems()) != null) {
					existingXsafeAddOns = new ArrayList<>();
					for (Object element : productItems) {
						ProductItem productItem = (ProductItem) element;
						if (productItem.isXsafeAddOn() && Intrinsics.areEqual(productItem.getConnectionType(),
								"EXISTING")) {
							existingXsafeAddOns.add(element);
						}
					}
				} else {
					existingXsafeAddOns = null;
				}

				// An existing XSAFE add-on is dropped from the item list.
				if (existingXsafeAddOns != null && !existingXsafeAddOns.isEmpty()) {
					TasksData latestData = tasksResponse.getData();
					if (latestData != null) {
						ArrayList<ProductItem> items = latestData.getProductItems();
						if (items != null) {
							// Only the first matching item is removed, even when several match.
							items.remove(existingXsafeAddOns.get(0));
						}
					}
				}

				for (ProductItem item : data.getProductItems()) {
					// Assumed done until an open visible group turns up; remainingTasks grows from
					// its current value rather than being reset.
					item.setAllTasksDoneForItem(true);
					if (Intrinsics.areEqual(item.getCartSubItemId(), selectedCartSubItemId)) {
						item.setExpanded(true);
					}
					Iterable taskGroups = item.getTaskGroups();
					ArrayList visibleTaskGroups;
					if (taskGroups != null) {
						visibleTaskGroups = new ArrayList<>();
						int index = 0;
						for (Object element : taskGroups) {
							int nextIndex = index + 1;
							if (index < 0) {
								CollectionsKt.throwIndexOverflow();
							}
							TaskGroups checks = (TaskGroups) element;
							// A SOFT_BUNDLE_OFFERS group and its first task are forced to Closed,
							// so they never count as open.
							if (Intrinsics.areEqual(checks.getType(), "SOFT_BUNDLE_OFFERS")) {
								checks.setStatus("Closed");
								((Task) checks.getTasks().get(0)).setStatus("Closed");
							}
							// Example: groups A (visible, open, mandatory), B (visible, Closed)
							// and C (hidden, open) leave the item and the data not done, raise
							// remainingTasks by one and leave the item's groups as [A, B]; the
							// Closed test ignores case.
							if (!StringsKt.equals(checks.getStatus(), "Closed", true) && checks.isVisible()) {
								item.setAllTasksDoneForItem(false);
								if (checks.isMandatory()) {
									data.setAllTaskDone(false);
								}
								item.setRemainingTasks(item.getRemainingTasks() + 1);
							}
							if (checks.isVisible()) {
								visibleTaskGroups.add(element);
							}
							index = nextIndex;
						}
					} else {
						visibleTaskGroups = null;
					}
					// A null group list stays null; hidden groups are dropped from the item.
					item.setTaskGroups(visibleTaskGroups);
				}

				// With no selection the first item is expanded; with a selection only items whose
				// id matches are expanded.
				if (selectedCartSubItemId == null && !data.getProductItems().isEmpty()) {
					((ProductItem) data.getProductItems().get(0)).setExpanded(true);
				}

				// The add-more entry is appended unless there are no items, or the first item is
				// XSAFE or its sub-lob matches TOC. It is marked done so it never shows as pending.
				if (!data.getProductItems().isEmpty() && !Intrinsics.areEqual(((ProductItem) data.getProductItems().get(0)).getLob(), ServiceType.XSAFE.getServiceType())) {
					String subLob = ((ProductItem) data.getProductItems().get(0)).getSubLob();
					if (!(subLob != null && StringsKt.equals(subLob,
							ServiceSubType.TOC.getServiceSubType(), true))) {
						ArrayList<ProductItem> items = data.getProductItems();
						ProductItem addMoreItem = new ProductItem("", "ADD_MORE_SERVICES",
								0.0D, false, false, false, "", "");
						addMoreItem.setItemType(TaskListAdapter.Companion.getTYPE_ADD_MORE());
						addMoreItem.setAllTasksDoneForItem(true);
						// Added after the counting loop, so it never affects the done flags or the
						// counts.
						items.add(addMoreItem);
					}
				}
			}

			TasksData result = tasksResponse.getData();
			Intrinsics.checkNotNull(result);
			return result;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Does no editing: the address data is returned as the response holds it.
	 */
	public static final UserAddress mapToDomain(AddressListResponse addressListResponse, String selectedId) {
		try {
			Intrinsics.checkNotNullParameter(addressListResponse, "<this>");
			if (addressListResponse.getStatus() != 200 || addressListResponse.getData() == null) {
				throw new GenericException(addressListResponse.getMessage());
			} else {
				UserAddress userAddress = addressListResponse.getData();
				Intrinsics.checkNotNull(userAddress);
				return userAddress;
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Casting to the type parameter lets checked throwables escape without a throws clause;
		// the RuntimeException return type only lets callers write throw sneakyThrow(t), since the
		// method never returns.
		throw (T) thrown;
	}
}
