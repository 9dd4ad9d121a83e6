package ru.mitenia.autometrica.presentationlayer.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import rx.Observable;
import rx.subscriptions.Subscriptions;

public class ViewUtils {

    /**
     * Emits the adapter's item count, the offset of the next page, whenever the list is scrolled
     * within half a page of its end; on subscription it emits 0 once when the adapter holds
     * emptyListCount items. Unsubscribing removes the scroll listener.
     */
    public static Observable<Integer> getScrollObservable(RecyclerView recyclerView, int limit, int emptyListCount) {
        return Observable.create(subscriber -> {
            final RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    int count = view.getAdapter().getItemCount();
                    int last = ((LinearLayoutManager) view.getLayoutManager()).findLastVisibleItemPosition();
                    if (!subscriber.isUnsubscribed() && count > 0 && last >= count - 1 - limit / 2) {
                        subscriber.onNext(count);
                    }
                }
            };
            recyclerView.addOnScrollListener(listener);
            subscriber.add(Subscriptions.create(() -> recyclerView.removeOnScrollListener(listener)));
            if (recyclerView.getAdapter().getItemCount() == emptyListCount) {
                subscriber.onNext(0);
            }
        });
    }
}
