// Stand-in for CommandSourceStack, so the mod builds and runs here; not the real class.
package net.minecraft.commands;

import java.util.*;
import java.util.function.*;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    public void m_288197_(Supplier<Component> a0, boolean a1) {  }
    public boolean m_6761_(int a0) { return false; }
    public void m_81352_(Component a0) {  }
    public ServerPlayer m_81375_() throws CommandSyntaxException { return null; }
}
