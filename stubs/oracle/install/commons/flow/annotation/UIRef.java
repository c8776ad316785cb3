// Stand-in for the installer framework's UIRef: names the view of an action.
package oracle.install.commons.flow.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface UIRef {
    String value();
}
