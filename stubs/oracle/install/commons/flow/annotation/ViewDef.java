// Stand-in for the installer framework's ViewDef: the id of a view.
package oracle.install.commons.flow.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ViewDef {
    String id();
}
