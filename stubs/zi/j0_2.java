// Stands in for one of DivKit's schema classes (obfuscated name); TypedDispatcher reads a static member of it only so it gets loaded.
package zi;

import java.util.List;

import kotlin.jvm.functions.Function3;
import org.json.JSONObject;
import parsing.ParseContext;

public class j0_2 {
	public static final Function3<String, JSONObject, ParseContext, List<k0_2>> b = null;
}
