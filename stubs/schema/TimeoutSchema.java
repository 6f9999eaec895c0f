// Stands in for one of DivKit's renamed schema classes; the rules read a static member of it only so it gets loaded.
package schema;

import expressions.Evaluable;
import kotlin.jvm.functions.Function3;
import org.json.JSONObject;
import parsing.ParseContext;

public class TimeoutSchema {
	public static final Function3<String, JSONObject, ParseContext, Evaluable<Long>> READER = null;
}
