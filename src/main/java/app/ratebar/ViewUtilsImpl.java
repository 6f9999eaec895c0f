/*
 * Collection of helpers. Instances provide the rating strategy that fills every entry up to the
 * clicked one, reflective setters for view visibility and frame, and a settings supplier. Static
 * methods cover span replacement, small-set construction, completing a coroutine from a block,
 * filtering parse errors, and mapping a DocumentFile to a DocumentEntity. The reflective lookups
 * are cached in static fields after the first attempt, so one lookup serves every instance,
 * including the shared one in instance.
 */
package app.ratebar;

import android.animation.Animator;
import android.graphics.Matrix;
import android.text.Spannable;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.transition.TransitionValues;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.internal.ScopeCoroutine;

import com.zipoapps.premiumhelper.ui.rate.RateBarDialog;

import app.document.DocumentEntity;
import model.DocumentFile;
import app.flags.FlagGroup;
import app.flags.FlagGroupHolder;
import app.flags.FlagSupplier;
import app.flagstore.FlagStore;
import app.parsing.ParsingErrorReason;
import app.parsing.ParsingException;
import app.transition.ViewOperations;

import org.jetbrains.annotations.NotNull;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class ViewUtilsImpl implements
    RateBarDialog.b_2,
    ViewOperations,
    FlagSupplier {

    public static final ViewUtilsImpl instance = new ViewUtilsImpl();

    /**
     * Each fetched flag is set after the first lookup even when that lookup fails. A missing
     * member therefore leaves its handle null and is never looked up again.
     */
    public static Field viewFlagsField;
    public static boolean viewFlagsFetched;
    public static Method setFrameMethod;
    public static boolean setFrameFetched;

    public void clearAnimations(View view) {
        throw null;
    }

    public Animator createAnimator(TransitionValues values, Object target) {
        throw null;
    }

    public float getX(@NonNull View view) {
        throw null;
    }

    public void resetTransform(View view) {
        throw null;
    }

    public void setX(@NonNull View view, float x) {
        throw null;
    }

    public void setVisibility(@NonNull View view, int visibility) {
        if (!viewFlagsFetched) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            viewFlagsFetched = true;
        }
        // Without an mViewFlags field, the call returns and leaves the view unchanged.
        if (viewFlagsField != null) {
            try {
                // Example: flags 0x18 with visibility 4 (View.INVISIBLE) give (0x18 & ~0xc) | 4 =
                // 0x10 | 4 = 0x14.
                int viewFlags = viewFlagsField.getInt(view);
                // Replace only the visibility bits (0xc) of the view flags
                viewFlagsField.setInt(view, (viewFlags & ~0xc) | visibility);

            } catch (IllegalAccessException e) {
            }
        }
    }

    public void transformMatrixToGlobal(View view, Matrix matrix) {
        throw null;
    }

    public void transformMatrixToLocal(View view, Matrix matrix) {
        throw null;
    }


    @Override
    public boolean a(int position, int ratePosition) {
        // True for every position up to and including the rated one. With rating 2, positions 0 to
        // 2 are filled and 3 and 4 are not.
        return position <= ratePosition;
    }


    public void setFrame(View view, int l, int t, int r, int b) {
        if (!setFrameFetched) {
            try {
                setFrameMethod = View.class.getDeclaredMethod(
                    "setFrame",
                    int.class, int.class, int.class, int.class);
                setFrameMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", e);
            }
            setFrameFetched = true;
        }
        // An IllegalAccessException leaves the frame unchanged. An exception thrown inside
        // setFrame becomes the cause of a new RuntimeException.
        if (setFrameMethod != null) {
            try {
                setFrameMethod.invoke(view, l, t, r, b);
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }
    }

    public static void setSpanReplacing(@NotNull Spannable spannable,
                                        @NotNull Object span,
                                        int start,
                                        int end,
                                        int flags) {
        // Only spans of the same class as span within start..end are candidates, and only those
        // with identical start, end and flags are removed. Calling twice with the same range and
        // flags therefore leaves one span instead of two, while spans of that class over other
        // ranges stay.
        Object[] existingSpans = spannable.getSpans(start, end, span.getClass());

        for (Object currentSpan : existingSpans) {
            if (spannable.getSpanStart(currentSpan) == start
                && spannable.getSpanEnd(currentSpan) == end
                && spannable.getSpanFlags(currentSpan) == flags) {
                spannable.removeSpan(currentSpan);
            }
        }

        spannable.setSpan(span, start, end, flags);
    }

    @NotNull
    public static final Set setOf(@NotNull Object... elements) {
        Set result;
        // Empty input gives the empty set and one element gives a singleton. More elements give a
        // LinkedHashSet presized by MapsKt.mapCapacity that keeps first-seen order and drops
        // duplicates, so setOf(1, 2, 1) yields [1, 2].
        if (elements.length > 0) {
            switch (elements.length) {
                case 0:
                    result = SetsKt.emptySet();
                    break;
                case 1:
                    result = singletonSet(elements[0]);
                    break;
                default:
                    Set set = new LinkedHashSet<>(MapsKt.mapCapacity(elements.length));
                    ArraysKt.toCollection(elements, set);
                    result = set;
            }
        } else {
            result = SetsKt.emptySet();
        }

        return result;
    }

    // Runs the block with the coroutine as continuation and unwraps its completion state
    @Nullable
    public static final Object runSuspending(@NotNull final ScopeCoroutine coroutine, Object receiver, @NotNull Function2 block) {
        try {
            Object outcome;
            try {
                TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                // A thrown exception becomes a CompletedExceptionally outcome, so it goes through
                // the same completion path as a normal result.
                outcome = block.invoke(receiver, coroutine);
            } catch (Throwable e) {
                outcome = new CompletedExceptionally(e, false);
            }
            Object result = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // If the block suspended, the COROUTINE_SUSPENDED marker is returned as is. Otherwise
            // the coroutine is completed once with the outcome, and if it must still wait for
            // children the marker is returned too.
            if (outcome != result) {
                Object state = coroutine.makeCompletingOnce$kotlinx_coroutines_core(outcome);
                if (state != JobSupportKt.COMPLETING_WAITING_CHILDREN) {
                    // A failed completion rethrows its cause here. Any other state is unboxed into
                    // the plain result.
                    if (state instanceof CompletedExceptionally) {
                        throw ((CompletedExceptionally) state).cause;
                    }
                    result = JobSupportKt.unboxState(state);
                }
            }
            return result;
        } catch (Throwable thrown) {
            // The throw keyword only satisfies the compiler, because sneakyThrow itself throws
            // thrown unchanged and never returns.
            throw sneakyThrow(thrown);
        }
    }


    @NotNull
    @Override
    public Object getSettingsValue() {
        FlagGroup group = FlagGroupHolder.GROUP;
        return FlagStore.INSTANCE.get().getValue();
    }

    public static final void rethrowUnlessMissing(@NotNull ParsingException error) {
        // MISSING_VALUE errors are dropped without notice. Every other reason propagates the same
        // exception object.
        if (error.reason != ParsingErrorReason.MISSING_VALUE) {
            throw error;
        }
    }

    @NotNull
    public static final Set toSetSafe(@NotNull Set set) {
        Set result;
        // Empty and single-element sets are replaced by an immutable empty set or singleton. A
        // larger set is returned as the same object, so later changes to it stay visible to the
        // caller.
        switch (set.size()) {
            case 0:
                result = SetsKt.emptySet();
                break;
            case 1:
                Object value = set.iterator().next();
                result = singletonSet(value);
                break;
            default:
                result = set;
        }

        return result;
    }


    @NotNull
    public static final Set singletonSet(Object element) {
        return Collections.singleton(element);
    }

    @NotNull
    public static final DocumentEntity toDocumentEntity(@NotNull DocumentFile file) {
        // The arguments are positional, so their order must match DocumentEntity's constructor:
        // id, name, folderName, size, the three paths, then isRecovered.
        return new DocumentEntity(file.id, file.name, file.folderName, file.size, file.currentPath, file.originalPath, file.relativePath, file.isRecovered);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T erases to Throwable, so the cast is never checked at runtime and the original
        // throwable propagates as is.
        throw (T) thrown;
    }

}
