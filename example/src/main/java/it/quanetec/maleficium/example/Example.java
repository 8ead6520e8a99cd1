package it.quanetec.maleficium.example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import standin.Host;

/**
 * Starts the stand-in host with the mod, joins "Player" (operator level 4) and drives it from standard input:
 * a line starting with "/" is run as the player's command, any other line is said in chat; 20 ticks follow each
 * line, and every message the player was shown is printed.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        Host host = Host.start();
        ServerPlayer player = host.join("Player", 4);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Counts messages already printed, so each pass prints only the ones added since the
        // previous line of input.
        int shown = 0;
        for (String line; (line = in.readLine()) != null; ) {
            // Blank lines are skipped without ticking or printing.
            if (line.isBlank()) continue;
            if (line.startsWith("/")) host.command(player, line.substring(1));
            else host.chat(player, line);
            host.tick(20);
            List<String> messages = host.messages(player);
            for (; shown < messages.size(); shown++) System.out.println(messages.get(shown));
        }
        // Ends the JVM once input runs out, even if the host still has non-daemon threads running.
        System.exit(0);
    }
}
