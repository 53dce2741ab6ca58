/*
 * An immutable holder for three values of unrelated types. The fields are final and set only by
 * the constructor, and any of them may be null.
 */
package com.telletia.android.util.common;

/**
 * Three values kept together, read back in the order they were given.
 */
public class Triplet<A, B, C> {
    private final A first;
    private final B second;
    private final C third;

    public Triplet(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }

    public C getThird() {
        return third;
    }
}
