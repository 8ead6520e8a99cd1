// Stand-in for DataFixerUpper's Products, so the mod builds and runs here; not the real class.
package com.mojang.datafixers;

import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.Applicative;
import com.mojang.datafixers.kinds.K1;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.BiFunction;
import java.util.function.Function;

@SuppressWarnings("unchecked")
public interface Products {
    final class P1<F extends K1, T1> {
        private final App<F, T1> t1;

        public P1(App<F, T1> t1) { this.t1 = t1; }

        public <T2> P2<F, T1, T2> and(App<F, T2> t2) { return new P2<>(t1, t2); }

        /**
         * The instance argument is ignored, and the values are joined directly through
         * RecordCodecBuilder.combine, whereas DataFixerUpper combines them through that instance.
         */
        public <R> App<F, R> apply(Applicative<F, ?> instance, Function<T1, R> function) {
            return RecordCodecBuilder.combine(values -> function.apply((T1) values[0]), t1);
        }
    }

    final class P2<F extends K1, T1, T2> {
        private final App<F, T1> t1;
        private final App<F, T2> t2;

        public P2(App<F, T1> t1, App<F, T2> t2) {
            this.t1 = t1;
            this.t2 = t2;
        }

        public <R> App<F, R> apply(Applicative<F, ?> instance, BiFunction<T1, T2, R> function) {
            return RecordCodecBuilder.combine(values -> function.apply((T1) values[0], (T2) values[1]), t1, t2);
        }
    }
}
