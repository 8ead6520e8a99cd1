// Stand-in for DataFixerUpper's Codec (reads and writes JSON only), so the mod builds and runs here; not the real class.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import java.util.function.Function;

public interface Codec<A> {
    /**
     * Numbers and booleans decode as text; real STRING rejects them.
     */
    Codec<String> STRING = of(JsonPrimitive::new, JsonElement::getAsString);

    JsonElement toJson(A value);

    A fromJson(JsonElement json);

    static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
        return new Codec<>() {
            public JsonElement toJson(A value) { return encoder.apply(value); }
            public A fromJson(JsonElement json) { return decoder.apply(json); }
        };
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of(s -> toJson(from.apply(s)), json -> to.apply(fromJson(json)));
    }

    default MapCodec<A> fieldOf(String name) { return new MapCodec<>(name, this); }
}
