// Stand-in for DeferredRegister, so the mod builds and runs here; not the real class.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    public static <B> DeferredRegister<B> create(IForgeRegistry<B> a0, String a1) { return null; }
    public Collection<RegistryObject<T>> getEntries() { return null; }
    public void register(IEventBus a0) {  }
    public <I extends T> RegistryObject<I> register(String a0, Supplier<? extends I> a1) { return null; }
}
