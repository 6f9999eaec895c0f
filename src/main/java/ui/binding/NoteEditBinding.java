/*
 * Binds the note editor layout. bind looks up the done button, the content and title fields, and
 * the ad container in that order. It throws a NullPointerException naming the first id not found.
 * The constructor keeps every view except the ad container.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvobex.calculator.photo.vault.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import bindings.ViewBindings;

public final class NoteEditBinding {
    public final ExtendedFloatingActionButton doneButton;
    public final EditText contentEdit;
    public final ConstraintLayout rootView;
    public final EditText titleEdit;

    public NoteEditBinding(ConstraintLayout rootView, ExtendedFloatingActionButton doneButton, EditText contentEdit, EditText titleEdit, RelativeLayout relativeLayout) {
        this.rootView = rootView;
        this.doneButton = doneButton;
        this.contentEdit = contentEdit;
        this.titleEdit = titleEdit;
    }

    public static NoteEditBinding bind(View view) {
        // i always holds the id being looked up, so a null lookup leaves it naming the culprit.
        // For example, a missing et_title yields that id's resource name in the message.
        int i = R.id.efab_done;
        ExtendedFloatingActionButton extendedFloatingActionButton = ViewBindings.findChildViewById(view, i);
        if (extendedFloatingActionButton != null) {
            i = R.id.et_content;
            EditText editText = ViewBindings.findChildViewById(view, i);
            if (editText != null) {
                i = R.id.et_title;
                EditText titleText = ViewBindings.findChildViewById(view, i);
                if (titleText != null) {
                    i = R.id.rl_ad_container;
                    RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, i);
                    if (relativeLayout != null) {
                        // The ad container is required even though it is not stored, so its
                        // absence still makes bind throw.
                        return new NoteEditBinding((ConstraintLayout) view, extendedFloatingActionButton, editText, titleText, relativeLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
