// Stand-in for the installer framework's CVUHelper: the prerequisite checks of a prereq XML,
// <prerequisites><check name="" description=""/>...</prerequisites>.
package oracle.install.library.util.cvu;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import oracle.cluster.verification.PreReqType;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.VerificationTask;
import oracle.install.lcm.managers.InstallManager;

public class CVUHelper {
    private final Map<PreReqType, String> xmlFiles = new EnumMap<PreReqType, String>(PreReqType.class);

    public static CVUHelper getInstance() {
        return new CVUHelper();
    }

    public void setPreReqXmlFile(PreReqType type, String path) {
        xmlFiles.put(type, path);
    }

    /** The default prereq XML, cvu_prereq.xml in the CVU folder. */
    public static String getPrereqXML() {
        return new File(InstallManager.getShiphome().getCVUPath(), "cvu_prereq.xml").getPath();
    }

    /** One task per check of the XML set for PREREQ_SI_DB_INST, else of the default. */
    public List<VerificationTask> getPreReqTasksForSIDBInst() throws VerificationException {
        String path = xmlFiles.getOrDefault(PreReqType.PREREQ_SI_DB_INST, getPrereqXML());
        List<VerificationTask> tasks = new ArrayList<VerificationTask>();
        try {
            NodeList checks = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(path))
                    .getElementsByTagName("check");
            for (int i = 0; i < checks.getLength(); i++) {
                Element check = (Element) checks.item(i);
                tasks.add(new VerificationTask(check.getAttribute("name"), check.getAttribute("description")));
            }
        } catch (Exception e) {
            throw new VerificationException("Cannot read the prereq XML " + path, e);
        }
        return tasks;
    }
}
