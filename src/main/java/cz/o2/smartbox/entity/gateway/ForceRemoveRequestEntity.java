/*
 * Builds a failed_node_action call on the ZWave.Node.%s service for the given node name, so node5
 * gives ZWave.Node.node5, with the default action parameters serialized to a JSON string.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Moshi;
import org.koin.java.KoinJavaComponent;

public class ForceRemoveRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "ZWave.Node.%s";
    private static final String METHOD = "failed_node_action";

    public ForceRemoveRequestEntity(String deviceName) {
        super(String.format(SERVICE, deviceName), METHOD, KoinJavaComponent.<Moshi>get(Moshi.class).adapter(ForceRemoveParameterEntity.class).toJson(new ForceRemoveParameterEntity()));
    }
}
