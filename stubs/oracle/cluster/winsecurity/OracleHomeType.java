// Stand-in for the cluster framework's OracleHomeType.
package oracle.cluster.winsecurity;

public enum OracleHomeType {
    Client
}
