// Stand-in for Mojang's BufferUploader, so the mod builds and runs here; not the real class.
package com.mojang.blaze3d.vertex;

public class BufferUploader {
    /**
     * Draws nothing; the real BufferUploader draws the given buffer.
     */
    public static void m_231202_(BufferBuilder.RenderedBuffer buffer) {}
}
