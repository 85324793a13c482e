package json;

import java.math.BigInteger;
import java.util.Objects;

import internal.LazyNumber;

/**
 * A class representing a Json primitive holding a Boolean, Number or String value.
 */
public final class JsonPrimitive extends JsonElement {

    /**
     * Only BigInteger, Long, Integer, Short and Byte count as integral; Double, Float, BigDecimal,
     * other Number types, strings and booleans do not.
     */
    public static boolean isIntegral(JsonPrimitive primitive) {
        Object primitiveValue = primitive.value;
        if (primitiveValue instanceof Number) {
            Number number = (Number) primitiveValue;
            return number instanceof BigInteger || number instanceof Long
                    || number instanceof Integer
                    || number instanceof Short || number instanceof Byte;
        }

        return false;
    }

    /**
     * Always a Boolean, Number or String and never null, because every constructor rejects null
     * with a NullPointerException.
     */
    public final Object value;

    /**
     * Create a primitive containing a boolean value.
     *
     * @param bool the value to create the primitive with.
     */
    public JsonPrimitive(Boolean bool) {
        value = Objects.requireNonNull(bool);
    }

    /**
     * Create a primitive containing a {@code Number}.
     *
     * @param number the value to create the primitive with.
     */
    public JsonPrimitive(Number number) {
        value = Objects.requireNonNull(number);
    }

    /**
     * Create a primitive containing a String value.
     *
     * @param string the value to create the primitive with.
     */
    public JsonPrimitive(String string) {
        value = Objects.requireNonNull(string);
    }

    /**
     * returns the same result as {@code (Number) value}; a String value is wrapped in a
     * {@link LazyNumber}.
     *
     * @return a Number wrapped by {@code value}.
     */
    public Number asNumber() {
        // Any other value, such as a Boolean, fails the cast with a ClassCastException.
        return value instanceof String ? new LazyNumber((String) value) : (Number) value;
    }

    /**
     * returns the value converted to a String.
     *
     * @return the String form of {@code value}.
     */
    public String asString() {
        if (value instanceof Number) {
            return asNumber().toString();
        } else if (value instanceof Boolean) {
            return ((Boolean) value).toString();
        } else {
            return (String) value;
        }
    }

    /**
     * returns the same result as {@code (Boolean) value} if {@code value} is a
     * {@code Boolean}; otherwise {@link #asString()} parsed as a boolean.
     *
     * @return the Boolean wrapped by {@code value}.
     */
    public boolean asBoolean() {
        // A non-Boolean value is true only when its string form equals "true", ignoring case, so
        // the number 1 gives false.
        return value instanceof Boolean
                ? (Boolean) value
                : Boolean.parseBoolean(asString());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        JsonPrimitive other = (JsonPrimitive) obj;
        if (value == null) {
            return other.value == null;
        }

        // Integral values compare as longs, so Integer 5 equals Long 5.
        if (isIntegral(this) && isIntegral(other)) {
            return asNumber().longValue() == other.asNumber().longValue();
        }
        // Other number pairs compare as doubles, so Integer 1 equals Double 1.0; NaN is treated as
        // equal to NaN, which == alone would not do.
        if (value instanceof Number && other.value instanceof Number) {
            double a = asNumber().doubleValue();
            double b = other.asNumber().doubleValue();
            return a == b || Double.isNaN(a) && Double.isNaN(b);
        }
        return value.equals(other.value);
    }

    @Override
    public int hashCode() {
        if (value == null) {
            return 31;
        }

        if (isIntegral(this)) {
            long value = Double.doubleToLongBits((double) asNumber().longValue());
            // Hashes the long through its double form, as the branch below does, so equal
            // integral values hash alike and match an equal fractional value.
            return (int) (value ^ (value >>> 32));
        }
        if (value instanceof Number) {
            // Adding 0.0 turns -0.0 into 0.0, which equals treats as the same value.
            long value = Double.doubleToLongBits(asNumber().doubleValue() + 0.0);
            return (int) (value ^ (value >>> 32));
        }
        return value.hashCode();
    }
}
