/*
 * Reads camera size attributes from a styled TypedArray and builds two size selectors, one for
 * pictures and one for videos, all inside the constructor. For each attribute that is present, one
 * filter or sort is added to a list in a fixed order: min and max width, height and area, then
 * aspect ratio, then the smallest and biggest sorts. The list is then joined with chain. The
 * getters only return what the constructor built, and nothing changes the fields afterwards.
 */
package unnamed;

import static unnamed.SizeFilters.*;
import static unnamed.StyleableIds.*;

import android.content.res.TypedArray;

import java.util.ArrayList;
import java.util.List;

public class CameraSizeSelectors {

    private ItemTransformer pictureSizeSelector;
    private ItemTransformer videoSizeSelector;

    public CameraSizeSelectors(TypedArray array) {
        // The capacity of 3 is only a starting size; the list grows if more than three attributes
        // are set.
        List<ItemTransformer> selectorList = new ArrayList<>(3);
        if (array.hasValue(CameraView_cameraPictureSizeMinWidth)) {
            // The default of 0 is never used, because hasValue has already confirmed that the
            // attribute exists.
            selectorList.add(minWidth(array.getInteger(CameraView_cameraPictureSizeMinWidth, 0)));
        }
        if (array.hasValue(CameraView_cameraPictureSizeMaxWidth)) {
            selectorList.add(maxWidth(array.getInteger(CameraView_cameraPictureSizeMaxWidth, 0)));
        }
        if (array.hasValue(CameraView_cameraPictureSizeMinHeight)) {
            selectorList.add(minHeight(array.getInteger(CameraView_cameraPictureSizeMinHeight, 0)));
        }
        if (array.hasValue(CameraView_cameraPictureSizeMaxHeight)) {
            selectorList.add(maxHeight(array.getInteger(CameraView_cameraPictureSizeMaxHeight, 0)));
        }
        if (array.hasValue(CameraView_cameraPictureSizeMinArea)) {
            selectorList.add(minArea(array.getInteger(CameraView_cameraPictureSizeMinArea, 0)));
        }
        if (array.hasValue(CameraView_cameraPictureSizeMaxArea)) {
            selectorList.add(maxArea(array.getInteger(CameraView_cameraPictureSizeMaxArea, 0)));
        }
        if (array.hasValue(CameraView_cameraPictureSizeAspectRatio)) {
            String stringRatio = array.getString(CameraView_cameraPictureSizeAspectRatio);
            // The ratio text from the attribute is parsed as it stands and becomes an aroundValue
            // filter with a tolerance of 0.
            @SuppressWarnings("ConstantConditions")
            AspectRatio ratio = AspectRatio.parse(stringRatio);
            selectorList.add(aroundValue(ratio, 0));
        }
        // Unlike the bounds, both sort flags are booleans that default to false. If both are true,
        // both sorts are added, ascending first and descending second.
        if (array.getBoolean(CameraView_cameraPictureSizeSmallest, false)) {
            selectorList.add(sortAscending());
        }
        if (array.getBoolean(CameraView_cameraPictureSizeBiggest, false)) {
            selectorList.add(sortDescending());
        }
        // With no picture attributes at all, the selector is just sortDescending instead of an
        // empty chain.
        if (selectorList.isEmpty()) {
            pictureSizeSelector = sortDescending();
        } else {
            pictureSizeSelector
                    = chain(selectorList.toArray(new ItemTransformer[0]));
        }

        // A fresh list is needed here; reusing the old one would chain the picture filters into
        // the video selector.
        selectorList = new ArrayList<>(3);
        if (array.hasValue(CameraView_cameraVideoSizeMinWidth)) {
            selectorList.add(minWidth(array.getInteger(CameraView_cameraVideoSizeMinWidth, 0)));
        }
        if (array.hasValue(CameraView_cameraVideoSizeMaxWidth)) {
            selectorList.add(maxWidth(array.getInteger(CameraView_cameraVideoSizeMaxWidth, 0)));
        }
        if (array.hasValue(CameraView_cameraVideoSizeMinHeight)) {
            selectorList.add(minHeight(array.getInteger(CameraView_cameraVideoSizeMinHeight, 0)));
        }
        if (array.hasValue(CameraView_cameraVideoSizeMaxHeight)) {
            selectorList.add(maxHeight(array.getInteger(CameraView_cameraVideoSizeMaxHeight, 0)));
        }
        if (array.hasValue(CameraView_cameraVideoSizeMinArea)) {
            selectorList.add(minArea(array.getInteger(CameraView_cameraVideoSizeMinArea, 0)));
        }
        if (array.hasValue(CameraView_cameraVideoSizeMaxArea)) {
            selectorList.add(maxArea(array.getInteger(CameraView_cameraVideoSizeMaxArea, 0)));
        }
        // This follows the same path as the picture aspect ratio: the text is parsed, then added
        // as aroundValue with a tolerance of 0.
        if (array.hasValue(CameraView_cameraVideoSizeAspectRatio)) {
            String stringRatio = array.getString(CameraView_cameraVideoSizeAspectRatio);
            @SuppressWarnings("ConstantConditions")
            AspectRatio ratio = AspectRatio.parse(stringRatio);
            selectorList.add(aroundValue(ratio, 0));
        }
        if (array.getBoolean(CameraView_cameraVideoSizeSmallest, false)) {
            selectorList.add(sortAscending());
        }
        if (array.getBoolean(CameraView_cameraVideoSizeBiggest, false)) {
            selectorList.add(sortDescending());
        }
        // This is the same fallback as for pictures: with no video attributes, the selector is
        // sortDescending.
        if (selectorList.isEmpty()) {
            videoSizeSelector = sortDescending();
        } else {
            videoSizeSelector
                    = chain(selectorList.toArray(new ItemTransformer[0]));
        }
    }

    /**
     * Every constructor path assigns both selectors, so neither getter returns a value that was
     * never set.
     */
    public ItemTransformer getPictureSizeSelector() {
        return pictureSizeSelector;
    }

    public ItemTransformer getVideoSizeSelector() {
        return videoSizeSelector;
    }

}
