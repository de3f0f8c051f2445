/*
 * Binds the greeting body layout, a LinearLayout root with one included greeting text block
 * exposed as its own binding. bind finds that block by id and binds it. It throws a
 * NullPointerException naming greeting_text_body when the block is absent.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvoria.android.main.R;

public final class SignupGreetingBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GreetingTextBodyBinding greetingTextBody;

  private SignupGreetingBodyBinding(@NonNull LinearLayout rootView, @NonNull GreetingTextBodyBinding greetingTextBody) {
    this.rootView = rootView;
    this.greetingTextBody = greetingTextBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupGreetingBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupGreetingBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.signup_greeting_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupGreetingBodyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.greeting_text_body;
      // Only one child is required, so whenever the break is taken id is R.id.greeting_text_body.
      View greetingTextBody = ViewBindings.findChildViewById(rootView, id);
      if (greetingTextBody == null) {
        break missingId;
      }
      // The nested bind may throw for a child missing inside the greeting text block.
      GreetingTextBodyBinding binding_greetingTextBody = GreetingTextBodyBinding.bind(greetingTextBody);

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new SignupGreetingBodyBinding((LinearLayout) rootView, binding_greetingTextBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
