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

    public boolean isLocalHost(String node) {
        String shortName = getFullHostName().split("\\.")[0];
        try {
            shortName = InetAddress.getLocalHost().getHostName().split("\\.")[0];
        } catch (UnknownHostException e) {
            // the full name's first part stands
        }
        return node.equalsIgnoreCase("localhost") || node.equalsIgnoreCase(getFullHostName())
                || node.split("\\.")[0].equalsIgnoreCase(shortName);
    }
}
