/*
 * Typed navigation arguments for the add-note screen, holding the required "note" argument.
 * fromBundle reads the argument out of a Bundle and rejects a Bundle without the key. getNote
 * returns the stored value, and equals, hashCode and toString compare and print that note.
 */
package app.notes.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.solvobex.calculator.photo.vault.db.note.NoteEntity;

import java.io.Serializable;
import java.util.HashMap;

public class AddNoteFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static AddNoteFragmentArgs fromBundle(Bundle bundle) {
        AddNoteFragmentArgs __result = new AddNoteFragmentArgs();
        // Setting this class loader lets the Bundle rebuild a parcelled NoteEntity, which the
        // default loader may not be able to find.
        bundle.setClassLoader(AddNoteFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("note")) {
            NoteEntity noteEntity;
            // Either supported type is read with the same untyped get, then cast.
            if (Parcelable.class.isAssignableFrom(NoteEntity.class) || Serializable.class.isAssignableFrom(NoteEntity.class)) {
                // A key that is present but holds null yields a null note without error.
                noteEntity = (NoteEntity) bundle.get("note");
            } else {
                throw new UnsupportedOperationException(NoteEntity.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("note", noteEntity);
        } else {
            // Thrown when the key is absent, since the argument has no default.
            throw new IllegalArgumentException("Required argument \"note\" is missing and does not have an android:defaultValue");
        }
        return __result;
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
        AddNoteFragmentArgs that = (AddNoteFragmentArgs) object;
        if (arguments.containsKey("note") != that.arguments.containsKey("note")) {
            return false;
        }
        if (getNote() != null ? !getNote().equals(that.getNote()) : that.getNote() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The hash uses only the note: 31*1 plus the note's hash, or 31 for a null note.
        result = 31 * result + (getNote() != null ? getNote().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AddNoteFragmentArgs{"
                + "note=" + getNote()
                + "}";
    }
}
