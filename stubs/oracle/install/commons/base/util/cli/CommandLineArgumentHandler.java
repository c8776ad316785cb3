// Stand-in for the installer framework's CommandLineArgumentHandler: the switches the host was given.
package oracle.install.commons.base.util.cli;

import java.util.Arrays;
import java.util.List;

public class CommandLineArgumentHandler {
    private static CommandLineArgumentHandler instance;
    private final List<String> args;

    private CommandLineArgumentHandler(String[] args) {
        this.args = Arrays.asList(args);
    }

    /** Null until the host has set the arguments. */
    public static CommandLineArgumentHandler getInstance() {
        return instance;
    }

    public static void setArguments(String[] args) {
        instance = args == null ? null : new CommandLineArgumentHandler(args);
    }

    /** True when -name was given. */
    public boolean isArgumentPassed(String name) {
        return args.contains("-" + name);
    }
}
