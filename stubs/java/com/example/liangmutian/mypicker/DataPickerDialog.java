// Stand-in for liangmutian MyPicker (not served by any registry): a dialog with a title to cancel and a list to pick from.
package com.example.liangmutian.mypicker;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

public class DataPickerDialog extends Dialog {
    public DataPickerDialog(Context context) {
        super(context);
    }

    public interface OnDataSelectedListener {
        void onDataSelected(String itemValue, int position);

        void onCancel();
    }

    public static class Builder {
        private final Context context;
        private List<String> data;
        private int selection;
        private String title;
        private OnDataSelectedListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setData(List<String> data) {
            this.data = data;
            return this;
        }

        public Builder setSelection(int selection) {
            this.selection = selection;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOnDataSelectedListener(OnDataSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        /** Tapping the title cancels; tapping a row picks it. Either closes the dialog. */
        public DataPickerDialog create() {
            final DataPickerDialog dialog = new DataPickerDialog(context);
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setOnClickListener(v -> {
                listener.onCancel();
                dialog.dismiss();
            });
            ListView listView = new ListView(context);
            listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, data));
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            listView.setItemChecked(selection, true);
            listView.setSelection(selection);
            listView.setOnItemClickListener((parent, view, position, id) -> {
                listener.onDataSelected(data.get(position), position);
                dialog.dismiss();
            });
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.addView(titleView);
            layout.addView(listView);
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
