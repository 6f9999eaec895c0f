package app.ui.main;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.solvobex.calculator.photo.vault.App;
import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.db.contact.ContactEntity;
import com.solvobex.calculator.photo.vault.ui.fragments.contacts.AddContactFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import checks.ArgChecker;
import app.vault.viewmodel.ContactViewModel;
import contacts.InsertContactContinuation;
import app.vault.viewmodel.UpdateContactContinuation;
import databinding.FragmentAddContactBinding;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import model.MainItem;
import kotlin.text.StringsKt;

import java.util.Objects;

/**
 * Handles two unrelated clicks chosen by kind. With kind 0 the payload is a MainItem and the host
 * its MainAdapter, and the item's category picks one MainNavigationListener callback. Any other
 * kind treats the payload as the add-contact form binding and the host as an AddContactFragment.
 * For the form, the name is checked before the number; when both are filled, a ContactEntity is
 * built, an update or insert is launched on the view model's scope on the IO dispatcher, and the
 * fragment navigates up without waiting for that coroutine to finish.
 */
public final class CategoryOrSaveContactClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; payload and host are cast to different types per branch, so
     * callers must pass objects matching the kind.
     */
    public final int kind;
    public final Object payload;
    public final Object host;

    /**
     * Arguments come as payload, host, kind, not in field order.
     */
    public CategoryOrSaveContactClickListener(Object payload, Object host, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // kind 0: a main menu item was tapped; otherwise the add-contact form is saved
        switch (this.kind) {
            case 0:
                MainItem mainItem = (MainItem) this.payload;
                MainAdapter mainAdapter = (MainAdapter) this.host;
                ArgChecker.checkParameter(mainItem, "$item");
                ArgChecker.checkParameter(mainAdapter, "this$0");
                // A null listener makes the tap a no-op, and categories without a case here also
                // do nothing.
                switch (mainItem.category) {
                    case PHOTOS:
                        MainNavigationListener mainNavigationListener = mainAdapter.listener;
                        if (mainNavigationListener != null) {
                            mainNavigationListener.onPhotos();
                        }
                        break;
                    case VIDEOS:
                        MainNavigationListener mainNavigationListener2 = mainAdapter.listener;
                        if (mainNavigationListener2 != null) {
                            mainNavigationListener2.onVideos();
                        }
                        break;
                    case AUDIOS:
                        MainNavigationListener mainNavigationListener3 = mainAdapter.listener;
                        if (mainNavigationListener3 != null) {
                            mainNavigationListener3.onAudios();
                        }
                        break;
                    case FILES:
                        MainNavigationListener mainNavigationListener4 = mainAdapter.listener;
                        if (mainNavigationListener4 != null) {
                            mainNavigationListener4.onFiles();
                        }
                        break;
                    case INTRUDER:
                        MainNavigationListener mainNavigationListener5 = mainAdapter.listener;
                        if (mainNavigationListener5 != null) {
                            mainNavigationListener5.onIntruder();
                        }
                        break;
                    case BROWSER:
                        MainNavigationListener mainNavigationListener6 = mainAdapter.listener;
                        if (mainNavigationListener6 != null) {
                            mainNavigationListener6.onBrowser();
                        }
                        break;
                    case CONTACTS:
                        MainNavigationListener mainNavigationListener7 = mainAdapter.listener;
                        if (mainNavigationListener7 != null) {
                            mainNavigationListener7.onContacts();
                        }
                        break;
                    case NOTES:
                        MainNavigationListener mainNavigationListener8 = mainAdapter.listener;
                        if (mainNavigationListener8 != null) {
                            mainNavigationListener8.onNotes();
                        }
                        break;
                    default:
                        break;
                }
                return;
            default:
                FragmentAddContactBinding fragmentAddContactBinding = (FragmentAddContactBinding) this.payload;
                AddContactFragment addContactFragment = (AddContactFragment) this.host;
                ArgChecker.checkParameter(fragmentAddContactBinding, "$this_apply");
                ArgChecker.checkParameter(addContactFragment, "this$0");
                String name = fragmentAddContactBinding.nameField.getText().toString();
                String number = fragmentAddContactBinding.phoneField.getText().toString();
                String message;
                // isBlank is true for empty or whitespace-only text such as three spaces, so a
                // name of spaces is rejected; only the first blank field is reported.
                if (StringsKt.isBlank(name)) {
                    message = addContactFragment.getString(R.string.err_name_required);
                    ArgChecker.checkExpression(message, "getString(R.string.err_name_required)");
                } else if (StringsKt.isBlank(number)) {
                    message = addContactFragment.getString(R.string.err_number_required);
                    ArgChecker.checkExpression(message, "getString(R.string.err_number_required)");
                } else {
                    // Edit mode reuses the existing contact's id so the update carries it;
                    // checkNotNull guards that the fragment's arguments hold a contact.
                    if (addContactFragment.isEditMode()) {
                        ContactEntity existing = addContactFragment.getArgs().getContact();
                        ArgChecker.checkNotNull(existing);
                        // The timestamp is in whole seconds: 12,345,678 ms becomes 12,345.
                        ContactEntity contactEntity = new ContactEntity(existing.getId(), name, number, System.currentTimeMillis() / 1000);
                        ContactViewModel viewModel = addContactFragment.getViewModel();
                        Objects.requireNonNull(viewModel);
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new UpdateContactContinuation(viewModel, contactEntity, null));
                    } else {
                        // A new contact is built with id 0 where an edit would pass the existing
                        // id.
                        ContactEntity contactEntity2 = new ContactEntity(0, name, number, System.currentTimeMillis() / 1000);
                        ContactViewModel viewModel2 = addContactFragment.getViewModel();
                        Objects.requireNonNull(viewModel2);
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), Dispatchers.getIO(), CoroutineStart.DEFAULT, new InsertContactContinuation(viewModel2, contactEntity2, null));
                        // The analytics event is logged only for inserts, not for edits.
                        Log.i("LOCAL_LOGGER", "log: Contact_hidden");
                        FirebaseAnalytics.getInstance(App.getContext()).logEvent("Contact_hidden", null);
                    }
                    // navigateUp runs as soon as launch returns, so the screen closes while the
                    // write may still be running; the return skips the toast below.
                    NavHostFragment.findNavController(addContactFragment).navigateUp();
                    return;
                }
                // Reached only when a field is blank, and the form stays open.
                Toast.makeText(addContactFragment.requireContext(), message, Toast.LENGTH_LONG).show();
        }
    }
}
