/*
 * Builds a multipart/form-data POST body by hand and returns the raw NetworkResponse. Subclasses
 * override getParams for text fields and getByteData for files. getBody writes every text part,
 * then every file part, then the closing delimiter, all separated by one boundary that
 * getBodyContentType also announces. Headers come from the constructor, with Volley's defaults
 * used when that map is null.
 */
package com.telletia.android.network.moltipart;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * A multipart/form-data POST: the text fields of getParams and the files of getByteData. The raw
 * response goes to the listener.
 */
public class VolleyMultipartRequest extends Request<NetworkResponse> {
    private static final String LINE_END = "\r\n";
    private static final String TWO_HYPHENS = "--";

    /**
     * Fixed once per request at creation, so the Content-Type header and the body always use the
     * same value.
     */
    private final String boundary = "volley-" + System.currentTimeMillis();
    private final Map<String, String> headers;
    private final Response.Listener<NetworkResponse> listener;

    public VolleyMultipartRequest(String url, Map<String, String> headers,
                                  Response.Listener<NetworkResponse> listener,
                                  Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        this.headers = headers;
        this.listener = listener;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return headers != null ? headers : super.getHeaders();
    }

    /**
     * Files to send, by part name.
     */
    protected Map<String, DataPart> getByteData() throws AuthFailureError {
        // No files by default, so a request that doesn't override this sends text fields only.
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // Each text field becomes one part. For example, name=a with boundary
                    // volley-123 gives these lines: --volley-123, Content-Disposition: form-data;
                    // name="name", Content-Type: text/plain; charset=UTF-8, an empty line, then a.
                    write(out, TWO_HYPHENS + boundary + LINE_END);
                    write(out, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END);
                    write(out, "Content-Type: text/plain; charset=UTF-8" + LINE_END + LINE_END);
                    // A null value is sent as an empty field rather than skipped.
                    write(out, (entry.getValue() == null ? "" : entry.getValue()) + LINE_END);
                }
            }
            Map<String, DataPart> data = getByteData();
            if (data != null) {
                for (Map.Entry<String, DataPart> entry : data.entrySet()) {
                    DataPart part = entry.getValue();
                    write(out, TWO_HYPHENS + boundary + LINE_END);
                    write(out, "Content-Disposition: form-data; name=\"" + entry.getKey()
                            + "\"; filename=\"" + part.getFileName() + "\"" + LINE_END);
                    write(out, "Content-Type: " + part.getType() + LINE_END + LINE_END);
                    // The file bytes are written raw, with no encoding, followed by CRLF before
                    // the next boundary.
                    out.write(part.getContent());
                    write(out, LINE_END);
                }
            }
            // The closing delimiter ends with two extra hyphens, e.g. --volley-123--, and must
            // come after every part.
            write(out, TWO_HYPHENS + boundary + TWO_HYPHENS + LINE_END);
        } catch (IOException e) {
            // On a write failure, no body is returned at all.
            return null;
        }
        return out.toByteArray();
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // The whole response passes through untouched and parsing is left to the listener; its
        // cache headers decide how Volley caches it.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        listener.onResponse(response);
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * One file part: its file name, bytes and MIME type.
     */
    public static class DataPart {
        private final String fileName;
        private final byte[] content;
        private final String type;

        public DataPart(String fileName, byte[] content, String type) {
            this.fileName = fileName;
            // Keeps the caller's array itself, so changing that array before the body is built
            // changes what is sent.
            this.content = content;
            this.type = type;
        }

        public String getFileName() {
            return fileName;
        }

        public byte[] getContent() {
            return content;
        }

        public String getType() {
            return type;
        }
    }
}
