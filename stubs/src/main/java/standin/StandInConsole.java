// Stand-in host for GUI Admin Tools: not the real server.
package standin;

import org.bukkit.command.ConsoleCommandSender;

/**
 * The console: what it is sent prints as "[console] text"; it has every permission.
 */
public class StandInConsole implements ConsoleCommandSender {
    private final StandInServer server;

    StandInConsole(StandInServer server) {
        this.server = server;
    }

    @Override
    public void sendMessage(String message) {
        server.printAs("console", message);
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }

    @Override
    public boolean hasPermission(String name) {
        return true;
    }

    @Override
    public boolean isOp() {
        return true;
    }
}
