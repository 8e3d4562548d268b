/*
 * Dependency-graph run for a barrier widget. applyDependencies wires the single start node to an
 * edge of each counted child widget, and apply then resolves start to the smallest or largest of
 * those edges plus the value of A1. updateDimension writes the resolved value back to the widget.
 * apply reads the targets that applyDependencies adds, so the wiring has to happen first.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.a;

class BarrierRun extends WidgetRun
{
    public BarrierRun(final ConstraintWidget constraintWidget) {
        super(constraintWidget);
    }
    
    @Override
    void reset() {
        super.runGroup = null;
        this.start.clear();
    }

    /**
     * Puts node in start's dependencies and start in node's targets, which is the reverse of the
     * child wiring in applyDependencies.
     */
    private void addTarget(final DependencyNode node) {
        this.start.dependencies.add(node);
        node.targets.add(this.start);
    }
    
    @Override
    public void apply(final Dependency dependency) {
        final a barrier = (a)super.widget;
        final int barrierType = barrier.z1();
        // min starts at -1 to mean "unset", so the first target value replaces it, while max
        // starts at 0 and stays 0 when there are no targets. For example, target values 10, 40 and
        // 25 give min 10 and max 40.
        int min = -1;
        int max = 0;
        for (final DependencyNode target : this.start.targets) {
            final int value = target.value;
            if (min == -1 || value < min) {
                min = value;
            }
            if (max < value) {
                max = value;
            }
        }
        // Types 0 and 2 take the minimum edge and every other type takes the maximum, with A1
        // added either way. With min 10, max 40 and A1 returning 5, type 0 resolves to 15 and type
        // 1 to 45.
        if (barrierType == 0 || barrierType == 2) {
            this.start.resolve(min + barrier.A1());
        }
        else {
            this.start.resolve(max + barrier.A1());
        }
    }
    
    @Override
    boolean supportsChain() {
        return false;
    }
    
    @Override
    void applyDependencies() {
        final ConstraintWidget widget = super.widget;
        if (!(widget instanceof a)) {
            return;
        }
        // Types 0 and 1 read each child's e_3 run and types 2 and 3 read its f_3 run. Types 0 and
        // 2 use the child's start node and types 1 and 3 its end node. Any other type leaves start
        // untyped and unwired.
        this.start.delegateToWidgetRun = true;
        final a barrier = (a)widget;
        final int barrierType = barrier.z1();
        final boolean allowsGoneWidget = barrier.y1();
        int index = 0;
        if (barrierType != 0) {
            if (barrierType != 1) {
                if (barrierType != 2) {
                    if (barrierType == 3) {
                        this.start.type = DependencyNode.Type.BOTTOM;
                        while (index < barrier.W0) {
                            final ConstraintWidget constraintWidget = barrier.V0[index];
                            // A child whose X() returns 8 is skipped unless y1() returned true,
                            // and a skipped child does not count toward the min or max in apply.
                            if (allowsGoneWidget || constraintWidget.X() != 8) {
                                final DependencyNode childEnd = constraintWidget.f_3.end;
                                childEnd.dependencies.add(this.start);
                                this.start.targets.add(childEnd);
                            }
                            ++index;
                        }
                        // The barrier's own start and end nodes are added as dependencies of start
                        // and not as targets, so the min and max loop in apply ignores them.
                        this.addTarget(super.widget.f_3.start);
                        this.addTarget(super.widget.f_3.end);
                    }
                }
                else {
                    this.start.type = DependencyNode.Type.TOP;
                    while (index < barrier.W0) {
                        final ConstraintWidget constraintWidget = barrier.V0[index];
                        if (allowsGoneWidget || constraintWidget.X() != 8) {
                            final DependencyNode childStart = constraintWidget.f_3.start;
                            childStart.dependencies.add(this.start);
                            this.start.targets.add(childStart);
                        }
                        ++index;
                    }
                    this.addTarget(super.widget.f_3.start);
                    this.addTarget(super.widget.f_3.end);
                }
            }
            else {
                this.start.type = DependencyNode.Type.RIGHT;
                while (index < barrier.W0) {
                    final ConstraintWidget constraintWidget = barrier.V0[index];
                    if (allowsGoneWidget || constraintWidget.X() != 8) {
                        final DependencyNode childEnd = constraintWidget.e_3.end;
                        childEnd.dependencies.add(this.start);
                        this.start.targets.add(childEnd);
                    }
                    ++index;
                }
                this.addTarget(super.widget.e_3.start);
                this.addTarget(super.widget.e_3.end);
            }
        }
        else {
            this.start.type = DependencyNode.Type.LEFT;
            while (index < barrier.W0) {
                final ConstraintWidget constraintWidget = barrier.V0[index];
                if (allowsGoneWidget || constraintWidget.X() != 8) {
                    final DependencyNode childStart = constraintWidget.e_3.start;
                    childStart.dependencies.add(this.start);
                    this.start.targets.add(childStart);
                }
                ++index;
            }
            this.addTarget(super.widget.e_3.start);
            this.addTarget(super.widget.e_3.end);
        }
    }
    
    @Override
    public void updateDimension() {
        if (super.widget instanceof a) {
            final int barrierType = ((a)super.widget).z1();
            // Types 0 and 1 pass the value to q1 and every other type to r1, which matches the e_3
            // and f_3 split in applyDependencies.
            if (barrierType == 0 || barrierType == 1) {
                super.widget.q1(this.start.value);
            }
            else {
                super.widget.r1(this.start.value);
            }
        }
    }
}
