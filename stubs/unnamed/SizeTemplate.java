// Stand-in for DivKit's DivSizeTemplate (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.data.EntityTemplate;

public abstract class SizeTemplate implements EntityTemplate {
}
