/*
 * Response whose users key holds a list deserialized directly into UserModel objects.
 */
package cz.o2.smartbox.entity.api;

import com.squareup.moshi.Json;

import cz.o2.smartbox.core.db.model.UserModel;

import java.util.List;

public class GatewayUsersResponseEntity {
    @Json(name = "users") private List<UserModel> userModels;

    public List<UserModel> getUserModels() {
        return userModels;
    }

    public void setUserModels(List<UserModel> userModels) {
        this.userModels = userModels;
    }
}
