// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), not the library.
package com.github.mikephil.charting.components;

/** The chart's description text, drawn at the bottom right when enabled. */
public class Description extends ComponentBase {
    private String text = "Description Label";

    public Description() {
        textSize = dp(8f);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
