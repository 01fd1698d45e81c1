package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.DelegatableNode;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

/**
 * Nodo que expone una operación suspendida.
 * Extiende {@link ModifierNode}.
 */
public interface SuspendableAction extends DelegatableNode {

    /**
     * Operación suspendida basada en corrutinas.
     *
     * @param layoutNode    Nodo sobre el que se aplica la operación.
     * @param callback      Bloque que se pasa a la operación.
     * @param continuation  Continuación de la corrutina.
     * @return              Resultado de la operación suspendida.
     */
    Object execute(LayoutCoordinates layoutNode, Function0 callback, Continuation continuation);
}
