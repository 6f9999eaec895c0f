/*
 * Inflates the contact form layout and gathers its name field, number field and two buttons into
 * one object, so the fragment reaches them through fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.solvobex.calculator.photo.vault.R;

/**
 * The add/edit contact screen (layout fragment_add_contact): name and number fields, save, and
 * delete (shown when editing).
 */
public final class FragmentAddContactBinding {
    public final LinearLayout root;
    public final EditText nameField;
    public final EditText phoneField;
    public final Button saveButton;
    public final Button deleteButton;

    public FragmentAddContactBinding(LinearLayout root, EditText nameField, EditText phoneField, Button saveButton, Button deleteButton) {
        this.root = root;
        this.nameField = nameField;
        this.phoneField = phoneField;
        this.saveButton = saveButton;
        this.deleteButton = deleteButton;
    }

    public static FragmentAddContactBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added by hand only when asked; attachToParent true needs a
        // non-null parent, and the layout root must be a LinearLayout or the cast throws.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.fragment_add_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentAddContactBinding(root, root.findViewById(R.id.et_name), root.findViewById(R.id.et_number), root.findViewById(R.id.btn_save), root.findViewById(R.id.btn_delete));
    }
}
