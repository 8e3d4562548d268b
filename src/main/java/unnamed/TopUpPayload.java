/*
 * An immutable value pair of a child position and a top-up list, with value-based equality. equals
 * checks the position first and then compares the lists with a null-safe check. hashCode combines
 * the same two fields in the same order, so equal payloads hash alike.
 */
package unnamed;

import com.cyvobex.cart_common.domain.sharedmodels.TopUpDetails;

import java.util.List;

public final class TopUpPayload {

  private final int childPosition;

  /**
   * Stored as passed, so later changes to the caller's list show through this payload.
   */
  private final List<TopUpDetails> topUpList;

  public TopUpPayload(int childPosition, List<TopUpDetails> topUpList) {
    this.childPosition = childPosition;
    this.topUpList = topUpList;
  }

  public final List<TopUpDetails> getTopUpList() {
    return topUpList;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof TopUpPayload)) return false;
    TopUpPayload topUpPayload = (TopUpPayload) obj;
    if (childPosition != topUpPayload.childPosition) return false;
    // areEqual treats two null lists as equal.
    if (!Intrinsics.areEqual(topUpList, topUpPayload.topUpList)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = 0;
    // Example: childPosition 2 with a null list gives 31*0+2=2, then 31*2+0=62.
    result = 31 * result + (childPosition);
    result = 31 * result + (topUpList == null ? 0 : topUpList.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "TopUpPayload(childPosition=" + (childPosition) + ", topUpList=" + (topUpList) + ")";
  }
}
