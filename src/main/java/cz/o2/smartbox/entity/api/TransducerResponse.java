/*
 * Wraps the JSON "transducers" array, which Moshi decodes into TransducerResponseEntity items; the
 * list is null when the key is absent.
 */
package cz.o2.smartbox.entity.api;

import com.squareup.moshi.Json;

import java.util.List;

public class TransducerResponse {

    @Json(name = "transducers")
    private List<TransducerResponseEntity> mTransducerList;

    public List<TransducerResponseEntity> getTransducerList() {
        return mTransducerList;
    }

    public void setTransducerList(List<TransducerResponseEntity> mTransducerList) {
        this.mTransducerList = mTransducerList;
    }

}
