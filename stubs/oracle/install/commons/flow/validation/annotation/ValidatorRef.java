// Stand-in for the installer framework's ValidatorRef: names the validator of an action.
package oracle.install.commons.flow.validation.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ValidatorRef {
    Class<?> value();
}
