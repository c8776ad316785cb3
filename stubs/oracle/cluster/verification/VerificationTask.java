// Stand-in for the cluster verification framework's VerificationTask: one prerequisite check.
package oracle.cluster.verification;

public class VerificationTask {
    private final String name;
    private final String description;

    public VerificationTask(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name + ": " + description;
    }
}
