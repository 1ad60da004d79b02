/*
 * Carries the outcome of loading events for one channel: either a channel id with its list of
 * event wrappers, or just an error flag.
 */
package cz.o2.smartbox.entity;

import java.util.List;

public class GetEventResponseWrapperEntity {
    private int                          mChannelId;
    private List<GetEventWrapperEntity>  mWrapperEntityList;
    private boolean        mError;

    /**
     * mError stays false here, so a successful response is one built by this constructor.
     */
    public GetEventResponseWrapperEntity(int channelId, List<GetEventWrapperEntity> wrapperEntityList) {
        mChannelId = channelId;
        mWrapperEntityList = wrapperEntityList;
    }

    public int getChannelId() {
        return mChannelId;
    }

    public List<GetEventWrapperEntity> getWrapperEntityList() {
        return mWrapperEntityList;
    }

    public boolean isError() {
        return mError;
    }

    public void setChannelId(int channelId) {
        mChannelId = channelId;
    }

    public void setError(boolean error) {
        mError = error;
    }

    public void setWrapperEntityList(List<GetEventWrapperEntity> wrapperEntityList) {
        mWrapperEntityList = wrapperEntityList;
    }

    /**
     * Leaves the channel id at 0 and the list null, so readers should check isError before using
     * them.
     */
    public GetEventResponseWrapperEntity(boolean error) {
        mError = error;
    }
}
