// Stand-in for the installer framework's Resource: texts of one resource bundle.
package oracle.install.commons.util;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Resource {
    private final String bundleName;

    Resource(String bundleName) {
        this.bundleName = bundleName;
    }

    /** The bundle's text for the key, else the default, formatted with the arguments. */
    public String getString(String key, String defaultValue, Object... args) {
        String text = defaultValue;
        try {
            text = ResourceBundle.getBundle(bundleName).getString(key);
        } catch (MissingResourceException e) {
            // the default stands
        }
        return text == null || args.length == 0 ? text : MessageFormat.format(text, args);
    }
}
