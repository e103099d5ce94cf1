/*
 * Provides checked narrowing from long to int and conversion of int collections to int[].
 * IntArrayView is a fixed-size list over the half-open slice [start, end) of a shared int array.
 * Reads and set go straight to that array, and subList returns further views over it. toIntArray
 * copies directly from such a view's slice, and for any other collection unboxes each element
 * through Number.
 */
package app.primitives;

import app.base.AppLogger;
import app.base.MessageFormatter;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class AcsSigner {


    /**
     * Casts to int and compares the result with the original long. For example, 3000000000L casts
     * to -1294967296, which differs, so IllegalArgumentException is thrown with the value in its
     * message.
     */
    public static int toInt(long value) {
        int i = (int) value;
        boolean inRange;
        if (i == value) {
            inRange = true;
        } else {
            inRange = false;
        }
       if (!inRange) {
           throw new IllegalArgumentException(MessageFormatter.format("Out of range: %s", Long.valueOf(value)));
       }
       return i;
    }



    /**
     * For a view, copyOfRange copies only the start..end slice, so the returned array does not
     * share storage with the view. Any other collection goes through toArray: a non-Number element
     * throws ClassCastException and a null element throws NullPointerException. An empty
     * collection yields an empty array.
     */
    public static int[] toIntArray(AbstractCollection collection) {
        if (collection instanceof IntArrayView) {
            IntArrayView intArrayView = (IntArrayView)collection;
            return Arrays.copyOfRange(intArrayView.array, intArrayView.start, intArrayView.end);
        }
        
        
        Object[] objects = collection.toArray();
        int j = objects.length;
        int[] array = new int[j];
        for (int i = 0; i < j; i++) {
            // 获取索引值为i的数组元素
            Object  object = objects[i];
            
            array[i] = ((Number)object).intValue();
        }
        return array;
    }

    /**
     * The constructor checks nothing, so callers must pass 0 <= start <= end <= array.length. Note
     * the argument order is (start, end, array).
     */
    public static final class IntArrayView extends AbstractList implements RandomAccess, Serializable {
        private static final long serialVersionUID;
        public final int[] array;
        public final int end;
        public final int start;

        static {
            serialVersionUID = 0L;
        }

        public IntArrayView(int start, int end, int[] array) {
            this.array = array;
            this.start = start;
            this.end = end;
        }

        @Override
        public final boolean contains(Object obj) {
            // Linear scan over the slice. Only Integer arguments can match, so a numerically equal
            // Long such as 5L returns false.
            boolean found = true;
            if (obj instanceof Integer) {
                int[] array = this.array;
                int target = ((Integer) obj).intValue();
                int start = this.start;
                int end = this.end;
                int i = -1;
                int indexOfTarget = i;
                for (int index = start; index < end; index++) {
                    if (array[index] == target) {
                        indexOfTarget = index;
                        break;
                    }
                }

                if (indexOfTarget == i) {
                    found = false;
                }
            } else {
                found = false;
            }
            return found;
        }


        
        
        
        @Override
        public final boolean equals(@NullableDecl Object obj) {
            if (obj == this) {
                return true;
            }
            // Two views are compared element by element over their own slices, so views on
            // different arrays or offsets are equal when their values match. Other objects fall
            // back to AbstractList.equals.
            if (obj instanceof IntArrayView) {
                IntArrayView intArrayView = (IntArrayView) obj;
                int size = this.size();
                if (intArrayView.end - intArrayView.start != size) {
                    return false;
                }
                for (int i = 0; i < size; i++) {
                    if (this.array[this.start + i] != intArrayView.array[intArrayView.start + i]) {
                        return false;
                    }
                }
                return true;
            }
            return super.equals(obj);
        }
        
        

        @Override
        public final Object get(int index) {
            // The index is relative to the slice: with start=2, get(0) returns array[2].
            AppLogger.checkIndex(index, size());
            return Integer.valueOf(this.array[this.start + index]);
        }

        @Override
        public final int hashCode() {
            // Uses the same 31*h + element recurrence as List.hashCode, because Integer.hashCode
            // is the int itself, so hashes agree with other lists holding equal values. For
            // example, [1, 2] gives (31*1+1)*31+2 = 994.
            int i = 1;
            int j = this.start;
            for (; j < this.end; j++) {
                i = i * 31 + this.array[j];
            }
            return i;
        }

        @Override
        public final int indexOf(Object object) {
            int i;
            if (object instanceof Integer) {
                int target = ((Integer)object).intValue();
                int j = -1;
                for (int index = this.start; index < this.end; index++) {
                    if (this.array[index] == target) {
                        j = index;
                        break;
                    }
                }
                i = -1;
                if (j >= 0)
                    i = j - this.start;
            } else {
                i = -1;
            } 
            return i;
        }

        @Override
        public final boolean isEmpty() {
            // Answers false without checking size. Views are expected to hold at least one
            // element: toString also reads array[start] unconditionally, and subList never builds
            // a zero-length view.
            return false;
        }

        @Override
        public final int lastIndexOf(Object object) {
            int i;
            if (object instanceof Integer) {
                int target = ((Integer)object).intValue();
                int j = -1;
                for (int index = this.end - 1; index >= this.start; index--) {
                    if (this.array[index] == target) {
                        j = index;
                        break;
                    }
                }
                i = -1;
                if (j >= 0)
                    i = j - this.start;
            } else {
                i = -1;
            } 
            return i;
        }

        @Override
        public final Object set(int index, Object object) {
            Integer value = (Integer) object;
            AppLogger.checkIndex(index, size());
            int[] values = this.array;
            int i = this.start + index;
            int j = values[i];
            values[i] = value.intValue();
            return Integer.valueOf(j);
        }

        @Override
        public final int size() {
            return this.end - this.start;
        }

        @Override
        public final List<Integer> subList(int fromIndex, int toIndex) {
            AppLogger.checkPositionIndexes(fromIndex, toIndex, size());
            if (fromIndex == toIndex)
                return Collections.emptyList();
            return new IntArrayView(this.start + fromIndex, this.start + toIndex, this.array);
        }

        @Override
        public final String toString() {
            // Starts with room for about five characters per element, to limit buffer growth while
            // appending.
            StringBuilder stringBuilder = new StringBuilder(size() * 5);
            stringBuilder.append('[');
            stringBuilder.append(this.array[this.start]);
            for (int i = this.start + 1; i < this.end; i++) {
                stringBuilder.append(", ");
                stringBuilder.append(this.array[i]);
            }
            stringBuilder.append(']');
            return stringBuilder.toString();
        }
    }
}
