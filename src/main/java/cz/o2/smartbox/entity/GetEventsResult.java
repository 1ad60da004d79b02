/*
 * Holds three independent boolean flags named loadAPI, loadDB and loadDevices. The no-argument
 * constructor leaves all of them false. The three-argument constructor sets them together, and the
 * setters change them one at a time.
 */
package cz.o2.smartbox.entity;

public class GetEventsResult {
    private boolean loadAPI       = false;
    private boolean loadDB        = false;
    private boolean loadDevices   = false;

    public boolean isLoadAPI() {
        return loadAPI;
    }

    public boolean isLoadDB() {
        return loadDB;
    }

    public boolean isLoadDevices() {
        return loadDevices;
    }

    public void setLoadAPI(boolean loadAPI) {
        this.loadAPI = loadAPI;
    }

    public void setLoadDB(boolean loadDB) {
        this.loadDB = loadDB;
    }

    public void setLoadDevices(boolean loadDevices) {
        this.loadDevices = loadDevices;
    }

    public GetEventsResult() {
    }

    public GetEventsResult(boolean loadAPI, boolean loadDB, boolean loadDevices) {
        this.loadAPI = loadAPI;
        this.loadDB = loadDB;
        this.loadDevices = loadDevices;
    }
}
