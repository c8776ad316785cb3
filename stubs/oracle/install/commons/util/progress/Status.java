// Stand-in for the installer framework's Status: the state of a job.
package oracle.install.commons.util.progress;

public enum Status {
    PENDING, INPROGRESS, SUCCEEDED, FAILED
}
