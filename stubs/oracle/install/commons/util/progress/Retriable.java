// Stand-in for the installer framework's Retriable: a job the framework can run again.
package oracle.install.commons.util.progress;

import java.util.List;

public interface Retriable<T> {
    void retry() throws Exception;

    List<T> getRetriableJobs();
}
