// Stand-in for DataFixerUpper's RecordCodecBuilder (JSON objects only), so the mod builds and runs here; not the real class.
package com.mojang.serialization.codecs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.datafixers.Products;
import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.Applicative;
import com.mojang.datafixers.kinds.K1;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.function.BiConsumer;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
    private final BiConsumer<O, JsonObject> encoder;
    private final Function<JsonObject, F> decoder;

    private RecordCodecBuilder(BiConsumer<O, JsonObject> encoder, Function<JsonObject, F> decoder) {
        this.encoder = encoder;
        this.decoder = decoder;
    }

    public static final class Mu<O> implements K1 {
    }

    /**
     * A missing field reaches the field codec as null, so Codec.STRING throws
     * NullPointerException; DataFixerUpper reports a missing field as a failed DataResult.
     */
    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> field) {
        return new RecordCodecBuilder<>((o, json) -> json.add(field.name(), field.codec().toJson(getter.apply(o))),
                json -> field.codec().fromJson(json.get(field.name())));
    }

    @SuppressWarnings("unchecked")
    public static <F extends K1, R> App<F, R> combine(Function<Object[], R> function, App<F, ?>... fields) {
        return (App<F, R>) new RecordCodecBuilder<Object, R>((o, json) -> {
            for (App<F, ?> field : fields) ((RecordCodecBuilder<Object, ?>) field).encoder.accept(o, json);
        }, json -> {
            Object[] values = new Object[fields.length];
            for (int i = 0; i < fields.length; i++) values[i] = ((RecordCodecBuilder<Object, ?>) fields[i]).decoder.apply(json);
            return function.apply(values);
        });
    }

    /**
     * Decoding JSON that is not an object throws IllegalStateException from getAsJsonObject, where
     * DataFixerUpper returns an error result.
     */
    @SuppressWarnings("unchecked")
    public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        RecordCodecBuilder<O, O> record = (RecordCodecBuilder<O, O>) builder.apply(new Instance<>());
        return Codec.of(o -> {
            JsonObject json = new JsonObject();
            record.encoder.accept(o, json);
            return json;
        }, (JsonElement json) -> record.decoder.apply(json.getAsJsonObject()));
    }

    public static final class Instance<O> implements Applicative<Mu<O>, Instance.Mu<O>> {
        public static final class Mu<O> implements K1 {
        }

        public <T1> Products.P1<RecordCodecBuilder.Mu<O>, T1> group(App<RecordCodecBuilder.Mu<O>, T1> t1) {
            return new Products.P1<>(t1);
        }

        public <T1, T2> Products.P2<RecordCodecBuilder.Mu<O>, T1, T2> group(App<RecordCodecBuilder.Mu<O>, T1> t1, App<RecordCodecBuilder.Mu<O>, T2> t2) {
            return new Products.P2<>(t1, t2);
        }
    }
}
