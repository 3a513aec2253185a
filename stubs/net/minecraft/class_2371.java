package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Minecraft 1.21.1's DefaultedList (class_2371): a list whose clear puts its default
 * back in every place; one made with method_10213 keeps its size.
 */
public class class_2371<E> extends AbstractList<E> {
    private final List<E> delegate;
    private final E initialElement;

    private class_2371(List<E> delegate, E initialElement) {
        this.delegate = delegate;
        this.initialElement = initialElement;
    }

    /** A growable list with no default. */
    public static <E> class_2371<E> of() {
        return new class_2371<>(new ArrayList<>(), null);
    }

    @SuppressWarnings("unchecked")
    public static <E> class_2371<E> method_10213(int size, E defaultValue) {
        return new class_2371<>(Arrays.asList((E[]) Collections.nCopies(size, defaultValue).toArray()), defaultValue);
    }

    @Override
    public E get(int index) { return delegate.get(index); }

    @Override
    public E set(int index, E element) { return delegate.set(index, element); }

    @Override
    public void add(int index, E element) { delegate.add(index, element); }

    @Override
    public E remove(int index) { return delegate.remove(index); }

    @Override
    public int size() { return delegate.size(); }

    @Override
    public void clear() {
        if (initialElement == null) {
            delegate.clear();
        } else {
            Collections.fill(delegate, initialElement);
        }
    }
}
