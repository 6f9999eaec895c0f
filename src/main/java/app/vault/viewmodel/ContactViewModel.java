package app.vault.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.y_2;

import camera.compat.DaoBinding;
import com.solvobex.calculator.photo.vault.App;
import com.solvobex.calculator.photo.vault.db.AppRoomDatabase;
import com.solvobex.calculator.photo.vault.db.contact.ContactEntity;
import com.google.firebase.analytics.FirebaseAnalytics;

import contact.ContactDao;
import il.e0_2;
import il.q0_2;

import java.util.Set;

/**
 * Contact counterpart; the contact blocks cast the DaoBinding's dao to ContactDao, so it must be
 * built from a ContactDao.
 */
public final class ContactViewModel extends androidx.lifecycle.b_2 implements e0_2 {
       public final il.s_2 job;
       public final y_2<Boolean> isLoading;
       public Set<ContactEntity> contacts;
       public final DaoBinding repository;

       /**
        * Launches the row removal and returns at once. The log line and analytics event come after
        * the launch, not after the delete, so they are recorded whether or not the delete has run
        * or succeeded.
        */
       public final void deleteContact(ContactEntity contactEntity) {
              // Suspend block that removes the contact from the database
              @rk.e_2(c = "com.solvobex.calculator.photo.vault.viewModels.ContactViewModel$deleteContact$1", f = "ContactViewModel.kt", l = {}, m = "invokeSuspend")
              final class DeleteContactContinuation extends rk.i_2 implements xk.p_2 {
                     @Override
                     public Object invoke(Object scope, Object completion) {
                            DeleteContactContinuation continuation = new DeleteContactContinuation((pk.d_2) completion);
                            continuation.invokeSuspend(mk.s_2.a);
                            return mk.s_2.a;
                     }

                     @Override
                     public final Object invokeSuspend(Object result) {
                            d.a_2.j(result);
                            ((ContactDao) ContactViewModel.this.repository.dao).delete(contactEntity);
                            return mk.s_2.a;
                     }

                     // Captures the enclosing view model and the method's contactEntity, so create
                     // and invoke need only the completion.
                     DeleteContactContinuation(pk.d_2<? super DeleteContactContinuation> completion) {
                            super(2, (pk.d_2) completion);
                     }

                     @Override
                     public final pk.d_2<mk.s_2> create(Object value, pk.d_2<?> completion) {
                            return (pk.d_2<mk.s_2>) (pk.d_2) new DeleteContactContinuation((pk.d_2) completion);
                     }
              }
              // Launched with dh.a_2.p(this) and q0_2.b rather than with this view model as scope,
              // unlike the load blocks in the file view models.
              il.g_2.b(dh.a_2.p(this), q0_2.b, null, new DeleteContactContinuation(null), 2, null);
              Log.i("LOCAL_LOGGER", "log: Contact_deleted");
              FirebaseAnalytics.getInstance(App.getContext2()).a("Contact_deleted", null);
       }

       @Override
       public pk.f_2 h() {
              pk.f_2 context = this.job;
              return context.A(nl.k_2.a);
       }

       public ContactViewModel(Application app) {
              super(app);
              // Created once per view model; h() adds nl.k_2.a to this same job on every call.
              this.job = hc.b_2.b(null, 1, null);
              this.isLoading = new y_2<>(Boolean.FALSE);
              this.contacts = nk.r_2.c;
              // The database is opened through App.getContext2(), not through the Application
              // passed in.
              ContactDao contactDao = AppRoomDatabase.Companion.getInstance(App.getContext2()).getContactDao();
              this.repository = new DaoBinding(contactDao);
       }
}
