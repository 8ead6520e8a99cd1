// Stand-in for Brigadier's CommandDispatcher, so the mod builds and runs here; not the real class.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import java.util.LinkedHashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final LiteralCommandNode<S> root = new LiteralCommandNode<>("", null, s -> true);

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public CommandNode<S> getRoot() { return root; }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandSyntaxException[] error = new CommandSyntaxException[1];
        CommandContext<S> context = parse(root, new StringReader(input), input, source, new LinkedHashMap<>(), error);
        if (context == null) {
            throw error[0] != null ? error[0] : new CommandSyntaxException("Unknown or incomplete command, see below for error");
        }
        return context.getCommand().run(context);
    }

    private CommandContext<S> parse(CommandNode<S> node, StringReader reader, String input, S source,
                                    Map<String, Object> arguments, CommandSyntaxException[] error) {
        if (!reader.canRead()) {
            return node == root || node.getCommand() == null ? null : new CommandContext<>(source, input, arguments, node.getCommand());
        }
        int start = reader.getCursor();
        // The first child whose branch parses to a command wins, in getChildren order; Brigadier
        // instead tries every relevant child and keeps the best-ranked parse.
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) continue;
            Map<String, Object> childArguments = new LinkedHashMap<>(arguments);
            try {
                child.parse(reader, childArguments);
                if (!reader.canRead() || reader.peek() == ' ') {
                    if (reader.canRead()) reader.skip();
                    boolean trailingSpace = reader.getCursor() > 0 && !reader.canRead() && input.endsWith(" ");
                    CommandContext<S> context = trailingSpace ? null : parse(child, reader, input, source, childArguments, error);
                    if (context != null) return context;
                }
            } catch (CommandSyntaxException e) {
                if (error[0] == null && !(child instanceof LiteralCommandNode)) error[0] = e;
            }
            reader.setCursor(start);
        }
        return null;
    }
}
