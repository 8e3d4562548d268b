package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One choice of the TOC and reconnection selection lists (connection, plan type, plan): its
 * position, the label shown, and whether it is selected or disabled. A disabled item cannot be
 * selected.
 */
public final class PlanItem2 {

    private final int index;
    private final String label;
    private boolean selected;
    private boolean disabled;

    public PlanItem2(int index, String label, boolean selected, boolean disabled) {
        this.index = index;
        this.label = label;
        this.selected = selected;
        this.disabled = disabled;
    }

    /**
     * The form with defaults: bit 4 of the mask leaves selected false, bit 8 leaves disabled
     * false.
     */
    public PlanItem2(int index, String label, boolean selected, boolean disabled, int mask, DefaultConstructorMarker marker) {
        this(index, label, (mask & 4) == 0 && selected, (mask & 8) == 0 && disabled);
    }

    public int getIndex() {
        return index;
    }

    public String getLabel() {
        return label;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }
}
