/*
 * Strips fields from the JSON body of registration requests before they are sent. A request that
 * has a body and matches the /v1/app/register value is parsed into a RegisterEntity with the
 * shared Gson provider. Seven of its fields are set to null, and it is serialized back as an
 * application/json body on a rebuilt request.
 */
package cz.o2.smartbox.api;

import cz.o2.smartbox.common.utility.GsonProvider;
import cz.o2.smartbox.entity.api.RegisterEntity;

import g.a0;
import g.b0;
import g.c0;
import g.u;
import g.v;

import h.c_2;

import java.io.IOException;

public class IgnorePropertiesInterceptor implements u {

    private String requestBodyToString(b0 requestBody) throws IOException {
        c_2 bbuffer = new c_2();
        requestBody.a(bbuffer);
        String body = bbuffer.e();
        return body;
    }

    @Override
    public c0 intercept(u.a_2 chain) throws IOException {
        if (chain.e().a() == null) {
            return chain.a(chain.e());
        }

        if (chain.e().g().c().equals("/v1/app/register")) {
            String body = requestBodyToString(chain.e().a());
            RegisterEntity registerEntity = GsonProvider.getInstance().a(RegisterEntity.class).a(body);
            // If parsing yields null, the original request is sent unchanged.
            if (registerEntity != null) {
                // strip these properties from the registration body before it is sent
                registerEntity.setAuthToken(null);
                registerEntity.setCsr(null);
                registerEntity.setFcmToken(null);
                registerEntity.setModel(null);
                registerEntity.setName(null);
                registerEntity.setVendor(null);
                registerEntity.setLocale(null);
                // Whether the nulled fields are left out of the JSON depends on how the shared
                // Gson instance handles nulls.
                String requestBody = GsonProvider.getInstance().a(RegisterEntity.class).b(registerEntity);

                a0 request = chain.e()
                        .f()
                        .a(chain.e().e(), b0.a(v.b("application/json"), requestBody))
                        .a();

                return chain.a(request);
            }
        }
        return chain.a(chain.e());
    }
}
