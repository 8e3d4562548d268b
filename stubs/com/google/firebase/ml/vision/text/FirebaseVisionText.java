// A stand-in for Firebase ML Vision (com.google.firebase:firebase-ml-vision), not the library:
// the text found in an image, as a whole and as blocks.
package com.google.firebase.ml.vision.text;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

public class FirebaseVisionText {
    private final String text;
    private final List<TextBlock> textBlocks;

    public FirebaseVisionText(String text, List<TextBlock> textBlocks) {
        this.text = text;
        this.textBlocks = textBlocks != null ? textBlocks : new ArrayList<TextBlock>();
    }

    public String getText() {
        return text;
    }

    public List<TextBlock> getTextBlocks() {
        return textBlocks;
    }

    public static class TextBlock {
        private final String text;
        private final Point[] cornerPoints;

        public TextBlock(String text, Point[] cornerPoints) {
            this.text = text;
            this.cornerPoints = cornerPoints;
        }

        public String getText() {
            return text;
        }

        public Point[] getCornerPoints() {
            return cornerPoints;
        }
    }
}
