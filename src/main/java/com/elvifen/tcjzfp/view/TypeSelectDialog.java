package com.elvifen.tcjzfp.view;

import android.content.Context;

import java.util.List;

/** The search type chooser: the same popup list as SearchDropdown. */
public class TypeSelectDialog extends SearchDropdown {

    public TypeSelectDialog(Context context, List<String> items) {
        super(context, items);
    }
}
