/*
 * A Swing panel that lists every InstallType in declaration order as a radio button with a prompt
 * label below it. All buttons share one ButtonGroup, so at most one is selected. Texts stay empty
 * until localize fills them from the label and help resources. setInstallType and getInstallType
 * translate between the enum and the selected button.
 */
package oracle.install.ivw.client.view;

import java.util.EnumMap;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import oracle.install.commons.util.Application;
import oracle.install.commons.util.Resource;
import oracle.install.ivw.client.bean.ClientInstallSettings.InstallType;
import oracle.install.ivw.client.resource.ClientDialogLabelResID;
import oracle.install.ivw.client.resource.ContextualHelpResource;
import oracle.install.library.util.InstallException;
import oracle.install.library.util.StageSizeInfo;

/**
 * The install types page: one radio button for each type, with its prompt under it.
 */
public class InstallTypesPane extends JPanel {
    private JLabel lblPrompt = new JLabel();
    private ButtonGroup typeGroup = new ButtonGroup();
    /**
     * EnumMaps keep declaration order, so getInstallType scans the buttons in that order.
     */
    private Map<InstallType, JRadioButton> typeButtons =
        new EnumMap<InstallType, JRadioButton>(InstallType.class);
    private Map<InstallType, JLabel> typePrompts = new EnumMap<InstallType, JLabel>(InstallType.class);

    public InstallTypesPane() {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        add(lblPrompt);
        for (InstallType type : InstallType.values()) {
            JRadioButton rdoType = new JRadioButton();
            // The name, e.g. rdoRuntime, also forms the tooltip key in localize.
            rdoType.setName("rdo" + type.name());
            JLabel lblTypePrompt = new JLabel();
            typeGroup.add(rdoType);
            typeButtons.put(type, rdoType);
            typePrompts.put(type, lblTypePrompt);
            add(rdoType);
            add(lblTypePrompt);
        }
    }

    /**
     * Labels with the size of each type in MB; a type without a known size shows none. The &
     * of a label marks its mnemonic.
     */
    public void localize() {
        Application application = Application.getInstance();
        Resource labels = application.getResource(ClientDialogLabelResID.class.getName());
        Resource help = application.getResource(ContextualHelpResource.class.getName());
        lblPrompt.setText(labels.getString("INSTALL_CLIENT_INSTALL_TYPE_DLG_PROMPT", ""));
        for (InstallType type : InstallType.values()) {
            // The key has the form INSTALL_CLIENT_INSTALL_TYPE_DLG_INSTANTCLIENT.
            String key = "INSTALL_CLIENT_INSTALL_TYPE_DLG_" + type.name().toUpperCase();
            // The label is fetched first without a size, so the fallback below has text even when
            // the size lookup throws.
            String label = labels.getString(key + "_LABEL", type.name());
            try {
                // With a size of 1536 the argument is "1536 MB". When StageSizeInfo throws, the
                // plain label is kept with its " ({0})" part removed.
                label = labels.getString(key + "_LABEL", type.name(),
                                         StageSizeInfo.getSize(type.name(), false) + " MB");
            } catch (InstallException e) {
                label = label.replace(" ({0})", "");
            }
            JRadioButton rdoType = typeButtons.get(type);
            // For "&Runtime" the mnemonic is R and the text becomes "Runtime"; a trailing & is
            // left in the text.
            int mnemonic = label.indexOf('&');
            if (mnemonic >= 0 && mnemonic + 1 < label.length()) {
                rdoType.setMnemonic(label.charAt(mnemonic + 1));
                label = label.substring(0, mnemonic) + label.substring(mnemonic + 1);
            }
            rdoType.setText(label);
            rdoType.setToolTipText(help.getString("InstallTypesPane." + rdoType.getName() +
                                                  ".conciseHelpText", null));
            typePrompts.get(type).setText(labels.getString(key + "_PROMPT", ""));
        }
    }

    public void setInstallType(InstallType installType) {
        // A null type throws NullPointerException, since the map returns no button for it.
        typeButtons.get(installType).setSelected(true);
    }

    public InstallType getInstallType() {
        for (Map.Entry<InstallType, JRadioButton> entry : typeButtons.entrySet()) {
            if (entry.getValue().isSelected()) {
                return entry.getKey();
            }
        }
        // Returns null when no button is selected, e.g. before setInstallType.
        return null;
    }

    public void showInstantClient(boolean show) {
        // Hiding the button leaves the selection unchanged.
        typeButtons.get(InstallType.InstantClient).setVisible(show);
        typePrompts.get(InstallType.InstantClient).setVisible(show);
    }
}
