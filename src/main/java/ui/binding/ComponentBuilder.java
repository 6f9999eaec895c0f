/*
 * Acts as a yg0 builder. a and b store a he1 and a cf1 and return this for chaining. b0 passes
 * four stored fields with their classes to al.a_2.t, then builds an s80 from the casted fields and
 * fresh helper instances. The view constructor and the web-view constructor reuse the same seven
 * fields for unrelated values. b0 is therefore only usable on an instance whose fields hold the
 * module types it casts to.
 */
package ui.binding;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import hc.bh0;
import hc.cf1;
import hc.f62;
import hc.gm0;
import hc.he1;
import hc.ik1;
import hc.km0;
import hc.l10;
import hc.ps;
import hc.s80;
import hc.wc0;
import hc.wj_2;
import hc.x80;
import hc.xn1;
import hc.yg0;
import hc.zj0;

import java.util.ArrayList;
import java.util.HashMap;

// Depending on the constructor, the fields hold a component's modules, a screen's views or a web view's state.
public final class ComponentBuilder implements yg0 {
    public final Object appComponent;
    public Object viewModelModule;
    public Object networkModule;
    public Object dbModule;
    public Object storageModule;
    public Object serviceModule;
    public Object repoModule;

    public ComponentBuilder(ConstraintLayout root, Button firstButton, Button secondButton, ImageView image, LinearLayout layout, TextView firstText, TextView secondText) {
        appComponent = root;
        viewModelModule = firstButton;
        serviceModule = secondButton;
        networkModule = image;
        storageModule = layout;
        dbModule = firstText;
        repoModule = secondText;
    }

    /**
     * Builder form: only appComponent is set here. a and b fill serviceModule and viewModelModule,
     * and the other module fields start null.
     */
    public ComponentBuilder(x80 x80Component) {
        appComponent = x80Component;
    }

    /**
     * Web-view form: serviceModule starts as an empty list, networkModule as an empty map, and
     * storageModule as an empty string.
     */
    public ComponentBuilder(xn1 source, WebView webView, String text, ik1 callback) {
        serviceModule = new ArrayList<>();
        networkModule = new HashMap<>();
        appComponent = source;
        viewModelModule = webView;
        repoModule = callback;
        dbModule = text;
        storageModule = "";
    }

    @Override
    public yg0 a(he1 module) {
        // A later call overwrites an earlier one, so the last module given before b0 is the one
        // used.
        serviceModule = module;
        return this;
    }

    @Override
    public yg0 b(cf1 module) {
        viewModelModule = module;
        return this;
    }

    @Override
    public km0 b0() {
        // These four calls run before the s80 is built. A field holding an unrelated type fails
        // here with a ClassCastException at its cast.
        al.a_2.t((zj0) networkModule, zj0.class);
        al.a_2.t((bh0) storageModule, bh0.class);
        al.a_2.t((gm0) dbModule, gm0.class);
        al.a_2.t((wc0) repoModule, wc0.class);
        return new s80((x80) appComponent, (wc0) repoModule, (gm0) dbModule, new wj_2(), new f62(), new ps(), new l10(),
                (zj0) networkModule, (bh0) storageModule, new v.c_2(), null, (cf1) viewModelModule, (he1) serviceModule);
    }
}
