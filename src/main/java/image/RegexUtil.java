package image;

import java.util.regex.Pattern;

public final class RegexUtil {
    public static boolean matchesPattern(String regex, int flags, String input) {
        return Pattern.compile(regex, flags).matcher(input).find();
    }
}
