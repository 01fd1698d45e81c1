package unnamed;

import com.seldetia.R;

/** View ids of the text_field_layout layout. */
public abstract class TextFieldIds {
    public static int editTextId = R.id.editTextId;
}
