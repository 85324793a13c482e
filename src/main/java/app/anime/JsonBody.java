/*
 * Wraps the empty JSON object {} in an OkHttp request body typed application/json.
 */
package app.anime;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class JsonBody {
	public RequestBody body;

	public JsonBody() {
		MediaType type = MediaType.Companion.parse("application/json");
		// Throws if the media type string fails to parse.
		kotlin.jvm.internal.Intrinsics.checkNotNull(type);
		body = RequestBody.Companion.create("{}", type);
	}
}
