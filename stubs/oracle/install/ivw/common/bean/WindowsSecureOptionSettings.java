// Stand-in for the installer framework's WindowsSecureOptionSettings: the Windows Oracle home user.
package oracle.install.ivw.common.bean;

import oracle.install.commons.bean.annotation.BeanDef;
import oracle.install.commons.bean.annotation.PropertyDef;

@BeanDef("WindowsSecureOptionSettings")
public class WindowsSecureOptionSettings {
    private boolean declineOption;
    private String userName;
    private String password;

    /** True when the built-in account is used instead of an Oracle home user. */
    @PropertyDef(value = "oracle_install_IsBuiltInAccount", persist = true)
    public boolean isDeclineOption() {
        return declineOption;
    }

    public void setDeclineOption(boolean declineOption) {
        this.declineOption = declineOption;
    }

    @PropertyDef(value = "oracle_install_OracleHomeUserName", persist = true)
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /** Never a property, so never stored or persisted. */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
