/*
 * Encrypts outgoing request bodies with EciesCrypto and decrypts the replies, using the value the
 * request carries under X-smartbox-public-key as the key. The body is read as UTF-8, encrypted,
 * framed with $ markers and sent in a rebuilt request with a text/plain body. A reply body marked
 * with $ is decrypted with the same key, its gateway key names are rewritten, and it is returned
 * as application/json.
 */
package cz.o2.smartbox.api;

import android.text.TextUtils;

import cz.o2.smartbox.crypto.EciesCrypto;

import g.a0;
import g.b0;
import g.c0;
import g.d0;
import g.u;
import g.v;

import h.c_2;

import java.io.IOException;
import java.nio.charset.Charset;

public class ECIESInterceptor implements u {

    @SuppressWarnings("ConstantConditions")
    @Override
    public c0 intercept(u.a_2 chain) throws IOException {
        a0 request = chain.e();
        b0 requestBody = request.a();
        String publicKey = request.a("X-smartbox-public-key");
        // Without a key or a body, the request goes on unchanged, and its reply skips both
        // decryption and renaming.
        if (publicKey == null || requestBody == null) {
            return chain.a(request);
        }
        c_2 buffer = new c_2();
        requestBody.a(buffer);

        String encryptedBody;
        try {
            // A ciphertext X is sent as $X$, the same marker the reply check below looks for.
            encryptedBody = "$" + EciesCrypto.encrypt(publicKey, buffer.a(Charset.forName("UTF-8"))) + "$";
        }
        catch (Exception ex) {
            throw new IOException(ex);
        }

        request = request
                    .f()
                    .a("X-smartbox-public-key")
                    .a(request.e(), b0.a(v.b("text/plain"), encryptedBody))
                    .a();

        c0 response = chain.a(request);

        d0 responseBody = response.a();
        // Stays empty when the reply has no body, so such a reply is rebuilt with an empty
        // JSON-typed body.
        String responseBodyString = "";
        if (responseBody != null) {
            responseBodyString = responseBody.e();
            // Only replies containing a $ are decrypted, after every $ is removed; for example,
            // $Y$ decrypts Y. Other bodies are only renamed.
            if (!TextUtils.isEmpty(responseBodyString) && responseBodyString.contains("$")) {
                try {
                    responseBodyString = EciesCrypto.decrypt(publicKey, responseBodyString.replace("$", ""));
                }
                catch (Exception ex) {
                    throw new IOException(ex);
                }
            }
        }

        // map the gateway's response keys to the field names the app expects
        return response
                .r()
                .a(d0.a(v.b("application/json"), responseBodyString
                        .replace("ReturnValue", "status")
                        .replace("OutArguments", "data")
                        .replace("Errors", "errors")
                ))
                .a();
    }
}
