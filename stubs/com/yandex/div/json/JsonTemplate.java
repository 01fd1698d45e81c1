// Stand-in for DivKit's com.yandex.div.json.JsonTemplate (DivKit is not served): a template of entity type T.
package com.yandex.div.json;

import com.yandex.div.data.EntityTemplate;

public interface JsonTemplate<T> extends EntityTemplate {
}
