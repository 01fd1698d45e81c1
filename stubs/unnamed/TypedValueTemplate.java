// Stand-in for DivKit's DivTypedValueTemplate (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.data.EntityTemplate;

public abstract class TypedValueTemplate implements EntityTemplate {
}
