// Stand-in for DivKit's DivShapeTemplate (DivKit is not served); the copied code names only the type.
package unnamed;

import com.yandex.div.data.EntityTemplate;

public abstract class DivShapeTemplate implements EntityTemplate {
}
