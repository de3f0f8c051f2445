/*
 * Wraps the help screen's phone number layout in a ViewBinding whose root and textPhoneNumber
 * field are the same view. The inflate methods build the view from the layout resource, optionally
 * add it to a parent, and pass it to bind, which throws on null.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zenvoria.android.main.R;

public final class HelpScreenPhoneNumberTextBinding implements ViewBinding {
    private final View rootView;

    public final View textPhoneNumber;

    private HelpScreenPhoneNumberTextBinding(View view, View view2) {
        this.rootView = view;
        this.textPhoneNumber = view2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static HelpScreenPhoneNumberTextBinding inflate(LayoutInflater layoutInflater) {
        // A null parent means the layout root gets no parent-generated layout params and is not
        // attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    public static HelpScreenPhoneNumberTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is inflated with attach false and added by hand, so the binding always receives
        // the layout root rather than the parent; if z is true, viewGroup must be non-null or
        // addView throws.
        View inflate = layoutInflater.inflate(R.layout.help_screen_phone_number_text, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static HelpScreenPhoneNumberTextBinding bind(View view) {
        if (view != null) {
            // The root view itself is the phone number text view
            return new HelpScreenPhoneNumberTextBinding(view, view);
        }
        throw new NullPointerException("rootView");
    }
}
