/*
 * Receives callbacks around a constraint layout pass: its start, each measured widget and the
 * finished container.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

public interface WidgetLayoutListener {
    void onLayoutFinished(ConstraintWidgetContainer layoutWidget);
    void onLayoutStarted();
    void onWidgetMeasured(ConstraintWidget widget);
}
