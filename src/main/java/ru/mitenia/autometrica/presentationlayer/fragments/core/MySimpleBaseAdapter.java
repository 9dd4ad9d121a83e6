package ru.mitenia.autometrica.presentationlayer.fragments.core;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over one row layout. Each row's item view carries its model as tag; row taps go
 * to the listener set last, also for rows created before it was set.
 */
public abstract class MySimpleBaseAdapter<T, VH extends BaseVH<T>> extends RecyclerView.Adapter<VH> {

    private final List<T> items = new ArrayList<>();
    private OnClickListener<T> onClick;

    protected abstract VH getHolder(View view, OnClickListener<T> onClick);

    protected abstract int getLayoutId();

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return getHolder(view, model -> {
            if (onClick != null) onClick.click(model);
        });
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        T item = items.get(position);
        holder.itemView.setTag(item);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public void setOnClick(OnClickListener<T> onClick) {
        this.onClick = onClick;
    }

    public void setItems(List<T> items) {
        setItems(items, false);
    }

    /**
     * Adds the items after the shown ones when append is true, else replaces them.
     */
    public void setItems(List<T> items, boolean append) {
        if (!append) this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public interface OnClickListener<T> {
        void click(T model);
    }
}
