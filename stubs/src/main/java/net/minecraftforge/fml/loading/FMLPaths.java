// Stand-in for Forge's FMLPaths, so the mod builds and runs here; not the real class.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR("config");

    private final String relative;

    FMLPaths(String relative) { this.relative = relative; }

    public Path get() {
        Path path = Path.of(System.getProperty("user.dir")).resolve(relative).toAbsolutePath();
        try {
            // Resolved from the working directory, not Forge's game directory, and created on
            // every call.
            return Files.createDirectories(path);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
