/*
 * Stores nine untyped slots filled in one of two ways. The component form checks and wraps the
 * context, ad size and ad unit id in rd2 values. It then builds four more slots with pd2.b, each
 * later one taking earlier slots and component fields as inputs, so statement order is dependency
 * order. The view form stores nine list-screen views in argument order.
 */
package ui.binding;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import hc.bk0;
import hc.gf1;
import hc.lb0;
import hc.pd2;
import hc.rd2;
import hc.ul1;
import hc.x51;
import hc.x80;
import hc.yd2;

import java.util.Objects;

// Holds either a provider graph built from a component or the views of a list screen.
public final class ProviderGraph {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;

    public ProviderGraph(x80 component, Context context, String adUnitId, zzq adSize) {
        // In the component form, second refers to this same object.
        this.second = this;
        this.first = component;
        // The checks run in the order context, adSize, adUnitId, and each throws
        // NullPointerException with "instance cannot be null" before its wrapper is created.
        Objects.requireNonNull(context, "instance cannot be null");
        this.third = new rd2(context);
        Objects.requireNonNull(adSize, "instance cannot be null");
        this.fourth = new rd2(adSize);
        Objects.requireNonNull(adUnitId, "instance cannot be null");
        this.fifth = new rd2(adUnitId);
        this.sixth = pd2.b(new bk0(component.o, 1));
        this.seventh = pd2.b(new lb0(component.F0, 4));
        // third, sixth and seventh are cast to yd2 here, so eighth needs sixth and seventh built
        // first.
        yd2 contextProvider = (yd2) this.third;
        yd2 componentP = component.p;
        yd2 componentV = component.V;
        this.eighth = pd2.b(new gf1(contextProvider, componentP, componentV, (yd2) this.sixth, (yd2) this.seventh, ul1.h));
        // ninth takes eighth as an input, so it must be built last.
        this.ninth = pd2.b(new x51(contextProvider, (yd2) this.fourth, (yd2) this.fifth, (yd2) this.eighth, (yd2) this.sixth, (yd2) this.seventh, component.i, component.W, component.a0_3));
    }

    public ProviderGraph(ConstraintLayout constraintLayout, CoordinatorLayout coordinatorLayout, ExtendedFloatingActionButton extendedFloatingActionButton, FloatingActionButton floatingActionButton, ImageView imageView, LinearLayout linearLayout, RecyclerView recyclerView, RelativeLayout relativeLayout, TextView textView) {
        this.first = constraintLayout;
        this.second = coordinatorLayout;
        this.third = extendedFloatingActionButton;
        this.fourth = floatingActionButton;
        this.fifth = imageView;
        this.sixth = linearLayout;
        this.seventh = recyclerView;
        this.eighth = relativeLayout;
        this.ninth = textView;
    }
}
