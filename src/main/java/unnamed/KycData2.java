/*
 * Value holder for one selection entry: a required title, an optional status and a required
 * selection type. equals, hashCode and toString cover all three fields, so instances with equal
 * title, status and type behave as the same key in maps and sets.
 */
package unnamed;

import com.zalmevex.agilelab.profile.adapter.KycSelectionAdapter;

public final class KycData2 {

    private final String title;
    private final String status;
    private final KycSelectionAdapter.Companion.SELCTIONTYPE type;

    public KycData2(String title, String status, KycSelectionAdapter.Companion.SELCTIONTYPE type) {
        Intrinsics.g(title, "title");
        Intrinsics.g(type, "type");
        this.title = title;
        this.status = status;
        this.type = type;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getTitle() {
        return this.title;
    }

    public final KycSelectionAdapter.Companion.SELCTIONTYPE getType() {
        return this.type;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof KycData2)) {
            return false;
        } else {
            KycData2 otherData = (KycData2) other;
            if (!Intrinsics.c(this.title, otherData.title)) {
                return false;
            } else if (!Intrinsics.c(this.status, otherData.status)) {
                return false;
            } else {
                // type is compared by reference rather than with equals.
                return this.type == otherData.type;
            }
        }
    }

    public int hashCode() {
        int titleHash = this.title.hashCode();
        String status = this.status;
        // Uses the 31-multiplier combination, with a null status contributing 0. For example,
        // title "a" (hash 97), a null status and type hash h give (97×31+0)×31+h = 93217+h.
        return (titleHash * 31 + (status == null ? 0 : status.hashCode())) * 31 + this.type.hashCode();
    }

    public String toString() {
        return "KycData(title=" + this.title + ", status=" + this.status + ", type=" + this.type + ')';
    }
}
