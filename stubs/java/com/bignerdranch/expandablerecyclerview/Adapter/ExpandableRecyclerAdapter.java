// Stand-in for expandablerecyclerview's ExpandableRecyclerAdapter (1.x API, on androidx): lists
// the parents, and a parent's children below it while it is expanded; a click on a parent row
// expands or collapses it.
package com.bignerdranch.expandablerecyclerview.Adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.Model.ParentObject;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps a flat row list of the parents, splicing a parent's children in after it on expand and out
 * on collapse, and reports each change as a range insert or removal. The default animation
 * duration is applied here to the RecyclerView's add and remove animations, whereas the library
 * uses it to time the rotation of the parent's expand icon. With
 * setParentAndIconExpandOnClick(false), nothing in the row expands it.
 */
public abstract class ExpandableRecyclerAdapter<PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;
    private static final long DEFAULT_ANIMATION_DURATION = 200L;

    protected final Context context;
    private final List<ParentObject> parents;
    private final List<Object> rows = new ArrayList<>();
    private final Set<ParentObject> expandedParents = new HashSet<>();
    private boolean parentAndIconExpandOnClick;
    private long animationDuration = -1L;

    public ExpandableRecyclerAdapter(Context context, List<ParentObject> parentItemList) {
        this.context = context;
        this.parents = parentItemList;
        rows.addAll(parentItemList);
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, int position, Object parentListItem);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int position, Object childListItem);

    /** Expanding and collapsing then animate the rows for the default duration. */
    public void setParentClickableViewAnimationDefaultDuration() {
        animationDuration = DEFAULT_ANIMATION_DURATION;
    }

    /** True lets a click anywhere on a parent row expand or collapse it. */
    public void setParentAndIconExpandOnClick(boolean parentAndIconClickable) {
        parentAndIconExpandOnClick = parentAndIconClickable;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator != null && animationDuration >= 0) {
            animator.setAddDuration(animationDuration);
            animator.setRemoveDuration(animationDuration);
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof ParentObject && parents.contains(rows.get(position)) ? TYPE_PARENT : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return viewType == TYPE_PARENT ? onCreateParentViewHolder(viewGroup) : onCreateChildViewHolder(viewGroup);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        if (getItemViewType(position) == TYPE_PARENT) {
            final PVH parentHolder = (PVH) holder;
            final ParentObject parent = (ParentObject) row;
            parentHolder.setExpanded(expandedParents.contains(parent));
            if (parentAndIconExpandOnClick) {
                parentHolder.itemView.setOnClickListener(v -> toggle(parent, parentHolder));
            } else {
                parentHolder.itemView.setOnClickListener(null);
            }
            onBindParentViewHolder(parentHolder, position, row);
        } else {
            onBindChildViewHolder((CVH) holder, position, row);
        }
    }

    private void toggle(ParentObject parent, PVH holder) {
        int position = rows.indexOf(parent);
        if (position < 0) {
            return;
        }
        List<Object> children = parent.getChildObjectList();
        int childCount = children == null ? 0 : children.size();
        if (expandedParents.remove(parent)) {
            rows.subList(position + 1, position + 1 + childCount).clear();
            notifyItemRangeRemoved(position + 1, childCount);
            holder.setExpanded(false);
        } else {
            expandedParents.add(parent);
            if (childCount > 0) {
                rows.addAll(position + 1, children);
            }
            notifyItemRangeInserted(position + 1, childCount);
            holder.setExpanded(true);
        }
    }
}
