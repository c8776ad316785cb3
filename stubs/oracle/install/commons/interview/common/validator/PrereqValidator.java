// Stand-in for the installer framework's PrereqValidator: only named in an annotation.
package oracle.install.commons.interview.common.validator;

public class PrereqValidator {
}
