/*
 * Helpers for the children of a ViewGroup: indexed access that throws instead of returning null, a
 * Sequence walked lazily, and an iterator that reads the live child count and can remove children.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMutableIterator;
import kotlin.sequences.Sequence;

public final class ViewGroupExtensions
{
    public static final View getChildOrThrow(ViewGroup viewGroup, int index)
    {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        // getChildAt returns null for an out-of-range index; with 3 children, index 5 gives the
        // message Index: 5, Size: 3.
        View childAt = viewGroup.getChildAt(index);
        if (childAt == null)
        {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + viewGroup.getChildCount());
        }
        return childAt;
    }

    public static final Sequence<View> childrenSequence(ViewGroup viewGroup)
    {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        return new Sequence<View>()
        {
            // A fresh iterator per call lets the sequence be walked more than once.
            public Iterator<View> iterator()
            {
                return ViewGroupExtensions.childIterator(viewGroup);
            }
        };
    }

    public static final Iterator<View> childIterator(final ViewGroup viewGroup)
    {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");

        class ChildViewIterator implements Iterator<View>, KMutableIterator
        {

            private int index;

            @Override
            public View next()
            {
                View next = viewGroup.getChildAt(index++);
                if (next == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return next;
            }

            @Override
            public boolean hasNext()
            {
                return index < viewGroup.getChildCount();
            }

            @Override
            public void remove()
            {
                // Decrements first, so the child that shifts into the freed slot is not skipped:
                // for children A, B, C, next gives A, remove deletes index 0, and next then gives
                // B. Call remove only after next.
                viewGroup.removeViewAt(--index);
            }
        }


        return new ChildViewIterator();
    }
}
