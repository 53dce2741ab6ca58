/*
 * Plain holder for an HTTP method, URL and request body.
 */
package app.model;

import app.network.HttpMethod;

public class HttpRequest {

    public HttpMethod method = HttpMethod.POST;
    public String url, body;

    public HttpRequest(HttpMethod method, String url, String body) {
        // Overwrites the POST initializer, so passing null leaves method null.
        this.method = method;
        this.url = url;
        this.body = body;
    }


    public String getBody() {
        return body;
    }

    public HttpMethod getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }
}
