/*
 * A mutable record of one network request and its response: where it went, status, header and body
 * sizes, timing, and error text. Every field is public and written directly by callers, and
 * toString renders a fixed subset of the fields for logging.
 */
package apm;

public final class NetworkLog {
    public String host;
    public int  responseCode;
    public long requestBodySize;
    public long responseBodySize;
    public String url;
    public String requestHeaders;
    public String responseHeaders;
    public String requestContentType;
    public String responseContentType;
    public String errorMessage;
    public String statusText;
    public String protocol;
    public String userAgent;
    public String traceId;
    /**
     * Boxed, so it stays null until set, and toString then prints "null".
     */
    public Long   startTime;
    public boolean completed;
    /**
     * Defaults to -1 rather than 0, so an unassigned record differs from any real non-negative
     * sequence.
     */
    public long sequenceNumber = -1;
    /**
     * Lowercase "get" is the default until a caller sets another method.
     */
    public String method = "get";
    public int    retryCount;
    public long   totalDuration;

    @Override public String toString() {
        return "APMNetworkLog{" +
              "startTime=" + startTime +
              ", url='"    + url + '\'' +
              ", method='" + method + '\'' +
              ", requestHeaders='"      + requestHeaders + '\'' +
              ", responseHeaders='"     + responseHeaders + '\'' +
              ", requestContentType='"  + requestContentType + '\'' +
              ", responseContentType='" + responseContentType + '\'' +
              ", errorMessage='"        + errorMessage + '\'' +
              ", totalDuration="        + totalDuration +
              ", responseCode="         + responseCode +
              ", requestBodySize="      + requestBodySize +
              ", responseBodySize="     + responseBodySize +
              ", requestBody='null'" +
              ", responseBody='null'" +
              '}';
    }
}
