/*
 * Declares two Compose Modifier transforms; intercept also takes an Alignment.
 */
package unnamed;

public interface RequestModifier {
    androidx.compose.ui.Modifier decorate(androidx.compose.ui.Modifier rq);

    androidx.compose.ui.Modifier intercept(androidx.compose.ui.Modifier rq, androidx.compose.ui.Alignment occ);
}
