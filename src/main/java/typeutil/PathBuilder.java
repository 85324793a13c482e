/*
 * Appends path.s(), pathsName and path.h() to sb and returns the builder's entire content,
 * including any earlier text.
 */
package typeutil;

import com.squareup.moshi.p_2;

import java.io.IOException;

public final class PathBuilder {
    public static String appendPath(p_2 path, StringBuilder sb, String pathsName) throws IOException{
        sb.append(path.s());
        sb.append(pathsName);
        sb.append(path.h());
        return sb.toString();
    }
}
