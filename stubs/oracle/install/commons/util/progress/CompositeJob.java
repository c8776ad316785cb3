// Stand-in for the installer framework's CompositeJob: runs its child jobs in order.
package oracle.install.commons.util.progress;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class CompositeJob extends Job {
    private final List<Job> jobs = new ArrayList<Job>();

    public CompositeJob() {
        this("install", "", 1f);
    }

    public CompositeJob(Object id, String description, float weight) {
        super(id, description, weight);
    }

    public void add(Job job) {
        jobs.add(job);
    }

    public List<Job> getJobs() {
        return jobs;
    }

    @Override
    public Callable<?> getWork() {
        return () -> {
            for (Job job : jobs) {
                job.run();
            }
            return null;
        };
    }
}
