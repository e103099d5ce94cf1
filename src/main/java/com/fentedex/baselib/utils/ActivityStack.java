/*
 * Implements List<Activity> as a thin wrapper over one static Stack, so every ActivityStack
 * instance, including ActivityCollector.stack, reads and writes the same entries. Each call
 * forwards to that Stack, most after a guard: null elements are refused, indexes at or above size
 * give null instead of throwing, and null search arguments give -1 or false. Calls without a guard
 * keep Stack's own behavior and exceptions.
 */
package com.fentedex.baselib.utils;

import android.app.Activity;

import androidx.activity.DeleteCallbackAndCollectionCheck;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Stack;

public final class ActivityStack implements List<Activity> {
    /**
     * Static, so its entries outlive any single ActivityStack instance and stay until removed or
     * cleared.
     */
    public static final Stack<Activity> stack = new Stack<>();
    @Override
    public final int size() {
        return stack.size();
    }
    @Override
    public final boolean isEmpty() {
        return DeleteCallbackAndCollectionCheck.isNullOrEmpty(stack);
    }

    @Override
    public final boolean containsAll(Collection<?> elements) {
        // These bulk methods return false without touching the stack when the argument is null
        // or empty.
        return !DeleteCallbackAndCollectionCheck.isNullOrEmpty(elements) && stack.containsAll(elements);
    }

    @Override
    public final boolean addAll(Collection<? extends Activity> elements) {
        return !DeleteCallbackAndCollectionCheck.isNullOrEmpty(elements) && stack.addAll(elements);
    }
    @Override
    public final boolean addAll(int index, Collection<? extends Activity> elements) {
        return !DeleteCallbackAndCollectionCheck.isNullOrEmpty(elements) && stack.addAll(index, elements);
    }
    @Override
    public final boolean removeAll(Collection<?> elements) {
        return !DeleteCallbackAndCollectionCheck.isNullOrEmpty(elements) && stack.removeAll(elements);
    }
    @Override
    public final boolean retainAll(Collection<?> elements) {
        return !DeleteCallbackAndCollectionCheck.isNullOrEmpty(elements) && stack.retainAll(elements);
    }
    @Override
    public final boolean contains(Object o) {
        return !DeleteCallbackAndCollectionCheck.isNullOrEmpty(stack) && stack.contains(o);
    }

    @Override
    public final boolean add(Activity activity) {
        // A null activity is never stored; add(null) returns false and leaves the stack unchanged.
        return activity != null && stack.add(activity);
    }

    @Override
    public final boolean remove(Object o) {
        return o != null && stack.remove(o);
    }

    @Override
    public final Iterator<Activity> iterator() {
        // The iterator comes straight from Stack, so changing the stack during a loop, other than
        // through this iterator, makes the next step throw ConcurrentModificationException.
        return stack.iterator();
    }

    @Override
    public final Object[] toArray() {
        return stack.toArray();
    }

    @Override
    public final <Activity> Activity[] toArray(Activity[] array) {
        return (array == null) ? null : stack.toArray(array);
    }

    @Override
    public final Activity get(int index) {
        // Only the upper bound is checked: get(size()) returns null, while a negative index still
        // reaches Stack and throws ArrayIndexOutOfBoundsException.
        return (index >= size()) ? null : stack.get(index);
    }

    @Override
    public final Activity set(int index, Activity element) {
        // A null element is refused: the slot keeps its activity and null is returned instead of
        // the previous one.
        return (element == null) ? null : stack.set(index, element);
    }

    @Override
    public final void add(int index, Activity element) {
        // A null element is dropped silently, so the size does not change.
        if (element != null) {
            stack.add(index, element);
        }
    }

    @Override
    public final Activity remove(int index) {
        // Like get, an index of size() or above returns null with nothing removed; negative
        // indexes still throw from Stack.
        return (index >= size()) ? null : stack.remove(index);
    }

    @Override
    public final int indexOf(Object o) {
        // A null argument returns -1 without searching.
        return (o == null) ? -1 : stack.indexOf(o);
    }

    @Override
    public final int lastIndexOf(Object o) {
        return (o == null) ? -1 : stack.lastIndexOf(o);
    }

    @Override
    public final ListIterator<Activity> listIterator() {
        return stack.listIterator();
    }

    @Override
    public final ListIterator<Activity> listIterator(int index) {
        return stack.listIterator(index);
    }

    @Override
    public final List<Activity> subList(int fromIndex, int toIndex) {
        // Both bounds must be at most size. With three entries, subList(0, 3) works while
        // subList(0, 4) returns null.
        if (fromIndex <= size() && toIndex <= size()) {
           return stack.subList(fromIndex, toIndex);
        }
        return null;
    }

    /**
     * clear and clearStack do the same thing, and clearing affects every instance because the
     * Stack is static.
     */
    @Override
    public final void clear() {
        clearStack();
    }

    public final void clearStack() {
        stack.clear();
    }
}
