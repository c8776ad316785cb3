// Stand-in for the installer framework's PropertyDef: names a bean property; persist puts it in response files.
package oracle.install.commons.bean.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PropertyDef {
    String value();

    boolean persist() default false;
}
