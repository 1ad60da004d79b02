/*
 * Request body naming a package type and a gateway, written by Moshi under the JSON keys
 * packageTypeId and gateway.
 */
package cz.o2.smartbox.entity.api;

import com.squareup.moshi.Json;

public class PackageOrderEntity {

    @Json(name = "gateway")
    private String gatewayId;

    /**
     * A primitive int, so it has no null state and holds 0 until set.
     */
    @Json(name = "packageTypeId")
    private int packageTypeId;

    public PackageOrderEntity(int packageTypeId, String gatewayId) {
        this.packageTypeId = packageTypeId;
        this.gatewayId = gatewayId;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public int getPackageTypeId() {
        return packageTypeId;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public void setPackageTypeId(int packageId) {
        this.packageTypeId = packageId;
    }
}
