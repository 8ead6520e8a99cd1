// Stand-in for Brigadier's CommandSyntaxException, so the mod builds and runs here; not the real class.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        // Never records a stack trace; real Brigadier records one unless disabled.
        super(message, null, false, false);
    }
}
