// Stand-in for the installer framework's ClientDiagsetupToolJob: creates the diagnostic folder under the base.
package oracle.install.ivw.common.driver;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;

import oracle.install.commons.util.progress.Job;

public class ClientDiagsetupToolJob extends Job {
    private final String oracleBase;

    public ClientDiagsetupToolJob(String oracleHome, String oracleBase, List<String> nodes, String user) {
        super("diagsetup", "Set up the diagnostic folder", 0.01f);
        this.oracleBase = oracleBase;
    }

    @Override
    public Callable<?> getWork() {
        return () -> {
            if (oracleBase != null) {
                Files.createDirectories(new File(oracleBase, "diag").toPath());
            }
            return null;
        };
    }
}
