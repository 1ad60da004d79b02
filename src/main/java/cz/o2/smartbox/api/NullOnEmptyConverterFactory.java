/*
 * Wraps the response-body converter that Retrofit would choose after this factory. A body whose
 * declared contentLength is exactly 0 converts to null without reaching the delegate. A length of
 * -1, which OkHttp uses for an unknown length such as a chunked body, still goes to the delegate.
 */
package cz.o2.smartbox.api;

import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class NullOnEmptyConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        return (Converter<ResponseBody, Object>) body -> {
            long contentLength = body.contentLength();
            if (contentLength == 0) {
                return null;
            } else {
                return delegate.convert(body);
            }
        };
    }
}
