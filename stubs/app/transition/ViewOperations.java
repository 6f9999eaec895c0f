// Stand-in for the transition library's internal view-utilities interface (ViewUtilsBase's calls).
package app.transition;

import android.animation.Animator;
import android.graphics.Matrix;
import android.view.View;

import androidx.transition.TransitionValues;

public interface ViewOperations {
    void clearAnimations(View view);

    Animator createAnimator(TransitionValues values, Object target);

    float getX(View view);

    void resetTransform(View view);

    void setX(View view, float x);

    void setVisibility(View view, int visibility);

    void transformMatrixToGlobal(View view, Matrix matrix);

    void transformMatrixToLocal(View view, Matrix matrix);

    void setFrame(View view, int left, int top, int right, int bottom);
}
