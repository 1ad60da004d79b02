/*
 * Mirrors a WAN status JSON object from the gateway, with each field bound by Moshi to the key
 * named in its @Json annotation. Only LinkState is decoded into a dedicated type, WanLinkState.
 * Addresses, DNS servers, protocol and errors all stay raw strings. The class only stores and
 * returns values; nothing here parses, splits or validates them, so any format rules belong to the
 * callers.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

import cz.o2.smartbox.types.WanLinkState;

public class WANStatusEntity {

  @Json(name = "ConnectionState")
  private String ConnectionState;

  /**
   * DNSServers is a single string, not a list, so a caller wanting separate servers must split it
   * on whatever separator the gateway sends.
   */
  @Json(name = "DNSServers")
  private String DNSServers;

  @Json(name = "IPAddress")
  private String IPAddress;

  @Json(name = "IPv6Address")
  private String IPv6Address;

  @Json(name = "LastConnectionError")
  private String LastConnectionError;

  /**
   * This is the only field not kept as a plain string, so its decoding depends entirely on how
   * Moshi handles WanLinkState.
   */
  @Json(name = "LinkState")
  private WanLinkState LinkState;

  @Json(name = "LinkType")
  private String LinkType;

  @Json(name = "MACAddress")
  private String MACAddress;

  @Json(name = "Protocol")
  private String Protocol;

  @Json(name = "RemoteGateway")
  private String RemoteGateway;

  public String getConnectionState() {
    return ConnectionState;
  }

  public String getDNSServers() {
    return DNSServers;
  }

  public String getIPAddress() {
    return IPAddress;
  }

  public String getIPv6Address() {
    return IPv6Address;
  }

  public String getLastConnectionError() {
    return LastConnectionError;
  }

  public WanLinkState getLinkState() {
    return LinkState;
  }

  public String getLinkType() {
    return LinkType;
  }

  public String getMACAddress() {
    return MACAddress;
  }

  public String getProtocol() {
    return Protocol;
  }

  public String getRemoteGateway() {
    return RemoteGateway;
  }

  /**
   * Setters for capitalised fields assign them without this, because the lower-case parameter name
   * differs from the field name.
   */
  public void setConnectionState(String connectionState) {
    ConnectionState = connectionState;
  }

  public void setDNSServers(String DNSServers) {
    this.DNSServers = DNSServers;
  }

  public void setIPAddress(String IPAddress) {
    this.IPAddress = IPAddress;
  }

  public void setIPv6Address(String IPv6Address) {
    this.IPv6Address = IPv6Address;
  }

  public void setLastConnectionError(String lastConnectionError) {
    LastConnectionError = lastConnectionError;
  }

  public void setLinkState(WanLinkState linkState) {
    LinkState = linkState;
  }

  public void setLinkType(String linkType) {
    LinkType = linkType;
  }

  public void setMACAddress(String MACAddress) {
    this.MACAddress = MACAddress;
  }

  public void setProtocol(String protocol) {
    Protocol = protocol;
  }

  public void setRemoteGateway(String remoteGateway) {
    RemoteGateway = remoteGateway;
  }
}
