package ru.mitenia.autometrica.presentationlayer.fragments.core;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Row holder of MySimpleBaseAdapter. Binds the subclass's views, and a tap on the row passes the
 * row's model (the item view's tag) to click().
 */
public abstract class BaseVH<T> extends RecyclerView.ViewHolder {

    private final MySimpleBaseAdapter.OnClickListener<T> onClick;

    @SuppressWarnings("unchecked")
    public BaseVH(View itemView, MySimpleBaseAdapter.OnClickListener<T> onClick) {
        super(itemView);
        this.onClick = onClick;
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(v -> click((T) v.getTag()));
    }

    public abstract void bind(T model);

    /**
     * With no listener the tap does nothing.
     */
    public void click(T model) {
        if (onClick != null) onClick.click(model);
    }
}
