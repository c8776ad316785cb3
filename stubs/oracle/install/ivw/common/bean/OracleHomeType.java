// Stand-in for the installer framework's OracleHomeType.
package oracle.install.ivw.common.bean;

public enum OracleHomeType {
    Client, Database
}
