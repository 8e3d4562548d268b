/*
 * Draws a horizontal bar of equal-width coloured segments that shows progress through a number of
 * steps. The XML constructor reads the step count, filled and empty colours, gap and starting
 * step. onMeasure derives each segment's width, and the first onLayout adds one child view per
 * step. nextStep, prevStep and setCurrentStep only recolour existing children, so they need that
 * layout pass to have run first. The one-argument constructor leaves the step count at zero, so no
 * segments are made.
 */
package com.zalmevex.apblib.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.Util;

public class APBHorizontalStepBar extends LinearLayout {

    private int color_2;
    private int sectionsCount;
    private int background;
    private int stepSpace;
    /**
     * Number of filled segments: children at indices 0 to currentStep - 1 use the step colour.
     */
    private int currentStep;

    /**
     * Segment width in pixels, set by onMeasure and read only when segments are created.
     */
    private int stepsWidth;

    public APBHorizontalStepBar(Context context) {
        super(context);
    }

    public APBHorizontalStepBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        Resources resources = context.getResources();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.APBHorizontalStepBar);
        color_2 = typedArray.getColor(R.styleable.APBHorizontalStepBar_step_color, resources.getColor(R.color.hsb_default_color));
        sectionsCount = typedArray.getInteger(R.styleable.APBHorizontalStepBar_steps, resources.getInteger(R.integer.hsb_default_steps));
        background = typedArray.getColor(R.styleable.APBHorizontalStepBar_step_background, 0);
        // The gap dimension is truncated to whole pixels.
        stepSpace = (int) typedArray.getDimension(R.styleable.APBHorizontalStepBar_step_space, 0.0F);
        currentStep = typedArray.getInteger(R.styleable.APBHorizontalStepBar_current_step, 0);
        typedArray.recycle();
    }

    private void makeSteps() {
        // Segments are built only once, so later layouts keep the width from the first pass.
        if (getChildCount() == 0) {
            for (int i = 1; i <= sectionsCount; i++) {
                View view = new View(getContext());
                // With currentStep 2 of 4, segments 1 and 2 are filled and segments 3 and 4 get
                // the background colour.
                if (i <= currentStep)
                    view.setBackgroundColor(color_2);
                else
                    view.setBackgroundColor(background);

                ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(stepsWidth, LayoutParams.MATCH_PARENT);
                // Only the gaps between segments get a left margin, so the first segment starts at
                // the padding edge.
                if (i != 1)
                    params.setMargins(Util.getPixelValue(stepSpace,1), 0, 0, 0);
                view.setLayoutParams(params);

                this.addView(view);
            }
        }
    }

    public void nextStep() {
        if (currentStep < sectionsCount) {
            // Post-increment paints the first unfilled child: currentStep 2 colours child 2, the
            // third segment, then becomes 3.
            getChildAt(currentStep++).setBackgroundColor(color_2);
        }
    }

    public void prevStep() {
        // Pre-decrement clears the last filled child: 3 becomes 2 and child 2 is reset. The guard
        // keeps the first segment filled.
        if (currentStep > 1)
            getChildAt(--currentStep).setBackgroundColor(background);
    }

    /**
     * The value is always stored, but colours are repainted only when step is at most sectionsCount.
     */
    public void setCurrentStep(int step) {
        this.currentStep = step;
        if (currentStep <= sectionsCount) {
            for (int i = 0; i < step; i++) {
                getChildAt(i).setBackgroundColor(color_2);
            }
            // Lowering the step clears any segments that were filled before.
            for (int i = step; i < sectionsCount; i++) {
                getChildAt(i).setBackgroundColor(background);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The children are added after the parent has laid out, and addView requests another
        // layout pass to place them.
        makeSteps();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int parentWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        // Share the inner width between the steps after leaving room for the gaps between them
        if (sectionsCount > 0)
            stepsWidth = ((parentWidth - paddingLeft - paddingRight) - (stepSpace * (sectionsCount - 1))) / sectionsCount;
    }
}
