// The stand-in host's launcher: loads the mod once per JVM and starts a fresh server and client; not a Minecraft class.
package standin;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.data.DataGenerator;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class Host {
    private static final String MOD_ID = "maleficium";
    private static final String ROOT = "it/quanetec/maleficium";
    private static boolean booted;
    private static Host current;

    private final MinecraftServer server = new MinecraftServer();
    private final Minecraft client;
    private final Map<UUID, Integer> opLevels = new HashMap<>();
    private UUID clientPlayerId;

    private Host() {
        ServerLifecycleHooks.handleServerAboutToStart(server);
        current = this;
        client = new Minecraft();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.m_129892_().m_82094_()));
    }

    public static synchronized Host start() {
        boot();
        return new Host();
    }

    public MinecraftServer server() { return server; }
    public Minecraft client() { return client; }

    // The server player the client plays (null before a join); network messages to the client reach it only.
    public static ServerPlayer clientPlayer() {
        return current == null || current.clientPlayerId == null ? null : current.server.m_6846_().m_11259_(current.clientPlayerId);
    }

    public ServerPlayer join(String name, int opLevel) {
        ServerLevel level = server.m_129783_();
        ServerPlayer player = new ServerPlayer(server, level, name);
        server.m_6846_().add(player);
        level.m_7967_(player);
        opLevels.put(player.m_20148_(), opLevel);
        // Each join makes the new player the client's player, so only the latest one joined
        // receives messages sent to the client, unlike a real server, where every player has their
        // own connection.
        clientPlayerId = player.m_20148_();
        client.setLocalPlayer(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public int command(ServerPlayer player, String command) {
        return server.m_129892_().m_230957_(new CommandSourceStack(server, player, opLevels.getOrDefault(player.m_20148_(), 0)), command);
    }

    public void chat(ServerPlayer player, String text) { new ClientPacketListener(player).m_246175_(text); }

    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            server.m_5705_(() -> true);
            client.m_91398_();
        }
    }

    public List<String> messages(ServerPlayer player) {
        return player.shown.stream().map(Component::getString).toList();
    }

    // A data run: the mod's GatherDataEvent subscribers add providers, which write JSON under out.
    public static void runData(Path out) throws IOException {
        boot();
        DataGenerator generator = new DataGenerator(out);
        modBus().post(new GatherDataEvent(generator, new ExistingFileHelper(), CompletableFuture.completedFuture(null)));
        generator.m_123917_();
    }

    // From the command line: data <output folder>.
    public static void main(String[] args) throws IOException {
        if (args.length != 2 || !args[0].equals("data")) throw new IllegalArgumentException("Usage: data <output folder>");
        runData(Path.of(args[1]));
    }

    private static IEventBus modBus() { return FMLJavaModLoadingContext.get().getModEventBus(); }

    private static synchronized void boot() {
        if (booted) return;
        booted = true;
        Objects.requireNonNull(ForgeRegistries.ITEMS);
        List<Class<?>> classes = modClasses();
        for (Class<?> c : classes) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(MOD_ID)) construct(c);
        }
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub == null || !(sub.modid().isEmpty() || sub.modid().equals(MOD_ID)) || !Arrays.asList(sub.value()).contains(Dist.CLIENT)) continue;
            (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus() : MinecraftForge.EVENT_BUS).register(c);
        }
        for (ForgeRegistry<?> registry : ForgeRegistry.all()) modBus().post(new RegisterEvent(registry));
        try {
            Class.forName("vazkii.patchouli.common.item.PatchouliItems", true, Host.class.getClassLoader());
        } catch (ClassNotFoundException ignored) {
        }
        modBus().post(new RegisterCapabilitiesEvent());
        modBus().post(new RegisterKeyMappingsEvent(new ArrayList<>()));
        // Both setup events run on the calling thread, one after the other, unlike Forge, which
        // dispatches them in parallel across mods.
        modBus().post(new FMLCommonSetupEvent());
        modBus().post(new FMLClientSetupEvent());
    }

    private static void construct(Class<?> modClass) {
        try {
            for (var ctor : modClass.getConstructors()) {
                if (ctor.getParameterCount() == 1 && ctor.getParameterTypes()[0] == FMLJavaModLoadingContext.class) {
                    ctor.newInstance(FMLJavaModLoadingContext.get());
                    return;
                }
            }
            modClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct the mod " + modClass.getName(), e.getCause() != null ? e.getCause() : e);
        }
    }

    // Every class under the mod's package on the class path (directories and jars), in name order.
    private static List<Class<?>> modClasses() {
        SortedSet<String> names = new TreeSet<>();
        try {
            Enumeration<URL> roots = Host.class.getClassLoader().getResources(ROOT);
            while (roots.hasMoreElements()) {
                URL url = roots.nextElement();
                if (url.getProtocol().equals("jar")) {
                    JarURLConnection connection = (JarURLConnection) url.openConnection();
                    connection.setUseCaches(false);
                    try (var jar = connection.getJarFile()) {
                        jar.stream().map(e -> e.getName()).filter(n -> n.startsWith(ROOT + "/")).forEach(names::add);
                    }
                } else {
                    Path dir = Path.of(url.toURI());
                    try (Stream<Path> files = Files.walk(dir)) {
                        files.forEach(f -> names.add(ROOT + "/" + dir.relativize(f).toString().replace('\\', '/')));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            if (!name.endsWith(".class")) continue;
            try {
                classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, Host.class.getClassLoader()));
            } catch (ClassNotFoundException | LinkageError ignored) {
            }
        }
        return classes;
    }
}
