package params;

import java.util.Hashtable;

/**
 * Extra GET parameters of a map layer request, name to value.
 */
public class ExtraParams extends Hashtable<String, String> {
}
