// Stand-in for the installer framework's Job: a unit of install work with a status.
package oracle.install.commons.util.progress;

import java.util.concurrent.Callable;

public abstract class Job {
    private final Object id;
    private String description;
    private final float weight;
    private Status status = Status.PENDING;
    private boolean retryEnabled = true;
    private boolean hidden;

    protected Job(Object id, String description, float weight) {
        this.id = id;
        this.description = description;
        this.weight = weight;
    }

    /** The work of this job; run() calls it. */
    public abstract Callable<?> getWork();

    /** Runs the work and keeps the status: SUCCEEDED, or FAILED with the failure passed on. */
    public void run() throws Exception {
        setStatus(Status.INPROGRESS);
        try {
            getWork().call();
        } catch (Exception e) {
            setStatus(Status.FAILED);
            throw e;
        }
        if (status == Status.INPROGRESS) {
            setStatus(Status.SUCCEEDED);
        }
    }

    public Object getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public boolean isRetryEnabled() {
        return retryEnabled;
    }

    public void setRetryEnabled(boolean retryEnabled) {
        this.retryEnabled = retryEnabled;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
}
