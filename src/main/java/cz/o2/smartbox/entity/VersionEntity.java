/*
 * Holds two strings, enforce and notify; @Keep stops the class and its setters from being removed
 * or renamed when the code is shrunk.
 */
package cz.o2.smartbox.entity;

import androidx.annotation.Keep;

@Keep
public class VersionEntity {
    private String enforce;
    private String notify;

    public String getEnforce() {
        return enforce;
    }

    public String getNotify() {
        return notify;
    }

    @Keep
    public void setEnforce(String enforce) {
        this.enforce = enforce;
    }

    @Keep
    public void setNotify(String notify) {
        this.notify = notify;
    }
}
