// Stand-in for DivKit's a template with no fields (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.data.EntityTemplate;

public final class SimpleTemplate implements EntityTemplate {
}
