// Stand-in for the installer framework's ResourceURL: a key in a resource bundle.
package oracle.install.commons.util;

public class ResourceURL {
    final String bundle;
    final String key;

    private ResourceURL(String bundle, String key) {
        this.bundle = bundle;
        this.key = key;
    }

    public static ResourceURL resURL(String bundle, String key) {
        return new ResourceURL(bundle, key);
    }
}
