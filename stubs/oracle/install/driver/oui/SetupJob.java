// Stand-in for the installer framework's SetupJob. Its work stands in for copying the software: it
// logs the session variables, creates the home and registers it in the central inventory.
package oracle.install.driver.oui;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.logging.Logger;

import oracle.install.commons.util.progress.Job;
import oracle.install.library.util.InventoryInfo;

public class SetupJob extends Job {
    private static final Logger logger = Logger.getLogger(SetupJob.class.getName());
    private final SessionDetails sessionDetails;

    public enum OUISetupMode {
        INSTALL
    }

    public SetupJob(Object id, String description, float weight, SessionDetails sessionDetails,
                    boolean multinode) {
        super(id, description, weight);
        this.sessionDetails = sessionDetails;
    }

    public SessionDetails getSessionDetails() {
        return sessionDetails;
    }

    @Override
    public Callable<?> getWork() {
        return () -> {
            Map<String, Object> variables = sessionDetails.getVariableMap();
            for (Map.Entry<String, Object> entry : variables.entrySet()) {
                Object value = entry.getValue();
                logger.info(entry.getKey() + " = "
                        + (value instanceof Object[] ? Arrays.toString((Object[]) value) : value));
            }
            String home = (String) variables.get("ORACLE_HOME");
            new File(home).mkdirs();
            InventoryInfo.getInstance().registerHome((String) variables.get("ORACLE_HOME_NAME"), home,
                    (String) variables.get("INVENTORY_LOCATION"), (String) variables.get("UNIX_GROUP_NAME"));
            return null;
        };
    }
}
