// Stand-in for BufferUploader, so the mod builds and runs here; not the real class.
package com.mojang.blaze3d.vertex;

import java.util.*;
import java.util.function.*;

public class BufferUploader {
    public static void m_231202_(BufferBuilder.RenderedBuffer a0) {  }
}
