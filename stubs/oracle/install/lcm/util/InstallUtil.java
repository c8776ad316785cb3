// Stand-in for the installer framework's InstallUtil: installer options are system properties.
package oracle.install.lcm.util;

public class InstallUtil {

    public static void setOption(String name, String value) {
        System.setProperty(name, value);
    }
}
