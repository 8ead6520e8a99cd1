// Stand-in for BufferBuilder, so the mod builds and runs here; not the real class.
package com.mojang.blaze3d.vertex;

import java.util.*;
import java.util.function.*;

public class BufferBuilder implements VertexConsumer {
    public void m_166779_(VertexFormat.Mode a0, VertexFormat a1) {  }
    public BufferBuilder.RenderedBuffer m_231175_() { return null; }
    public static class RenderedBuffer {
    }
}
