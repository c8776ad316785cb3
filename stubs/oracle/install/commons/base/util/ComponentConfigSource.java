// Stand-in for the installer framework's ComponentConfigSource: where a component XML lies.
package oracle.install.commons.base.util;

import java.net.URL;

public class ComponentConfigSource {
    private final URL url;

    public ComponentConfigSource(URL url) {
        this.url = url;
    }

    public URL getURL() {
        return url;
    }
}
