/*
 * Feeds the expandable FAQ list: each parent row shows a FaqQuestion's question and each child row
 * shows a FaqAnswer's answer. Rows are built from one inflater created from the constructor's
 * context.
 */
package com.rennetix.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentObject;
import com.rennetix.R;
import com.rennetix.models.FaqAnswer;
import com.rennetix.models.FaqQuestion;

import java.util.List;

public class FaqAdapter extends ExpandableRecyclerAdapter<FaqParentViewHolder, FaqChildViewHolder>{

    private LayoutInflater inflater;

    public FaqAdapter(Context context, List<ParentObject> parentItemList) {
        super(context, parentItemList);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindChildViewHolder(FaqChildViewHolder childViewHolder, int position, Object childListItem) {
        // Assumes every child item is a FaqAnswer; any other type throws ClassCastException.
        String text = ((FaqAnswer)childListItem).getAnswer();
        childViewHolder.bind(text);
    }

    @Override
    public void onBindParentViewHolder(FaqParentViewHolder parentViewHolder, int position, Object parentListItem) {
        // Assumes every parent item is a FaqQuestion; any other type throws ClassCastException.
        String text = ((FaqQuestion)parentListItem).getQuestion();
        parentViewHolder.bind(text);
    }

    @Override
    public FaqChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        // Passing the parent with attach set to false gives the row layout params from the
        // RecyclerView without adding it twice.
        View view = inflater.inflate(R.layout.list_item_child_faq, childViewGroup, false);
        return new FaqChildViewHolder(view);
    }

    @Override
    public FaqParentViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        View view = inflater.inflate(R.layout.list_item_parent_faq, parentViewGroup, false);
        return new FaqParentViewHolder(view);
    }
}
