// Stand-in for the installer framework's ConfigAssistantParams: a configuration tool and its arguments.
package oracle.install.driver.oui.config;

import java.util.List;

public class ConfigAssistantParams {
    private final String name;
    private final List<String> arguments;

    public ConfigAssistantParams(String name, List<String> arguments) {
        this.name = name;
        this.arguments = arguments;
    }

    public String getName() {
        return name;
    }

    public List<String> getArguments() {
        return arguments;
    }

    @Override
    public String toString() {
        return name + " " + String.join(" ", arguments);
    }
}
