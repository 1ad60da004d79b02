/*
 * Holds one page of stream ranges that Moshi decodes from JSON, binding each field by the name in
 * its @Json annotation.
 */
package cz.o2.smartbox.entity.api;

import com.squareup.moshi.Json;

import cz.o2.smartbox.entity.StreamRangeEntity;

import java.util.List;

public class GetStreamRangesResponse {

    /**
     * Filled from the nextPageToken key; stays null when the JSON leaves that key out.
     */
    @Json(name = "nextPageToken")
    private String nextPageToken;

    @Json(name = "ranges")
    private List<StreamRangeEntity> ranges;

    public String getNextPageToken() {
        return nextPageToken;
    }

    public List<StreamRangeEntity> getRanges() {
        return ranges;
    }

    public void setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    public void setRanges(List<StreamRangeEntity> ranges) {
        this.ranges = ranges;
    }
}
