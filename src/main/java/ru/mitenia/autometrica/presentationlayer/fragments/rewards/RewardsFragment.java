/*
 * Hosts the awards screen. daggerInject builds the screen component and fills in the presenter.
 * onCreateView sets up the toolbar, the list and the road listener, then asks the presenter to
 * load. When a result arrives, bind passes the same award list to both the road and the list
 * adapter.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.rewards;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.customviews.RoadImageView;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment;
import ru.mitenia.autometrica.presentationlayer.models.AwardsModel;
import ru.mitenia.autometrica.presentationlayer.models.AwardsModelWrapper;

/**
 * The awards: the road of the current 30-day period with the received awards at their days and the
 * car at today, then every award, received or pending. A tap on an award of the road tells about it.
 */
public class RewardsFragment extends BaseFragment<RewardsPresenter> implements AwardsView {

    @BindView(R.id.rewards_road)
    RoadImageView roadView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * One adapter lives as long as the fragment; bind replaces its items instead of creating a new
     * adapter.
     */
    private final RewardsAdapter adapter = new RewardsAdapter();

    public static RewardsFragment open() {
        return new RewardsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_rewards_fragment;
    }

    @Override
    public void daggerInject() {
        DaggerRewardsScreenComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onCreateView(View view, Bundle savedInstanceState) {
        getToolbar().clear();
        getToolbar().setText(R.string.rewards_title);
        // The layout manager and adapter are set before loadAwards, so bind can rely on both being
        // in place.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        roadView.setOnPointSelectedListener(new RoadImageView.IListener() {
            @Override
            public void onPointSelected(AwardsModel award) {
                // The award's name and description fill the format arguments of
                // rewards_award_info, in that order.
                showMessage(R.string.rewards_award_info, award.getName(), award.getDescription());
            }

            @Override
            public void onCarClick() {
                // The car only marks today.
            }
        });
        getPresenter().loadAwards();
    }

    @Override
    public void bind(AwardsModelWrapper awards) {
        // The road and the adapter receive the same list object taken from the wrapper.
        roadView.bind(awards.getCorrectedDay(), awards.getAwards());
        adapter.setItems(awards.getAwards());
    }
}
