/*
 * A JsonFailure subtype that can be caught on its own; each constructor passes its message and
 * cause unchanged to JsonFailure.
 */
package json;

public final class JsonSyntaxFailure extends JsonFailure {
    private static final long serialVersionUID = 1;

    public JsonSyntaxFailure(String msg) {
        super(msg);
    }

    public JsonSyntaxFailure(String msg, Throwable cause) {
        super(msg, cause);
    }

    public JsonSyntaxFailure(Throwable cause) {
        super(cause);
    }
}
