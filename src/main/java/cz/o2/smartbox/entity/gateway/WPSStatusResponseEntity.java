/*
 * Holds a WPS status reply in two parts. The first is a list of errors typed as ZwaveErrorEntity.
 * The second is a nested StatusEntity with the WPS flags, the supported and enabled configuration
 * methods, and the SelfPIN string. Either part is null when its key is missing from the JSON, so
 * callers must check both before reading.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

import java.util.List;

public class WPSStatusResponseEntity {

  /**
   * Errors reuse ZwaveErrorEntity, so that class's JSON shape also has to fit the errors this
   * reply carries.
   */
  @Json(name = "errors")
  private List<ZwaveErrorEntity> errors;

  @Json(name = "status")
  private StatusEntity status;

  public List<ZwaveErrorEntity> getErrors() {
    return errors;
  }

  public StatusEntity getStatus() {
    return status;
  }

  public void setErrors(
      List<ZwaveErrorEntity> errors) {
    this.errors = errors;
  }

  public void setStatus(StatusEntity status) {
    this.status = status;
  }

  /**
   * Static nested class, so Moshi can create it without an outer instance. Its boolean flags stay
   * false when their keys are absent.
   */
  public static class StatusEntity {

    /**
     * ConfigMethodsEnabled and ConfigMethodsSupported are kept as raw strings; nothing here splits
     * them into separate methods.
     */
    @Json(name = "ConfigMethodsEnabled")
    private String configMethodsEnabled;

    @Json(name = "ConfigMethodsSupported")
    private String configMethodsSupported;

    @Json(name = "Configured")
    private boolean configured;

    @Json(name = "Enable")
    private boolean enable;

    @Json(name = "PairingInProgress")
    private boolean pairingInProgress;

    /**
     * SelfPIN stays a String, so every character arrives as sent, including any leading zeros.
     */
    @Json(name = "SelfPIN")
    private String selfPIN;

    public String getConfigMethodsEnabled() {
      return configMethodsEnabled;
    }

    public String getConfigMethodsSupported() {
      return configMethodsSupported;
    }

    public String getSelfPIN() {
      return selfPIN;
    }

    public boolean isConfigured() {
      return configured;
    }

    public boolean isEnable() {
      return enable;
    }

    public boolean isPairingInProgress() {
      return pairingInProgress;
    }

    public void setConfigMethodsEnabled(String configMethodsEnabled) {
      this.configMethodsEnabled = configMethodsEnabled;
    }

    public void setConfigMethodsSupported(String configMethodsSupported) {
      this.configMethodsSupported = configMethodsSupported;
    }

    public void setConfigured(boolean configured) {
      this.configured = configured;
    }

    public void setEnable(boolean enable) {
      this.enable = enable;
    }

    public void setPairingInProgress(boolean pairingInProgress) {
      this.pairingInProgress = pairingInProgress;
    }

    public void setSelfPIN(String selfPIN) {
      this.selfPIN = selfPIN;
    }
  }
}
