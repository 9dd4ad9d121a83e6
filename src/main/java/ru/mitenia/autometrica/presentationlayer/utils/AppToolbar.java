/*
 * Drives a Toolbar through the IToolbar calls: visibility, title, a back button and icon buttons.
 * Each icon button is a menu item whose id is its drawable resource, with a Runnable kept under
 * the same id. The menu-item listener set in the constructor looks up that Runnable on each click,
 * so showIcon, remove and clear must keep the menu and the actions map in step.
 */
package ru.mitenia.autometrica.presentationlayer.utils;

import android.support.annotation.DrawableRes;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/**
 * IToolbar over the host activity's toolbar. An icon's menu item id is its drawable resource.
 */
public class AppToolbar implements IToolbar {

    private final Toolbar toolbar;
    private final Runnable onHome;
    /**
     * Maps a menu item id, which is the icon's drawable resource, to the code run when that item
     * is tapped.
     */
    private final SparseArray<Runnable> actions = new SparseArray<>();

    public AppToolbar(Toolbar toolbar, Runnable onHome) {
        this.toolbar = toolbar;
        this.onHome = onHome;
        // One listener for every menu item: the tapped item's id picks the Runnable from actions.
        toolbar.setOnMenuItemClickListener(item -> {
            Runnable action = actions.get(item.getItemId());
            if (action != null) action.run();
            // Returns true only when an action was registered, so taps on items this class did not
            // add stay unhandled by it.
            return action != null;
        });
    }

    @Override
    public void show() {
        toolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        toolbar.setVisibility(View.GONE);
    }

    @Override
    public void setText(int textId) {
        toolbar.setTitle(textId);
    }

    @Override
    public void setText(String text) {
        toolbar.setTitle(text);
    }

    @Override
    public void clear() {
        // Clears the title, every menu item and every stored action together, but leaves the
        // navigation icon as it is.
        toolbar.setTitle("");
        toolbar.getMenu().clear();
        actions.clear();
    }

    @Override
    public void showHomeButton() {
        toolbar.setNavigationIcon(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
        // Each call replaces the navigation listener, and a tap runs the onHome given to the
        // constructor.
        toolbar.setNavigationOnClickListener(v -> onHome.run());
    }

    @Override
    public void hideHomeButton() {
        // Only the icon is removed; the listener stays, but with no icon there is nothing to tap.
        toolbar.setNavigationIcon(null);
    }

    @Override
    public void showIcon(@DrawableRes int imageRes, Runnable onClick) {
        // Removing first means a second showIcon with the same drawable replaces the item and its
        // action instead of adding a duplicate.
        remove(imageRes);
        // The item gets an empty title and is always shown as an action icon, never moved into the
        // overflow menu.
        toolbar.getMenu().add(Menu.NONE, imageRes, Menu.NONE, "")
                .setIcon(imageRes)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        actions.put(imageRes, onClick);
    }

    @Override
    public void remove(@DrawableRes int imageRes) {
        toolbar.getMenu().removeItem(imageRes);
        // Removing an id that was never added changes nothing in the menu or in actions.
        actions.remove(imageRes);
    }
}
