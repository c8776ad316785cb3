// Stand-in for the installer framework's PrepareConfigJobEx: prepares the configuration of a home.
package oracle.install.driver.oui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import oracle.install.commons.util.progress.Job;
import oracle.install.driver.oui.config.ConfigAssistantParams;

public abstract class PrepareConfigJobEx extends Job implements Configurable, Callable<Void> {
    private final List<ConfigAssistantParams> params = new ArrayList<ConfigAssistantParams>();
    private final Map<String, String> transientParameters = new HashMap<String, String>();
    private final String oracleHome;

    public PrepareConfigJobEx(Object id, float weight, String oracleHome, String aggregateId) {
        super(id, "Prepare configuration", weight);
        this.oracleHome = oracleHome;
    }

    public String getOracleHome() {
        return oracleHome;
    }

    public Map<String, String> getTransientParametersMap() {
        return transientParameters;
    }

    @Override
    public void addConfigAssistantParams(ConfigAssistantParams tool) {
        params.add(tool);
    }

    @Override
    public List<ConfigAssistantParams> getConfigAssistantParams() {
        return params;
    }

    @Override
    public Callable<?> getWork() {
        return this;
    }
}
