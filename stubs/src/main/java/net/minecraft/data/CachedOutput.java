// Stand-in for Minecraft's CachedOutput (no hash cache: always writes), so the mod builds and runs here; not the real class.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public interface CachedOutput {
    CachedOutput NO_CACHE = (path, data) -> {
        Files.createDirectories(path.getParent());
        Files.write(path, data);
    };

    void m_213871_(Path path, byte[] data) throws IOException;
}
