// Stand-in for Mojang's Either (DataFixerUpper).
package com.mojang.datafixers.util;

import java.util.Optional;
import java.util.function.Function;

public abstract class Either<L, R> {
    private Either() {}

    public abstract Optional<L> left();
    public abstract Optional<R> right();

    public <T> T map(Function<? super L, ? extends T> l, Function<? super R, ? extends T> r) {
        // A null left value counts as right here, so map throws, whereas DataFixerUpper's Left
        // always applies l.
        return left().isPresent() ? l.apply(left().get()) : r.apply(right().get());
    }

    public static <L, R> Either<L, R> left(L value) { return new Side<>(value, null); }
    public static <L, R> Either<L, R> right(R value) { return new Side<>(null, value); }

    private static final class Side<L, R> extends Either<L, R> {
        private final L l;
        private final R r;

        Side(L l, R r) {
            this.l = l;
            this.r = r;
        }

        @Override public Optional<L> left() { return Optional.ofNullable(l); }
        @Override public Optional<R> right() { return Optional.ofNullable(r); }
        @Override public String toString() { return l != null ? "Left[" + l + "]" : "Right[" + r + "]"; }
    }
}
