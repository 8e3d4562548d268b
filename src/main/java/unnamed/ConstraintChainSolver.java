/*
 * Computes the space a group of runs linked by their anchors needs along one orientation inside
 * the layout passed to getOffset. The group keeps its first run, its last added run and a list of
 * added runs, and only the first run feeds the size computation. getOffset picks a case by whether
 * that run's start and end target the layout's own start and end anchors. It then measures with
 * two recursive walks: computeMaxPosition carries a position forward, and computeMinPosition
 * carries it backward.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.d;

import java.util.ArrayList;

/**
 * A group of connected runs; computes the size needed to wrap the group
 * along one orientation.
 */
class ConstraintChainSolver {
    /**
     * Shared by all instances: each constructor takes the current value as its id and then
     * increments it, so ids count up from 0 in construction order.
     */
    public static int instanceCount = 0;
    public int position = 0;
    int orientation;
    public boolean visited = false;
    int id;

    LayoutRun widget = null;
    /**
     * Starts as the first run and then follows the most recent addWidget call; the first run
     * itself is never put into widgets.
     */
    LayoutRun chainEnd = null;
    ArrayList<LayoutRun> widgets = new ArrayList<>();

    public ConstraintChainSolver(LayoutRun widget, int orientation) {
        this.id = instanceCount++;
        this.widget = widget;
        this.chainEnd = widget;
        this.orientation = orientation;
    }

    /**
     * Walks backward from anchor and returns the smallest position reached. Dependent anchors of
     * other runs are visited at position plus their margin, and a run's end anchor also crosses
     * the run's dimension to its start anchor. A helper run ends the walk with position unchanged.
     */
    private long computeMinPosition(AnchorNode anchor, long position) {
        LayoutRun widget = anchor.run;
        if (widget instanceof HelperRun) {
            return position;
        }
        long substractPos = position;
        int count = anchor.dependents.size();
        for (int i = 0; i < count; i++) {
            NodeDependency dep = anchor.dependents.get(i);
            if (dep instanceof AnchorNode) {
                AnchorNode target = (AnchorNode) dep;
                if (target.run == widget) {
                    continue;
                }
                long f = position + target.margin;

                f = computeMinPosition(target, f);
                substractPos = Math.min(substractPos, f);
            }
        }
        if (anchor == widget.end) {
            long width = widget.getDimension();
            long r = position - width;
            // Example: end anchor at 0, dimension 30 and start margin 5 give r = -30 and a further
            // candidate of -35.
            substractPos = Math.min(substractPos, computeMinPosition(widget.start, r));
            substractPos = Math.min(substractPos, r - widget.start.margin);
        }

        return substractPos;
    }

    /**
     * Mirror of computeMinPosition: keeps the largest position, and at a run's start anchor steps
     * forward by the run's dimension to its end anchor.
     */
    private long computeMaxPosition(AnchorNode anchor, long position) {
        LayoutRun widget = anchor.run;
        if (widget instanceof HelperRun) {
            return position;
        }
        long addPos = position;
        int count = anchor.dependents.size();
        for (int i = 0; i < count; i++) {
            NodeDependency dep = anchor.dependents.get(i);
            if (dep instanceof AnchorNode) {
                AnchorNode target = (AnchorNode) dep;
                if (target.run == widget) {
                    continue;
                }
                long f = position + target.margin;

                f = computeMaxPosition(target, f);
                addPos = Math.max(addPos, f);
            }
        }
        if (anchor == widget.start) {
            long width = widget.getDimension();
            long r = position + width;
            addPos = Math.max(addPos, computeMaxPosition(widget.end, r));
            addPos = Math.max(addPos, r - widget.end.margin);
        }

        return addPos;
    }

    public void addWidget(LayoutRun widget) {
        widgets.add(widget);
        this.chainEnd = widget;
    }

    /**
     * Returns 0 unless the first run matches orientation: oriented runs compare their own
     * orientation field, and other runs must be horizontal runs for 0 and vertical runs otherwise.
     */
    public long getOffset(d layout, int orientation) {
        if ((this.widget instanceof OrientedRun)) {
            OrientedRun guideline = (OrientedRun) this.widget;
            if (guideline.orientation != orientation) {
                return 0;
            }
        } else if (orientation == 0) {
            if (!(this.widget instanceof HorizontalRun)) {
                return 0;
            }
        } else {
            if (!(this.widget instanceof VerticalRun)) {
                return 0;
            }
        }
        AnchorNode leftSide = null;
        AnchorNode rightSide = null;

        // work out if we have a fixed position on the right / left of the chain
        if (orientation == 0) {
            leftSide = layout.e_3.start;
            rightSide = layout.e_3.end;
        } else {
            leftSide = layout.f_3.start;
            rightSide = layout.f_3.end;
        }

        boolean isChainFixedToLeft = this.widget.start.targets.contains(leftSide);
        boolean isChainFixedToRight = this.widget.end.targets.contains(rightSide);
        long chainLength = this.widget.getDimension();

        // Pinned on both sides: start and end become the space on each side, then are split again
        // by the run's bias. Example with bias 0.5, start 10, end 10: leftOver = 20 + 20 = 40, so
        // start becomes 20 plus chainLength and end becomes 20.
        if (isChainFixedToLeft && isChainFixedToRight) {
            long minHeadPosition = computeMaxPosition(this.widget.start, 0);
            long maxEndPosition = computeMinPosition(this.widget.end, 0);

            // first, let's add substract extra space due to margins
            // and size
            long start = minHeadPosition - chainLength;
            if (start >= -this.widget.end.margin) {
                start += this.widget.end.margin;
            }
            long end = -maxEndPosition - chainLength - this.widget.start.margin;
            if (end >= this.widget.start.margin) {
                end -= this.widget.start.margin;
            }
            float bias = this.widget.constraintWidget.getBias(orientation);

            // now compute leftover space
            long leftOver = bias > 0 ? (long) (((end / bias) + (start / (1 - bias)))) : 0;

            // and distance on each side
            start = (long) (0.5f + leftOver * bias) + chainLength;
            end = (long) (0.5f + leftOver * (1 - bias));

            // add the start margin and remove the end margin
            long result = start + this.widget.start.margin + end - this.widget.end.margin;
            return result;
        } else if (isChainFixedToLeft) {
            // Example: start margin 8 and chainLength 100 give 108, unless the forward walk
            // reaches further.
            long minHeadPosition = computeMaxPosition(this.widget.start, this.widget.start.margin);
            long position = Math.max(minHeadPosition, this.widget.start.margin + chainLength);

            return position;
        } else if (isChainFixedToRight) {
            long minHeadPosition = computeMinPosition(this.widget.end, this.widget.end.margin);
            long d = Math.max(-minHeadPosition, -this.widget.end.margin + chainLength);

            return d;
        }

        // Neither side pinned: the first run's start margin plus its dimension, minus its end
        // margin.
        return this.widget.start.margin + this.widget.getDimension() - this.widget.end.margin;
    }
}
