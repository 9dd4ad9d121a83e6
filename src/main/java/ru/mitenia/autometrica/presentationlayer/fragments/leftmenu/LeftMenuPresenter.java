/*
 * Drives the left menu. When the view attaches, it starts loading the short user info, hides the
 * office entry unless the language is "ru", shows the app version and registers for broadcasts
 * naming the menu item to highlight. Detaching unregisters that receiver. logout records an
 * analytics event and publishes a logout status on the bus.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.leftmenu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;

import javax.inject.Inject;

import net.briritec.rxbus.Bus;

import ru.mitenia.autometrica.datalayer.analytics.Analytics;
import ru.mitenia.autometrica.datalayer.eventbus.QueriesBus;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.usecase.UserSmallInfoLoadUseCase;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BasePresenter;
import ru.mitenia.autometrica.presentationlayer.models.UserStatus;

public class LeftMenuPresenter extends BasePresenter<LeftMenuView> {

    @Inject
    Analytics analytics;

    private final UserSmallInfoLoadUseCase infoLoadUseCase;
    private LeftMenuTextFormatter menuFormatter;
    private Bus bus;
    private Context context;
    private static final String ITEM_MENU_CODE = "ITEM_MENU_CODE";

    /**
     * Takes the item code from the broadcast extras; a missing code becomes an empty string and is
     * passed to the view unchanged.
     */
    private BroadcastReceiver leftMenuReceiver = new LeftMenuReceiver() {
        @Override
        public void checkItemMenu(Bundle bundle) {
            String itemMenuCode = bundle.getString(ITEM_MENU_CODE, "");
            view().setActiveMenuItem(itemMenuCode);
        }
    };

    @Inject
    public LeftMenuPresenter(SchedulersProvider schedulersProvider,
                             LeftMenuTextFormatter menuFormatter,
                             UserSmallInfoLoadUseCase infoLoadUseCase,
                             Bus bus, Context context) {
        super(schedulersProvider);

        this.menuFormatter = menuFormatter;
        this.infoLoadUseCase = infoLoadUseCase;
        this.bus = bus;
        this.context = context;

        addUseCases(infoLoadUseCase);
    }

    @Override
    protected void sendAnalyticsOpenScreen() {
        // не отправляем
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();

        // The result goes to a subscriber that holds the view and formatter, so the user info
        // appears when the load completes, not in this method.
        infoLoadUseCase.execute(new UserInfoModelViewSubscriber(view(), menuFormatter));

        if (!menuFormatter.getCurrentLang().equals("ru")) {
            view().hideOffice();
        }

        view().setVersion(menuFormatter.getCurrentAppVersion());
        // Registered on each attach and unregistered in onViewDetached; the calls must stay
        // paired, because Android throws IllegalArgumentException when asked to unregister a
        // receiver that is not registered.
        context.registerReceiver(leftMenuReceiver,
                new IntentFilter("ru.mitenia.autometrica.presentationlayer.fragments.leftmenu.action"));
    }


    @Override
    public void onViewDetached() {
        // Runs before super.onViewDetached, so no further broadcast reaches checkItemMenu, which
        // calls view(), once the base detach runs.
        context.unregisterReceiver(leftMenuReceiver);
        super.onViewDetached();
    }

    public void logout() {
        // Uses the analytics field that is injected after construction. Publishing USER_LOGOUT to
        // USER_STATUS_QUEUE leaves any reaction to the subscribers of that queue.
        analytics.logoutSuccessful();
        bus.publish(QueriesBus.USER_STATUS_QUEUE, UserStatus.USER_LOGOUT);
    }
}
