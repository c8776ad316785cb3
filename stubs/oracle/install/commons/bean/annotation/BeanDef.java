// Stand-in for the installer framework's BeanDef: names a settings bean.
package oracle.install.commons.bean.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface BeanDef {
    String value();
}
