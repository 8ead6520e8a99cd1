// Stand-in for Forge's SimpleChannel, so the mod builds and runs here; not the real class.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import standin.Host;

// Loops back in the one JVM: each message is encoded, decoded and handled at once on the other side.
public class SimpleChannel {
    private record Codec<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final ResourceLocation name;
    private final Map<Class<?>, Codec<?>> codecs = new HashMap<>();
    public final List<Object> sentToClient = new ArrayList<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <MSG> void registerMessage(int index, Class<MSG> type, BiConsumer<MSG, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
        // The index is ignored here, unlike Forge, which writes it as the packet's discriminator;
        // messages are matched by their class alone.
        codecs.put(type, new Codec<>(encoder, decoder, handler));
    }

    public <MSG> void sendToServer(MSG message) {
        ServerPlayer sender = Host.clientPlayer();
        if (sender != null) deliver(message, new NetworkEvent.Context(sender));
    }

    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        if (!target.reaches(Host.clientPlayer())) return;
        sentToClient.add(message);
        // Unlike Forge, which sends the packet over the network, the client-side handler runs
        // before send returns, with a null sender.
        deliver(message, new NetworkEvent.Context(null));
    }

    @SuppressWarnings("unchecked")
    private <MSG> void deliver(MSG message, NetworkEvent.Context context) {
        Codec<MSG> codec = (Codec<MSG>) codecs.get(message.getClass());
        if (codec == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
        FriendlyByteBuf buf = new FriendlyByteBuf();
        codec.encoder().accept(message, buf);
        codec.handler().accept(codec.decoder().apply(buf), () -> context);
    }
}
