/*
 * Shows the leaderboard as a horizontal pager of adapter pages and forwards page changes to
 * LeaderboardPresenter. daggerInject builds a new component around this fragment's activity and
 * fills the presenter and adapter. onCreateView sets the toolbar, attaches the injected adapter,
 * and reports both the first position and every later page change to the presenter. The presenter
 * calls back through updateToolbarTitle and updateDots.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.lidearboard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import javax.inject.Inject;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment;
import ru.mitenia.autometrica.presentationlayer.utils.IToolbar;

public class 	LeadearboardFragment extends BaseFragment<LeaderboardPresenter> implements LeaderboardView {

  @BindView(R.id.leaderboard_pager) RecyclerViewPager pager;
  @BindView(R.id.leaderboard_dots) RadioGroup dots;

  @Inject LeaderboardAdapter adapter;

  public static LeadearboardFragment open() {
    return new LeadearboardFragment();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_lidearboard;
  }

  @Override
  public void daggerInject() {
    // Each call builds a new component, so each injection also gets a new LeaderboardAdapter from
    // that component's cache.
    DaggerLeadearboardComponent.builder()
            .appComponent(getAppComponent())
            .leaderboardModule(new LeaderboardModule(getActivity()))
            .build().inject(this);
  }

  @Override
  protected void onCreateView(View root, @Nullable Bundle savedInstanceState) {
    final IToolbar toolbar = getToolbar();
    toolbar.setText(R.string.leader_board_view_title);
    toolbar.show();
    final RecyclerView.LayoutManager layoutManager =
        new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
    pager.setLayoutManager(layoutManager);
    // RecyclerView.Adapter throws IllegalStateException if stable ids are changed while observers
    // are registered. The setting is therefore changed only before any RecyclerView is attached.
    if (!adapter.hasObservers()) {
      adapter.setHasStableIds(false);
    }
    pager.setAdapter(adapter);
    pager.addOnPageChangedListener((oldPosition, newPosition) -> getPresenter().onAdapterPositionUpdated(newPosition));
    // The listener fires only on later page changes, so the starting position is reported once by
    // hand.
    getPresenter().onAdapterPositionUpdated(pager.getCurrentPosition());
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);
  }

  @Override
  public void updateToolbarTitle(@StringRes int titleId) {
    getToolbar().setText(titleId);
  }

  @Override
  public void updateDots(int activeIndex) {
    // activeIndex is ignored; every call hides the dots group.
    dots.setVisibility(View.GONE);
  }
}
