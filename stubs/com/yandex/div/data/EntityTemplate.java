// Stand-in for DivKit's com.yandex.div.data.EntityTemplate (DivKit is not served): marker of a parsed template.
package com.yandex.div.data;

public interface EntityTemplate {
}
