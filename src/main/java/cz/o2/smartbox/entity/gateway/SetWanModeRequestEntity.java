/*
 * Builds a gateway request for the setWanMode method of the NMC service. Unlike most requests
 * here, its parameters are a JSON string rather than an object.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Moshi;
import org.koin.java.KoinJavaComponent;

public class SetWanModeRequestEntity extends BaseGatewayRequestEntity {

  private static final String SERVICE = "NMC";
  private static final String METHOD = "setWanMode";

  public SetWanModeRequestEntity(String wanMode) {
    // Moshi is fetched from Koin, so a Moshi definition must be registered before construction.
    // For example, wanMode "X" becomes {"WanMode":"X"}.
    super(SERVICE, METHOD, KoinJavaComponent.<Moshi>get(Moshi.class).adapter(SetWanModeParameterEntity.class)
        .toJson(new SetWanModeParameterEntity(wanMode)));
  }
}
