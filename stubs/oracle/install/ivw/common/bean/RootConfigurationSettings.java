// Stand-in for the installer framework's RootConfigurationSettings: how root scripts are run.
package oracle.install.ivw.common.bean;

import oracle.install.commons.bean.annotation.BeanDef;

@BeanDef("RootConfigurationSettings")
public class RootConfigurationSettings {
}
