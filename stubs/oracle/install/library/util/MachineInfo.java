// Stand-in for the installer framework's MachineInfo: this machine's host names.
package oracle.install.library.util;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class MachineInfo {

    public static MachineInfo getInstance() {
        return new MachineInfo();
    }

    public String getFullHostName() {
        try {
            return InetAddress.getLocalHost().getCanonicalHostName();
        } catch (UnknownHostException e) {
            return "localhost";
        }
    }

    /** True for localhost and for this machine's full or short host name. */
    public boolean isLocalHost(String node) {
        String shortNode = node.split("\\.")[0];
        try {
            InetAddress local = InetAddress.getLocalHost();
            return shortNode.equalsIgnoreCase("localhost") || node.equalsIgnoreCase(local.getCanonicalHostName())
                    || shortNode.equalsIgnoreCase(local.getHostName().split("\\.")[0]);
        } catch (UnknownHostException e) {
            return shortNode.equalsIgnoreCase("localhost");
        }
    }
}
