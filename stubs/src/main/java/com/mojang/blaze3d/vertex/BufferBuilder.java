// Stand-in for Mojang's BufferBuilder, so the mod builds and runs here; not the real class.
package com.mojang.blaze3d.vertex;

public class BufferBuilder implements VertexConsumer {
    /**
     * Collects no vertices and returns an empty buffer; the real builder collects vertex data.
     */
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {}

    public BufferBuilder.RenderedBuffer m_231175_() { return new RenderedBuffer(); }

    public static class RenderedBuffer {
    }
}
