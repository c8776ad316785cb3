// Stand-in for the cluster verification framework's VerificationException.
package oracle.cluster.verification;

public class VerificationException extends Exception {
    public VerificationException(String message, Throwable cause) {
        super(message, cause);
    }
}
