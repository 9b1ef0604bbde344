/*
 * Wraps a single-line EditText whose keyboard action is search. It forwards two kinds of events to
 * the one QueryTextListener: a submit of the whole text, and every change of the text. Until a
 * listener is set, both are dropped.
 */
package com.elvifen.tcjzfp.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A one-line search box: the search key (or enter) submits the text, every change reports it.
 */
public class CustomSearchView extends LinearLayout {
    private EditText editText;
    private QueryTextListener listener;

    public CustomSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Hardware enter arrives as a down and an up event; the event is null for the soft
                // keyboard's search action.
                boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
                // Submitting only on the down event keeps one enter press from submitting twice.
                if (listener != null && (actionId == EditorInfo.IME_ACTION_SEARCH || enter && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    listener.onQueryTextSubmit(v.getText().toString());
                }
                // The search action and both enter events are consumed, so enter never reaches the
                // EditText's own handling.
                return actionId == EditorInfo.IME_ACTION_SEARCH || enter;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    // Fires for programmatic setText as well as typing.
                    listener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setHinttext(String hint) {
        editText.setHint(hint);
    }

    public void setOnQueryTextListener(QueryTextListener listener) {
        this.listener = listener;
    }

    public interface QueryTextListener {
        void onQueryTextSubmit(String query);

        void onQueryTextChange(String newText);
    }
}
