// Stand-in for DivKit's DivTemplate (DivKit is not served): the base of the div templates; only what the copied parsers call.
package unnamed;

import com.yandex.div.data.EntityTemplate;

public abstract class DivTemplate implements EntityTemplate {
}
