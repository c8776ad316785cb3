// Stand-in for the installer framework's ConfigJob: runs the configuration tools it carries. The tools
// themselves are not here, so its work logs each one with its arguments.
package oracle.install.driver.oui;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.logging.Logger;

import oracle.install.commons.util.progress.Job;
import oracle.install.driver.oui.config.ConfigAssistantParams;

public class ConfigJob extends Job implements Configurable {
    private static final Logger logger = Logger.getLogger(ConfigJob.class.getName());
    private final List<ConfigAssistantParams> params = new ArrayList<ConfigAssistantParams>();
    private final String oracleHome;

    public ConfigJob(Object id, float weight, String oracleHome, String aggregateId) {
        super(id, "", weight);
        this.oracleHome = oracleHome;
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
        return () -> {
            for (ConfigAssistantParams tool : params) {
                logger.info("Configuring " + oracleHome + ": " + tool);
            }
            return null;
        };
    }
}
