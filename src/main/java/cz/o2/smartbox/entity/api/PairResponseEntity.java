/*
 * Decodes a pairing response: result lists under the JSON keys "200" and "500", two flags, and
 * master data both as plain strings and as MasterEnhancedEntity objects. getMastersNames joins the
 * plain strings into one display string.
 */
package cz.o2.smartbox.entity.api;

import com.squareup.moshi.Json;

import java.util.List;

public class PairResponseEntity {

    @Json(name = "200")
    private List<PairResultEntity> successPairList;

    @Json(name = "500")
    private List<PairResultEntity> errorPairList;

    /**
     * Primitive booleans default to false, so a response without is_master or is_principal_app
     * reads as false.
     */
    @Json(name = "is_master")
    private boolean isMaster;

    @Json(name = "is_principal_app")
    private boolean isPrincipalApp;

    @Json(name = "masters")
    private List<String> masters;

    @Json(name = "masters_enhanced")
    private List<MasterEnhancedEntity> mastersEnhanced;

    // Getters and setters

    public List<PairResultEntity> getErrorPairList() {
        return errorPairList;
    }

    public List<String> getMasters() {
        return masters;
    }

    public List<MasterEnhancedEntity> getMastersEnhanced() {
        return mastersEnhanced;
    }

    /**
     * Returns all master names as a comma-separated String
     */
    public String getMastersNames() {
        StringBuilder mastersNames = new StringBuilder();

        // A null list yields an empty string rather than null, so callers can use the result
        // directly.
        if (masters == null) {
            return mastersNames.toString();
        }

        for (String master : masters) {

            // The separator goes in only once something has been written, so ["a", "b"] gives "a,
            // b"; an empty first entry leaves the next one without a leading separator, and a null
            // entry appends "null".
            if (mastersNames.length() > 0) {
                mastersNames.append(", ");
            }

            mastersNames.append(master);
        }

        return mastersNames.toString();
    }

    public List<PairResultEntity> getSuccessPairList() {
        return successPairList;
    }

    public boolean isMaster() {
        return isMaster;
    }

    public boolean isPrincipalApp() {
        return isPrincipalApp;
    }

    public void setErrorPairList(List<PairResultEntity> errorPairList) {
        this.errorPairList = errorPairList;
    }

    public void setMaster(boolean isMaster) {
        this.isMaster = isMaster;
    }

    public void setMasters(List<String> masters) {
        this.masters = masters;
    }

    public void setMastersEnhanced(List<MasterEnhancedEntity> mastersEnhanced) {
        this.mastersEnhanced = mastersEnhanced;
    }

    public void setPrincipalApp(boolean isPrincipalApp) {
        this.isPrincipalApp = isPrincipalApp;
    }

    public void setSuccessPairList(List<PairResultEntity> successPairList) {
        this.successPairList = successPairList;
    }
}
