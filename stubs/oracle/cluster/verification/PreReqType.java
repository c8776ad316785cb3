// Stand-in for the cluster verification framework's PreReqType.
package oracle.cluster.verification;

public enum PreReqType {
    PREREQ_SI_DB_INST
}
