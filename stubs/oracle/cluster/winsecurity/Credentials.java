// Stand-in for the cluster framework's Credentials: Windows built-in accounts.
package oracle.cluster.winsecurity;

public class Credentials {
    public enum BuiltinUser {
        LOCALSERVICE
    }
}
