// Stand-in for the installer framework's Configurable: a job that carries configuration tools.
package oracle.install.driver.oui;

import java.util.List;

import oracle.install.driver.oui.config.ConfigAssistantParams;

public interface Configurable {
    void addConfigAssistantParams(ConfigAssistantParams params);

    List<ConfigAssistantParams> getConfigAssistantParams();
}
