/*
 * An unchecked exception for JSON failures, carrying a message, a cause or both; JsonIoFailure and
 * JsonSyntaxFailure extend it.
 */
package json;

public class JsonFailure extends RuntimeException {
    public static final long serialVersionUID = -4086729973971783390L;

    public JsonFailure(String message) {
        super(message);
    }

    public JsonFailure(String message, Throwable cause) {
        super(message, cause);
    }

    public JsonFailure(Throwable cause) {
        super(cause);
    }
}
