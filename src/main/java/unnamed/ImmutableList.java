/*
 * List that passes its List methods to a Collections.unmodifiableList view of a given list. Reads
 * pass through, while each mutator goes to the view and throws UnsupportedOperationException. wrap
 * keeps a view over the caller's list, so changes made through the caller's own reference still
 * show here; of builds the view over Arrays.asList of the varargs array.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * Every instance reports RandomAccess, whatever list was passed to wrap.
 */
public final class ImmutableList<E>
implements List<E>, RandomAccess {
    /**
     * A read-only view rather than a copy: it follows later changes to the list passed in.
     */
    private final List<E> delegate;

    private ImmutableList(List<E> list) {
        // Passing null makes Collections.unmodifiableList throw NullPointerException here.
        this.delegate = Collections.unmodifiableList(list);
    }

    @Override
    public boolean add(E e) {
        // This and the other mutators throw UnsupportedOperationException from the view; the list
        // is never changed through this object.
        return this.delegate.add(e);
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        return this.delegate.addAll(collection);
    }

    @Override
    public ListIterator<E> listIterator() {
        // Iterators come from the view, so their remove, set and add throw as well.
        return this.delegate.listIterator();
    }

    @Override
    public boolean remove(Object object) {
        return this.delegate.remove(object);
    }

    @Override
    public Object[] toArray() {
        return this.delegate.toArray();
    }

    @Override
    public void add(int n, E e) {
        this.delegate.add(n, e);
    }

    @Override
    public boolean addAll(int n, Collection<? extends E> collection) {
        return this.delegate.addAll(n, collection);
    }

    @Override
    public ListIterator<E> listIterator(int n) {
        return this.delegate.listIterator(n);
    }

    @Override
    public E remove(int n) {
        return this.delegate.remove(n);
    }

    @Override
    public <T> T[] toArray(T[] TArray) {
        return this.delegate.toArray(TArray);
    }

    public static <E> ImmutableList<E> wrap(List<E> list) {
        return new ImmutableList<E>(list);
    }

    /**
     * Arrays.asList is backed by the varargs array, so an array passed directly as EArray stays
     * linked, and writing to that array later changes this list.
     */
    public static <E> ImmutableList<E> of(E ... EArray) {
        return new ImmutableList<E>(Arrays.asList(EArray));
    }

    @Override
    public void clear() {
        this.delegate.clear();
    }

    @Override
    public boolean contains(Object object) {
        return this.delegate.contains(object);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return this.delegate.containsAll(collection);
    }

    @Override
    public boolean equals(Object object) {
        // Equality and hash follow the List contract of the view, so this equals any List with the
        // same elements in the same order, e.g. of(1, 2) equals Arrays.asList(1, 2).
        return this.delegate.equals(object);
    }

    @Override
    public E get(int n) {
        return this.delegate.get(n);
    }

    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public int indexOf(Object object) {
        return this.delegate.indexOf(object);
    }

    @Override
    public boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override
    public Iterator<E> iterator() {
        return this.delegate.iterator();
    }

    @Override
    public int lastIndexOf(Object object) {
        return this.delegate.lastIndexOf(object);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        return this.delegate.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        return this.delegate.retainAll(collection);
    }

    @Override
    public E set(int n, E e) {
        return this.delegate.set(n, e);
    }

    @Override
    public int size() {
        return this.delegate.size();
    }

    @Override
    public List<E> subList(int n, int n2) {
        // Sublists come from the view and are also unmodifiable, but they are plain Lists, not
        // ImmutableList.
        return this.delegate.subList(n, n2);
    }

/*
a generic class that wraps an existing list and provides read-only access to it
*/
}
