/*
 * Buffers one element ahead to implement an Iterator: subclasses supply computeNext, which returns
 * the next element or calls endOfData to mark the end. Depending on the current state's code,
 * hasNext either answers at once or calls computeNext and caches the result in next. next takes
 * that cached value and resets the state, so the following hasNext computes again. Removal is not
 * supported.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

abstract class AbstractBufferedIterator<T> implements Iterator<T> {

    private int state = IteratorState.NOT_READY;

    @NullableDecl
    private T next;

    protected AbstractBufferedIterator() {

    }

    protected abstract T computeNext();

    @NullableDecl
    protected final T endOfData() {
        this.state = IteratorState.DONE;
        return null;
    }

    @Override
    public final boolean hasNext() {
        boolean ready = true;
        Checks.checkState(this.state != IteratorState.FAILED);
        switch(IteratorStateMap.stateCodes[this.state - 1]) {
            case 1:
                return false;
            case 2:
                return true;
            default:
                // The state is set to FAILED before computeNext runs, so if computeNext throws,
                // the iterator stays FAILED and the check above catches any later hasNext call.
                this.state = IteratorState.FAILED;
                this.next = computeNext();
                if (this.state != IteratorState.DONE) {
                    this.state = IteratorState.READY;
                } else {
                    ready = false;
                }
                return ready;
        }
    }

    @Override
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.state = IteratorState.NOT_READY;
        T value = this.next;
        // Dropping the buffered reference keeps the iterator from holding on to an element it has
        // already returned.
        this.next = null;
        return value;

    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
