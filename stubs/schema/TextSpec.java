// Stands in for one of DivKit's renamed schema classes; the rules read a static member of it only so it gets loaded.
package schema;

import expressions.Evaluable;
import kotlin.jvm.functions.Function3;
import org.json.JSONObject;
import parsing.ParseContext;

public class TextSpec {
	public static final Companion Companion = new Companion();

	public static final class Companion extends SpecCompanion {
	}

	public static final Function3<String, JSONObject, ParseContext, Evaluable<String>> READER = null;
}
