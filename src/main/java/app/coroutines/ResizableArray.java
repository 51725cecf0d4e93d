/*
 * Stores entries by index in an AtomicReferenceArray; reads past the end return null, and writes
 * past the end replace the array with a larger copy.
 */
package app.coroutines;

import app.scheduling.PoolEntry;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ResizableArray {
    private volatile AtomicReferenceArray<Object> array;

    public ResizableArray(int size) {
        this.array = new AtomicReferenceArray<>(size);
    }

    public final int size() {
        return array.length();
    }

    public final Object get(int i) {
        AtomicReferenceArray<Object> atomicReferenceArray = this.array;
        if (i < atomicReferenceArray.length()) {
            return atomicReferenceArray.get(i);
        }
        return null;
    }

    public final void set(int index, PoolEntry value) {
        AtomicReferenceArray<Object> atomicReferenceArray = this.array;
        int length = atomicReferenceArray.length();
        if (index < length) {
            atomicReferenceArray.set(index, value);
            return;
        }
        // The new length is the larger of index + 1 and twice the old length: length 4 with index
        // 10 gives 11, with index 5 gives 8, and length 0 with index 0 gives 1.
        int required = index + 1;
        int doubled = length * 2;
        AtomicReferenceArray<Object> atomicReferenceArray2 = new AtomicReferenceArray<>(required < doubled ? doubled : required);
        for (int i = 0; i < length; i++) {
            atomicReferenceArray2.set(i, atomicReferenceArray.get(i));
        }
        atomicReferenceArray2.set(index, value);
        this.array = atomicReferenceArray2;
    }
}
