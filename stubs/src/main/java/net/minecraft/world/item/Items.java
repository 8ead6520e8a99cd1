// Stand-in for Items, so the mod builds and runs here; not the real class.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

public class Items {
    public static Item f_41904_;
    public static Item f_41938_;
    public static Item f_41999_;
    public static Item f_42206_;
    public static Item f_42398_;
    public static Item f_42416_;
    public static Item f_42525_;
    public static Item f_42590_;
    public static Item f_42594_;
    public static Item f_42686_;
    public static Item f_42796_;
}
