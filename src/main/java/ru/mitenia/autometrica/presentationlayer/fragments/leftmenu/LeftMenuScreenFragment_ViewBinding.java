/*
 * Binds the left menu's views from an inflated layout into the fragment's fields, and undoes that
 * binding on request. The constructor first runs the base binding. It then looks up each view by
 * id and attaches click listeners that call four handler methods on the fragment. The four
 * clickable views are also kept in private fields so that unbind can detach their listeners later.
 * unbind clears the fragment's view fields first and then releases the listeners. It expects the
 * constructor to have completed.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.leftmenu;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment_ViewBinding;

public class LeftMenuScreenFragment_ViewBinding<T extends LeftMenuScreenFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Clickable views are kept only so unbind can remove their listeners. nearestDepartmentView is
   * the same object as target.officeView.
   */
  private View nearestDepartmentView;
  private View ecallView;
  private View navigationView;
  private View aboutView;

  @UiThread
  public LeftMenuScreenFragment_ViewBinding(final T target, View source) {
    super(target, source);

    // Each required lookup fails with an error that quotes the given description if the id is
    // missing from the layout or has the wrong view type.
    target.userNameView = Utils.findRequiredViewAsType(source, R.id.leftmenu_user_name, "field 'userNameView'", TextView.class);
    View view;
    // This view is both a fragment field and a click target, so it is stored on the target and in
    // nearestDepartmentView.
    view = Utils.findRequiredView(source, R.id.leftmenu_nearest_department, "field 'officeView' and method 'onClickNearestDepartment'");
    target.officeView = view;
    nearestDepartmentView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so the handler does not fire twice
    // for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNearestDepartment();
      }
    });
    target.versionView = Utils.findRequiredViewAsType(source, R.id.leftmenu_app_version, "field 'versionView'", TextView.class);
    target.menuRadioGroup = Utils.findRequiredViewAsType(source, R.id.menu_list, "field 'menuRadioGroup'", RadioGroup.class);
    target.dashboardItem = Utils.findRequiredViewAsType(source, R.id.leftmenu_main, "field 'dashboardItem'", RadioButton.class);
    target.tripsItem = Utils.findRequiredViewAsType(source, R.id.leftmenu_trips, "field 'tripsItem'", RadioButton.class);
    target.leaderboardItem = Utils.findRequiredViewAsType(source, R.id.leftmenu_results, "field 'leaderboardItem'", RadioButton.class);
    target.challengesItem = Utils.findRequiredViewAsType(source, R.id.leftmenu_challenges, "field 'challengesItem'", RadioButton.class);
    target.awardsItem = Utils.findRequiredViewAsType(source, R.id.leftmenu_awards, "field 'awardsItem'", RadioButton.class);
    target.chatItem = Utils.findRequiredViewAsType(source, R.id.leftmenu_contact_as, "field 'chatItem'", RadioButton.class);
    target.settingsItem = Utils.findRequiredViewAsType(source, R.id.leftmenu_settings, "field 'settingsItem'", RadioButton.class);
    target.settingsGuideItem = Utils.findRequiredViewAsType(source, R.id.leftmenu_settings_guide, "field 'settingsGuideItem'", RadioButton.class);
    target.logoutItem = Utils.findRequiredViewAsType(source, R.id.leftmenu_exit, "field 'logoutItem'", RadioButton.class);
    // The ecall, navigation and about views have no field on the fragment. Only their click
    // handler is bound, and the view is held locally for unbind.
    view = Utils.findRequiredView(source, R.id.leftmenu_ecall, "method 'onClickEcall'");
    ecallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEcall();
      }
    });
    view = Utils.findRequiredView(source, R.id.leftmenu_navigation, "method 'onClickNav'");
    navigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNav();
      }
    });
    view = Utils.findRequiredView(source, R.id.leftmenu_about, "method 'onClickAbout'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAbout();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the clearing below does not depend
    // on the inherited field after the base call.
    T target = this.target;

    super.unbind();
    target.userNameView = null;
    target.officeView = null;
    target.versionView = null;
    target.menuRadioGroup = null;
    target.dashboardItem = null;
    target.tripsItem = null;
    target.leaderboardItem = null;
    target.challengesItem = null;
    target.awardsItem = null;
    target.chatItem = null;
    target.settingsItem = null;
    target.settingsGuideItem = null;
    target.logoutItem = null;

    // Listeners are removed before the references are dropped. Otherwise the views would keep
    // anonymous listeners that capture the fragment.
    nearestDepartmentView.setOnClickListener(null);
    nearestDepartmentView = null;
    ecallView.setOnClickListener(null);
    ecallView = null;
    navigationView.setOnClickListener(null);
    navigationView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
  }
}
