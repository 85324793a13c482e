/*
 * A JsonFailure subtype that can be caught on its own; each constructor hands its message and
 * cause straight to JsonFailure.
 */
package json;

public final class JsonIoFailure extends JsonFailure {
    private static final long serialVersionUID = 1;

    public JsonIoFailure(String msg) {
        super(msg);
    }

    public JsonIoFailure(String msg, Throwable cause) {
        super(msg, cause);
    }

    public JsonIoFailure(Throwable cause) {
        super(cause);
    }
}
