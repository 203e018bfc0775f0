/*
 * Shows a dialog listing the period labels from a string array resource; tapping one reports its
 * label and index to the registered callback and closes the dialog. onCreateView builds the
 * vertical list and its adapter, each PeriodViewHolder wires its row's click to the enclosing
 * fragment's periodSelected, and setCallback supplies the listener.
 */
package com.rennetix.lce;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rennetix.R;
import com.rennetix.base.BaseDialogFragment;
import com.rennetix.utils.FontManager;

public class PeriodDialogFragment extends BaseDialogFragment {

    RecyclerView rvPeriod;

    /**
     * Optional; when unset, a selection still closes the dialog.
     */
    private IPeriodSelectedCallback callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_period, container, false);
        ButterKnife.bind(this, view);

        // activity is inherited from BaseDialogFragment and supplies the context for the layout
        // manager and the adapter's resources.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rvPeriod.setLayoutManager(layoutManager);
        PeriodAdapter adapter = new PeriodAdapter(activity);
        rvPeriod.setAdapter(adapter);

        return view;
    }

    /**
     * Called from a row click; position is the index in the period array, so the third label
     * reports 2.
     */
    public void periodSelected(String period, int position) {
        if (callback != null) {
            callback.periodSelected(period, position);
        }

        dismiss();
    }

    public void setCallback(IPeriodSelectedCallback callback) {
        this.callback = callback;
    }

    public interface IPeriodSelectedCallback {
        void periodSelected(String period, int position);
    }

    /**
     * An inner class rather than a static one, so its rows can reach periodSelected on this
     * fragment.
     */
    public class PeriodAdapter extends RecyclerView.Adapter<PeriodViewHolder> {

        private String[] arrPeriod;
        private LayoutInflater inflater;

        public PeriodAdapter(Context context) {
            // Read once when the adapter is built; its length is the row count, and index n binds
            // row n.
            arrPeriod = context.getResources().getStringArray(R.array.arr_period);

            inflater = LayoutInflater.from(context);
        }

        @Override
        public PeriodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = inflater.inflate(R.layout.list_item_period, parent, false);
            return new PeriodViewHolder(view);
        }

        @Override
        public void onBindViewHolder(PeriodViewHolder holder, int position) {
            holder.bindUI(arrPeriod[position], position);
        }

        @Override
        public int getItemCount() {
            if (arrPeriod == null) {
                return 0;
            }

            return arrPeriod.length;
        }
    }

    public class PeriodViewHolder extends RecyclerView.ViewHolder {

        TextView txtPeriod;

        public PeriodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindUI(final String text, final int position) {
            txtPeriod.setText(text);
            txtPeriod.setTypeface(FontManager.get().gtRegular);

            // Set on every bind, replacing the previous listener, so a recycled row reports the
            // label and position it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    periodSelected(text, position);
                }
            });
        }
    }
}
