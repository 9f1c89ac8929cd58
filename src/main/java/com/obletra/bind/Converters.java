package com.obletra.bind;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Static helpers the generated bindings call.
 */
public class Converters {

    /**
     * Two-way text: shows the BindString's value (null as "") when it differs from the view's
     * text, and writes the user's edits back into the BindString bound at that moment. One
     * watcher per view, kept under the bind_text_watcher tag.
     */
    public static void bindTextView(TextView view, BindString value) {
        TextBinder binder = (TextBinder) view.getTag(R.id.bind_text_watcher);
        if (binder == null) {
            binder = new TextBinder();
            view.setTag(R.id.bind_text_watcher, binder);
            view.addTextChangedListener(binder);
        }
        binder.mValue = value;
        String text = value == null || value.get() == null ? "" : value.get();
        if (!text.equals(view.getText().toString())) {
            view.setText(text);
        }
    }

    private static class TextBinder implements TextWatcher {
        BindString mValue;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (mValue != null) {
                mValue.set(s.toString());
            }
        }
    }
}
