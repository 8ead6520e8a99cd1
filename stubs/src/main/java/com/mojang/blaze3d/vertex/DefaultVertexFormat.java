// Stand-in for Mojang's DefaultVertexFormat, so the mod builds and runs here; not the real class.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    /**
     * The only format in this stub; the real class defines several.
     */
    public static final VertexFormat f_85815_ = new VertexFormat();
}
