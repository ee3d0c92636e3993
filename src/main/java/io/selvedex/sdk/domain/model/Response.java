package io.selvedex.sdk.domain.model;

/** An HTTP answer of the analytics server. */
public class Response {
    public final int code;
    public final String body;

    public Response(int code, String body) {
        this.code = code;
        this.body = body;
    }

    @Override
    public String toString() {
        return "Response[" + code + ", " + body + ']';
    }
}
