// Stands in for one of DivKit's renamed schema classes; the rules read a static member of it only so it gets loaded.
package schema;

import kotlin.jvm.functions.Function3;
import org.json.JSONObject;
import parsing.ParseContext;

public class ReferenceSpec {
	public static final Function3<String, JSONObject, ParseContext, String> READER = null;
}
