/*
 * Navigation directions for the action from the notes list to the add-note screen, carrying a
 * single "note" argument. getArguments packs the note into a Bundle, as Parcelable or Serializable
 * depending on NoteEntity's declared type. equals, hashCode and toString give value semantics
 * based on the note, with the action id added to the hash and the text.
 */
package app.notes.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import androidx.navigation.NavOptions;
import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.db.note.NoteEntity;

import java.io.Serializable;
import java.util.HashMap;

public class ActionNotesFragmentToAddNoteFragment implements NavDirections {
    /**
     * Raw map from argument name to value; "note" is the only key written.
     */
    public final HashMap arguments = new HashMap();

    public ActionNotesFragmentToAddNoteFragment(NoteEntity note, NavOptions navOptions) {
        this.arguments.put("note", note);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("note")) {
            NoteEntity noteEntity = (NoteEntity) arguments.get("note");
            // The checks test the declared class NoteEntity, not the instance; a null note always
            // takes this branch and stores null under "note".
            if (Parcelable.class.isAssignableFrom(NoteEntity.class) || noteEntity == null) {
                __result.putParcelable("note", (Parcelable) Parcelable.class.cast(noteEntity));
            } else if (Serializable.class.isAssignableFrom(NoteEntity.class)) {
                __result.putSerializable("note", (Serializable) Serializable.class.cast(noteEntity));
            } else {
                // Reached only if NoteEntity is neither Parcelable nor Serializable, and it fails
                // when the Bundle is built, not at construction.
                throw new UnsupportedOperationException(NoteEntity.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_notesFragment_to_addNoteFragment;
    }

    @SuppressWarnings("unchecked")
    public NoteEntity getNote() {
        return (NoteEntity) arguments.get("note");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionNotesFragmentToAddNoteFragment that = (ActionNotesFragmentToAddNoteFragment) object;
        // Instances differ if only one of them holds the key at all, even when both notes read as
        // null.
        if (arguments.containsKey("note") != that.arguments.containsKey("note")) {
            return false;
        }
        // Null-safe comparison: two null notes are equal, and otherwise NoteEntity.equals decides.
        if (getNote() != null ? !getNote().equals(that.getNote()) : that.getNote() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Standard 31-based hash: with a null note, result is 31*1+0 = 31, then 31*31 + actionId =
        // 961 + actionId.
        result = 31 * result + (getNote() != null ? getNote().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionNotesFragmentToAddNoteFragment("
                + "actionId=" + getActionId()
                + "){"
                + "note=" + getNote()
                + "}";
    }
}
