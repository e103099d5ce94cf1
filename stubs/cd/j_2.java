package cd;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;
import storagemeta.ResponseMetadata;
import storagemodel.ObjectResult;

/**
 * Stand-in for the Volcengine TOS SDK's client (not served): a is the configuration (with its HTTP
 * client), b the request factory; c, d, e are client switches (auto-recognise content type, CRC,
 * client-side retries). a(input) uploads one object with a plain PUT of the content to
 * https://bucket.endpoint/key. When the system property "backend.url" is set (as for the app's
 * backend stand-in, e.g. http://127.0.0.1:8080) the PUT goes to that address instead, with the
 * same path, so a local stand-in server receives the object.
 */
public final class j_2 {
    public final h a;
    public final l_2 b;
    public boolean c;
    public boolean d;
    public boolean e;

    public j_2(h config, l_2 factory) {
        this.a = config;
        this.b = factory;
    }

    public ObjectResult a(final jd.b_2 input) throws IOException {
        String base;
        String backend = System.getProperty("backend.url");
        if (backend != null && !backend.isEmpty()) {
            base = backend;
        } else if (b.endpoint.startsWith("http")) {
            int schemeEnd = b.endpoint.indexOf("://") + 3;
            base = b.endpoint.substring(0, schemeEnd) + input.c.c + "." + b.endpoint.substring(schemeEnd);
        } else {
            base = "https://" + input.c.c + "." + b.endpoint;
        }
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                return input.c.e;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                Source source = Okio.source(input.d);
                sink.writeAll(source);
            }
        };
        Request.Builder request = new Request.Builder().url(base + "/" + input.c.d).put(body);
        if (b.h != null) {
            request.header("User-Agent", b.h);
        }
        if (b.signer != null) {
            request.header("X-Tos-Security-Token", b.signer.credentials.securityToken);
        }
        try (Response response = a.a.newCall(request.build()).execute()) {
            Map<String, String> headers = new HashMap<>();
            for (String name : response.headers().names()) {
                headers.put(name.toLowerCase(), response.header(name));
            }
            ResponseMetadata metadata = new ResponseMetadata(response.code(), headers.get("x-tos-request-id"), headers.get("x-tos-id-2"), headers);
            if (!response.isSuccessful()) {
                throw new vc.a_2("put object failed with status " + response.code(), null);
            }
            ObjectResult result = new ObjectResult();
            result.metadata = metadata;
            result.eTag = response.header("ETag");
            result.versionId = response.header("X-Tos-Version-Id");
            result.crc64 = response.header("x-tos-hash-crc64ecma");
            result.callbackResult = response.body() == null ? null : response.body().string();
            return result;
        }
    }
}
